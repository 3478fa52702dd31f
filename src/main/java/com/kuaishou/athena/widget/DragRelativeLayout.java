/*
 * Hosts children that a ViewDragHelper can drag, and keeps each draggable child at a stored offset
 * across layout passes. The constructor builds the helper around a DragRelativeLayoutCallback that
 * is given this layout. Touch events go through the helper for both interception and processing,
 * and computeScroll keeps its settle animations running. Every child ends up with
 * DragLayoutParams, whose x and y are reapplied in onLayout after RelativeLayout has placed the
 * children. Whether touches are claimed comes from the consumed flag, which is set through the
 * static setConsumed.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import app.ui.widget.DragRelativeLayoutCallback;

public class DragRelativeLayout extends RelativeLayout {
    public ViewDragHelper.Callback dragCallback;
    public Rect bounds;
    public ViewDragHelper dragHelper;
    /**
     * Returned from onTouchEvent after the helper has already seen the event; it changes only
     * through setConsumed.
     */
    public boolean consumed;

    public DragRelativeLayout(Context context) {
        this(context, null, 0);
    }

    public DragRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragCallback = new DragRelativeLayoutCallback(this);
        bounds = new Rect();
        dragHelper = ViewDragHelper.create(this, dragCallback);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting every other type makes ViewGroup convert a child's params through
        // generateLayoutParams, and the cast in onLayout relies on that.
        return p instanceof DragLayoutParams;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling returns true while a settle animation is still moving a view;
        // invalidating schedules another draw, which calls computeScroll again until the settle
        // ends.
        if (dragHelper.continueSettling(false)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final boolean shouldIntercept = dragHelper.shouldInterceptTouchEvent(event);
        // Once the helper claims the gesture, ancestors such as scrolling containers are told not
        // to intercept it, so the drag is not taken away mid-move.
        if (shouldIntercept && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return shouldIntercept;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Draggable children keep their offset from the parent's left/top edge, or else from the right/bottom edge
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            DragLayoutParams params = (DragLayoutParams) child.getLayoutParams();
            if (params.dragEnabled) {
                // Lays the child out again at its current bounds; the offsets below then move it
                // to the stored position.
                child.layout(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                // Example: a child not aligned to the parent's left, with r - l = 1080, params.x =
                // 40 and a measured width of 200, gets x = 1080 - 40 - 200 = 840, so its right
                // edge sits 40 px from the parent's right edge.
                int x = params.getRules()[ALIGN_PARENT_LEFT] == TRUE ? params.x
                        : (r - l) - params.x - child.getMeasuredWidth();
                int y = params.getRules()[ALIGN_PARENT_TOP] == TRUE ? params.y
                        : (b - t) - params.y - child.getMeasuredHeight();
                // Offsets are relative, so shifting by the difference from the current left and
                // top places the child exactly at x and y.
                child.offsetLeftAndRight(x - child.getLeft());
                child.offsetTopAndBottom(y - child.getTop());
            }
        }
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new DragLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // RelativeLayout.LayoutParams is tested first because it is itself a MarginLayoutParams,
        // and its copy constructor keeps the layout rules.
        if (p instanceof RelativeLayout.LayoutParams) {
            return new DragLayoutParams((RelativeLayout.LayoutParams) p);
        }
        if (p instanceof MarginLayoutParams) {
            return new DragLayoutParams((MarginLayoutParams) p);
        }
        return new DragLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new DragLayoutParams(getContext(), attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the helper, even while consumed is false.
        dragHelper.processTouchEvent(event);
        return consumed;
    }

    public static class DragLayoutParams extends LayoutParams {
        public boolean dragEnabled;
        public int direction = 3;
        public Rect rect = new Rect();
        public int x;
        public int y;

        public DragLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public DragLayoutParams(int w, int h) {
            super(w, h);
        }

        public DragLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public DragLayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public DragLayoutParams(RelativeLayout.LayoutParams source) {
            super(source);
        }

        /**
         * Stores the minimum and maximum x and y as the rect's left, top, right and bottom.
         */
        public void setRect(int minX, int minY, int maxX, int maxY) {
            rect.set(minX, minY, maxX, maxY);
        }
    }

    public static void setConsumed(DragRelativeLayout layout, boolean consumed) {
        layout.consumed = consumed;
    }

    public static ViewDragHelper getDragHelper(DragRelativeLayout layout) {
        return layout.dragHelper;
    }

    public static Rect getBounds(DragRelativeLayout layout) {
        return layout.bounds;
    }
}
