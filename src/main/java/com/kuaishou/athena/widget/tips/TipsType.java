/*
 * Maps each kind of tip view to a layout resource and an optional drawable-builder factory, and
 * builds a new Tips for a context on demand. Every constant here uses the one-argument
 * constructor, so the factory stays null and each created Tips gets a null drawable builder.
 */
package com.kuaishou.athena.widget.tips;

import android.content.Context;

import com.kuaishou.athena.R;

import app.common.ui.widget.tips.DrawableActions;
import app.common.ui.widget.tips.Tips;

public enum TipsType {
    LOADING(R.layout.VZg),
    LOADING_FAILED(R.layout.XZg),
    LOADING_IMAGE_FAILED(R.layout.ZZg),
    EMPTY(R.layout.SZg),
    EMPTY_COMMENT(R.layout.PZg),
    /**
     * Shares its layout with LOADING, and LOADING_FAILED_EMOTION likewise shares the layout of
     * LOADING_FAILED.
     */
    LOADING_EMOTION(R.layout.VZg),
    LOADING_FAILED_EMOTION(R.layout.XZg),

    EMPTY_SEARCH_REPORT(R.layout.g_g), ;

    public int mLayoutRes;
    public DrawableActions.Action drawableBuilderFactory;

    TipsType(int layoutRes) {
        this(layoutRes, (DrawableActions.Action) null);
    }

    TipsType(int layoutRes, DrawableActions.Action action) {
        mLayoutRes = layoutRes;
        drawableBuilderFactory = action;
    }

    public Tips createTips(Context context) {
        return new Tips(context, mLayoutRes)
                .setDrawableBuilder(drawableBuilderFactory == null ? null : drawableBuilderFactory.createBuilder());
    }

    public Tips createTips(Context context, boolean reverse) {
        return new Tips(context, mLayoutRes, reverse)
                .setDrawableBuilder(drawableBuilderFactory == null ? null : drawableBuilderFactory.createBuilder());
    }
}
