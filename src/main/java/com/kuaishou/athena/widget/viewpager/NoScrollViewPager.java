/*
 * Pager whose touch paging can be switched off entirely with noScroll, or blocked in one direction
 * with limitDirection through canScroll.
 */
package com.kuaishou.athena.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NoScrollViewPager extends KwaiViewPager {

    public boolean noScroll = false;
    public int limitDirection = 0; // -1 can't go left; 0 can go any; 1 can't go right

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // A true result tells ViewPager that content can scroll by dx, so ViewPager does not
        // intercept the gesture for paging. dx is positive when the finger moves right. With
        // limitDirection 1 and dx -20 the product is negative, so paging toward the right-hand
        // page is refused.
        if ((limitDirection != 0 && limitDirection * dx < 0) || super.canScroll(v, checkV, dx, x, y)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setLimitDirection(int direction) {
        this.limitDirection = direction;
    }
}
