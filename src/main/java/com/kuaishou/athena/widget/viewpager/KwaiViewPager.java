/*
 * Base pager that refuses touch while it is on item 0 with no child views. It turns any exception
 * from ViewPager's interception or touch handling into a false result, so such a failure drops the
 * event instead of propagating.
 */
package com.kuaishou.athena.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class KwaiViewPager extends ViewPager {
    public KwaiViewPager(@NonNull Context context) {
        super(context);
    }

    public KwaiViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Nothing to page through yet
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Uses the same guard as interception, so a pager with no pages reports that it did not
        // handle the event.
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }
}
