/*
 * LinearLayout driven by a ViewDragHelper with a BottomDragCallback, created in every constructor.
 * Before the helper may intercept a touch, the MinDragListener's onInterceptDrag is asked, and the
 * current isDragging flag is passed to it. Without a listener, every event is offered to the
 * helper. When fixedBottom is set and the helper is idle, the first child is laid out starting at
 * this view's bottom edge, outside its visible area. computeScroll continues settling while
 * dragState is non-idle.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

import app.log2.SpaceShipLog;
import app.ui.widget.BottomDragCallback;

public class BottomMinDragLinearLayout extends LinearLayout {

    public ViewDragHelper dragHelper;
    public int topGap;
    public int maxHeight;
    public int dragState = ViewDragHelper.STATE_IDLE;
    public boolean isDragging;
    public MinDragListener listener;
    public boolean fixedBottom;

    public interface MinDragListener {
        /**
         * 是否截获touch事件然后做drag
         */
        boolean onInterceptDrag(MotionEvent event, boolean isDragging);

        void onDragChanged(boolean isDragging);

        void onExpanded();

        void onCollapsed();
    }

    public BottomMinDragLinearLayout(Context context) {
        super(context);
        init();
    }

    public BottomMinDragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomMinDragLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The helper exists from construction, so the touch and layout methods can use it without
        // a null check.
        dragHelper = ViewDragHelper.create(this, 1.0f, new BottomDragCallback(this));
    }

    public void setTopGap(int topGap) {
        this.topGap = topGap;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setDragListener(MinDragListener listener) {
        this.listener = listener;
    }

    public void setFixedBottom(boolean fixedBottom) {
        this.fixedBottom = fixedBottom;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The pinned placement applies only while the helper is idle; during a drag or settle,
        // LinearLayout lays out normally. It requires at least one child.
        if (fixedBottom && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            int bottom = getHeight();
            View view = getChildAt(0);
            // The child's top sits at this view's height and its bottom at |height - t| + b; e.g.
            // height 500, t 0 and b 500 give a child spanning 500..1000.
            view.layout(0, bottom, r - l, Math.abs(bottom -t) + b);
        } else {
            super.onLayout(changed, l, t, r, b);
        }

        SpaceShipLog.e("BottomMinDragLinearLayout", String.format("l:  %s,   t: %s,  r:  %s,  b:   %s", l, t, r, b));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The listener gate runs on every event, including the down event, so a false result keeps
        // that event from the helper entirely.
        if (onDragIntercept(ev, isDragging)) {
            return dragHelper.shouldInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Consumes every event so the helper gets the full gesture stream.
        return true;
    }

    private boolean onDragIntercept(MotionEvent event, boolean isDragging) {
        if (listener != null) {
            return listener.onInterceptDrag(event, isDragging);
        } else {
            // No listener means every event may be intercepted by the helper.
            return true;
        }
    }

    @Override
    public void computeScroll() {
        if (dragState != ViewDragHelper.STATE_IDLE) {
            // Each successful settle step redraws, which calls computeScroll again until settling
            // finishes.
            if (dragHelper.continueSettling(true)) {
                invalidate();
            }
        } else {
            super.computeScroll();
        }
    }
}
