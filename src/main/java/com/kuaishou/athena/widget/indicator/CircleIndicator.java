/*
 * Binds the dot indicator to a ViewPager. setViewPager keeps the pager reference and gives the
 * base class a ViewPagerBridge built around this indicator. The base class then uses that bridge
 * as its PagerController for page count, current item and listener registration.
 */
package com.kuaishou.athena.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.widget.indicator.pager.ViewPagerBridge;

import java.util.HashMap;
import java.util.Map;

public class CircleIndicator extends PagerIndicator {
    public ViewPager mViewPager;
    public Map<PagerIndicator.OnPageSelectedListener, ViewPager.OnPageChangeListener> listenerMap
            = new HashMap<PagerIndicator.OnPageSelectedListener, ViewPager.OnPageChangeListener>();


    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;

        // setPager queries the bridge straight away (isValid, then page count and current item
        // through rebuildDots), so this call rebuilds every dot and applies the initial selection.
        super.setPager(new ViewPagerBridge(this));

    }
}
