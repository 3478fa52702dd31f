/*
 * Pager meant to sit inside another scrolling parent. On each move it compares the distance
 * travelled along its orientation with the distance across it, and tells the parent whether to
 * keep out. It still returns the ViewPager decision, so its own paging is unchanged.
 */
package com.kuaishou.athena.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChildViewPager extends KwaiViewPager {
    // 0 代表水平方向
    // 1 代表垂直方向
    public int orientation = 0;

    public int touchDownX;
    public int touchDownY;

    public ChildViewPager(@NonNull Context context) {
        super(context);
    }

    public ChildViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no adapter or no pages, the parent's interception is left alone.
        if (getAdapter() != null && getAdapter().getCount() > 0) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = (int) ev.getX();
                    touchDownY = (int) ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = Math.abs((int) (ev.getX() - touchDownX));
                    int dy = Math.abs((int) (ev.getY() - touchDownY));
                    // Any value other than 0 counts as vertical. Example: down at (100,100) and a
                    // move to (130,110) give dx 30 and dy 10, so a horizontal pager asks the
                    // parent not to intercept, while a vertical one lets the parent intercept.
                    if (orientation == 0) {
                        boolean intercept = dx > dy;
                        getParent().requestDisallowInterceptTouchEvent(intercept);
                    } else {
                        boolean intercept = dy > dx;
                        getParent().requestDisallowInterceptTouchEvent(intercept);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
