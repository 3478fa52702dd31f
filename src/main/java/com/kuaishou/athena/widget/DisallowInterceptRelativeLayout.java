package com.kuaishou.athena.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose touches can be kept with it: when set, once a gesture starts on it, the
 * parents are asked not to take the gesture over (for example a pager or a refresh layout above it).
 */
public class DisallowInterceptRelativeLayout extends RelativeLayout {

    private boolean disallowIntercept;

    public DisallowInterceptRelativeLayout(Context context) {
        super(context);
    }

    public DisallowInterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisallowInterceptRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** With true, a gesture that starts on this layout is kept from the parents. */
    public void setDisallowInterceptTouchEvent(boolean disallow) {
        disallowIntercept = disallow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (disallowIntercept && ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
