package com.velbeno.drabelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose text children that adjust their size get the frame's whole width to measure in
 * (the extra space), however wide they ask to be.
 */
public class ExtraSpaceFrameLayout extends FrameLayout {

    /** A child that may use the frame's extra space. */
    public interface ExtraSpaceChild {
    }

    public ExtraSpaceFrameLayout(Context context) {
        super(context);
    }

    public ExtraSpaceFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ExtraSpaceChild && child.getVisibility() != GONE && child.getMeasuredWidth() < available) {
                child.measure(MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }
}
