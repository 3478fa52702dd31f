package com.kuaishou.athena.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.ui.widget.DivideAnimatorListener;

/**
 * A row that gives each visible child the same width; when a child is shown or hidden the others
 * slide to their new places.
 */
public class HorizontalDivideEquallyLayout extends ViewGroup {
    public static final long ANIMATION_DURATION = 200;

    public boolean animating;

    public HorizontalDivideEquallyLayout(Context context) {
        super(context);
    }

    public HorizontalDivideEquallyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalDivideEquallyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int visibleCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = Math.max(1, visibleCount());
        int childWidth = (width - getPaddingLeft() - getPaddingRight()) / count;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), child.getLayoutParams().height));
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /** Shows or hides a child, sliding the others to their new places. */
    public void setChildVisibility(final View child, int visibility) {
        if (child.getVisibility() == visibility || animating) {
            child.setVisibility(visibility);
            refreshLayout();
            return;
        }
        animating = true;
        child.setVisibility(visibility);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(ANIMATION_DURATION);
        animator.addListener(new DivideAnimatorListener(this));
        animator.start();
    }

    /** Lays the children out again for the visible ones. */
    public void refreshLayout() {
        requestLayout();
        invalidate();
    }
}
