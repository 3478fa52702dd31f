package com.velbeno.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose pages are grids of cells (an emoji panel, for example); its page count is what
 * the page indicator under it shows.
 */
public class GridViewPager extends ViewPager {

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPageCount() {
        return getAdapter() == null ? 0 : getAdapter().getCount();
    }
}
