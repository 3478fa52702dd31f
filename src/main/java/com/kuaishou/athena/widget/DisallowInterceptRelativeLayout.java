package com.kuaishou.athena.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose touches stay with it: once a gesture starts on it, the parents are asked
 * not to take the gesture over (for example a pager or a refresh layout above it).
 */
public class DisallowInterceptRelativeLayout extends RelativeLayout {

    public DisallowInterceptRelativeLayout(Context context) {
        super(context);
    }

    public DisallowInterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisallowInterceptRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
