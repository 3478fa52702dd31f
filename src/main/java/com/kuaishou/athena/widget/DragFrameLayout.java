package com.kuaishou.athena.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import app.ui.widget.DragFrameLayoutCallback;

/**
 * A FrameLayout whose children can be dragged around inside it (a floating button, for example),
 * kept within its padding, their margins and the bounds; a child keeps the place it is dropped at.
 */
public class DragFrameLayout extends FrameLayout {

    public static final int DIRECTION_HORIZONTAL = 1;
    public static final int DIRECTION_VERTICAL = 2;

    /** Where and how a child may be dragged; x and y hold its place once it has been dragged. */
    public static class DragFrameLayoutParams extends FrameLayout.LayoutParams {
        public boolean dragEnabled = true;
        public boolean horizontalDragEnabled = true;
        public boolean verticalDragEnabled = true;
        public int direction = DIRECTION_HORIZONTAL | DIRECTION_VERTICAL;
        public int x = -1;
        public int y = -1;
        public final Rect margins = new Rect();

        public DragFrameLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            margins.set(leftMargin, topMargin, rightMargin, bottomMargin);
        }

        public DragFrameLayoutParams(int width, int height) {
            super(width, height);
        }

        public DragFrameLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                margins.set(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            if (source instanceof FrameLayout.LayoutParams) {
                gravity = ((FrameLayout.LayoutParams) source).gravity;
            }
        }
    }

    public final ViewDragHelper dragHelper;
    /** Extra insets the children stay within. */
    public final Rect bounds = new Rect();
    public boolean consumed;

    public DragFrameLayout(Context context) {
        this(context, null);
    }

    public DragFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragFrameLayoutCallback(this));
    }

    public static void setConsumed(DragFrameLayout layout, boolean consumed) {
        layout.consumed = consumed;
    }

    public static ViewDragHelper getDragHelper(DragFrameLayout layout) {
        return layout.dragHelper;
    }

    public static Rect getBounds(DragFrameLayout layout) {
        return layout.bounds;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragHelper.processTouchEvent(ev);
        return consumed || super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // a dragged child stays where it was dropped
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof DragFrameLayoutParams) {
                DragFrameLayoutParams lp = (DragFrameLayoutParams) child.getLayoutParams();
                if (lp.gravity == (Gravity.LEFT | Gravity.TOP) && lp.x >= 0 && lp.y >= 0) {
                    child.layout(lp.x, lp.y, lp.x + child.getMeasuredWidth(), lp.y + child.getMeasuredHeight());
                }
            }
        }
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new DragFrameLayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new DragFrameLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new DragFrameLayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof DragFrameLayoutParams;
    }
}
