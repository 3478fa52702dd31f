/*
 * Page indicator bound to a GridViewPager. setViewPager stores the pager and hands the parent
 * PagerIndicator a GridPagerIndicatorBridge built from this view. The static accessors expose the
 * pager and the listener map to outside code.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.velbeno.widget.viewpager.GridViewPager;

import app.widget.event.GridPagerIndicatorBridge;

import java.util.HashMap;
import java.util.Map;

public class GridViewPagerIndicator extends PagerIndicator {
    public GridViewPager mViewPager;
    /**
     * Maps each indicator listener to the ViewPager listener paired with it.
     */
    public Map<PagerIndicator.PageChangeListener, ViewPager.OnPageChangeListener> pageListeners = new HashMap();

    public GridViewPagerIndicator(Context context) {
        super(context);
    }

    public static GridViewPager viewPagerOf(GridViewPagerIndicator indicator) {
        return indicator.mViewPager;
    }

    public static Map pageListenersOf(GridViewPagerIndicator indicator) {
        return indicator.pageListeners;
    }

    public GridViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GridViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setViewPager(GridViewPager viewPager) {
        this.mViewPager = viewPager;
        // The pager is set before setPager, so it is in place when the bridge is handed over.
        super.setPager(new GridPagerIndicatorBridge(this));
    }
}
