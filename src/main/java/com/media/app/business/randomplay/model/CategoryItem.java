/*
 * A row model for the category list: each row is a divider, an empty placeholder or a text
 * category, as getType reports.
 */
package com.media.app.business.randomplay.model;

import android.text.TextUtils;

public class CategoryItem {

    public static final int TYPE_TEXT = 1; //分类

    public static final int TYPE_EMPTY = 2; //占位

    public static final int TYPE_DIVIDER = 3; //分割线

    public String category;

    public boolean divider;

    public int type;

    public CategoryItem(String category) {
        this.category = category;
    }

    public CategoryItem(boolean divider) {
        this.divider = divider;
    }

    public CategoryItem() {
    }

    /**
     * The divider check comes first; otherwise a null or empty category gives TYPE_EMPTY, so new
     * CategoryItem() is a placeholder.
     */
    public int getType() {
        if (divider) {
            return TYPE_DIVIDER;
        }
        if (TextUtils.isEmpty(category)) {
            return TYPE_EMPTY;
        }
        return TYPE_TEXT;
    }
}
