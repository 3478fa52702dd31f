/*
 * LinearLayout whose touch handling is delegated to a ViewDragHelper with a DragCallback, created
 * only by init. The touch methods use the helper directly, so init must run before any touch
 * reaches the view. computeScroll keeps a settle animation running while dragState is non-idle.
 * Static accessors let other code read and set the drag state, listener, closing flag and helper,
 * and destroy clears all of them.
 */
package com.kuaishou.athena.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

import app.ui.widget.DragCallback;

public class BottomDragLinearLayout extends LinearLayout {

    public ViewDragHelper dragHelper;

    /**
     * Set from outside through setDragState; computeScroll advances the helper only while this is
     * non-idle.
     */
    public int dragState = ViewDragHelper.STATE_IDLE;
    /**
     * Despite its name, this is the flag that isClosing and setClosing read and write.
     */
    public boolean isDragging;
    public DragListener listener;

    public interface DragListener {
        void onDragChanged(boolean isDragging);
    }

    public BottomDragLinearLayout(Context context) {
        super(context);
    }

    public BottomDragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomDragLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDragListener(DragListener listener) {
        this.listener = listener;
    }

    public void init() {
        // A sensitivity of 1.0 keeps the helper's default touch-slop scaling.
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Consumes every event so the helper receives the rest of the gesture once it has started
        // here.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragState != ViewDragHelper.STATE_IDLE) {
            // Each successful step schedules a redraw, which calls computeScroll again on the next
            // frame until settling ends.
            if (dragHelper.continueSettling(true)) {
                invalidate();
            }
        } else {
            super.computeScroll();
        }
    }

    public void destroy() {
        // After this, init must be called again before touches arrive, because the touch methods
        // dereference the helper.
        dragHelper = null;
        dragState = ViewDragHelper.STATE_IDLE;
        listener = null;
        isDragging = false;
    }

    public static void setDragState(BottomDragLinearLayout layout, int state) {
        layout.dragState = state;
    }

    public static DragListener getDragListener(BottomDragLinearLayout layout) {
        return layout.listener;
    }

    /** Whether the last release closes the layout (it was dragged down past a quarter). */
    public static boolean isClosing(BottomDragLinearLayout layout) {
        return layout.isDragging;
    }

    public static void setClosing(BottomDragLinearLayout layout, boolean closing) {
        layout.isDragging = closing;
    }

    public static ViewDragHelper getDragHelper(BottomDragLinearLayout layout) {
        return layout.dragHelper;
    }
}
