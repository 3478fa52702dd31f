/*
 * Pager with a locked flag: while it is set, the pager neither intercepts nor handles touches, so
 * touch paging stops. An IllegalArgumentException from the pager's interception is printed and
 * treated as no interception.
 */
package com.kuaishou.athena.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.CallSuper;

public class HackyViewPager extends KwaiViewPager {
    public boolean locked = false;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLocked() {
        return this.locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!this.locked) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * The annotation requires overrides in subclasses to call this method.
     */
    @CallSuper
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return (this.locked) ? false : super.onTouchEvent(ev);
    }

    public void setLocked(boolean lock) {
        this.locked = lock;
    }

    public void toggleLocked() {
        this.locked = (!this.locked);
    }
}
