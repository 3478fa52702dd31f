/*
 * Lockable pager that also feeds touches to a ViewDragHelper driven by a FloatDragCallback, so
 * content can be dragged as well as paged. When dragMode is 0 the ViewPager keeps scrolling and
 * touch. Any other value skips the ViewPager's touch handling and lets computeScroll run the
 * helper's settling. When dragLocked is 0 the helper sees every event; otherwise it only sees
 * ACTION_DOWN.
 */
package com.kuaishou.athena.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.customview.widget.ViewDragHelper;

import app.ui.pager.FloatDragCallback;
import app.ui.pager.FloatPageChangeListener;

public class FloatHackyViewPager extends HackyViewPager {
    public DragListener listener;
    public ViewDragHelper.Callback callback = new FloatDragCallback(this);
    public ViewDragHelper dragHelper;
    public int dragLocked = 0;
    public int dragMode = 0;
    public int pendingState = 0;

    public static abstract interface DragListener {
        public abstract void onDragOffset(float offset);

        public abstract void onDraggingChanged(boolean dragging);
    }

    public FloatHackyViewPager(Context context) {
        super(context);
        init(context);
    }

    public FloatHackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void dispatchDrag(MotionEvent e) {
        // A second pointer cancels any drag in progress instead of being passed to the helper.
        if (e.getPointerCount() > 1) {
            this.dragHelper.cancel();
            return;
        }

        // The copy is shifted by getScrollX() so the helper works in the scrolled pager's content
        // coordinates.
        e = MotionEvent.obtain(e);
        e.offsetLocation(getScrollX(), 0.0f);
        this.dragHelper.processTouchEvent(e);
    }

    private void init(Context context) {
        addOnPageChangeListener(new FloatPageChangeListener(this));
        // A sensitivity of 0.25 makes the helper's touch slop four times the default, so a drag
        // starts later.
        this.dragHelper = ViewDragHelper.create(this, 0.25F, callback);
    }

    private boolean shouldInterceptDrag(MotionEvent e) {
        if (e.getPointerCount() > 1) {
            this.dragHelper.cancel();
            return false;
        }
        boolean ret = false;
        if (dragLocked == 0) {
            MotionEvent realm = MotionEvent.obtain(e);
            realm.offsetLocation(getScrollX(), 0.0f);
            ret = this.dragHelper.shouldInterceptTouchEvent(realm);
            realm.recycle();
        }
        return ret;
    }

    public void setDragListener(DragListener dragListener) {
        this.listener = dragListener;
    }

    @Override
    public void computeScroll() {
        if (this.dragMode == 0) {
            super.computeScroll();
            return;
        }
        // Keeps redrawing while the helper is still settling a view.
        if (this.dragHelper.continueSettling(true))
            invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean ret = false;
        if (isLocked())
            return super.onInterceptTouchEvent(e);

        if (this.dragMode == 0)
            ret = super.onInterceptTouchEvent(e);

        // The non-short-circuit | runs shouldInterceptDrag on every event, so the helper tracks
        // the gesture even when the pager already intercepts.
        return shouldInterceptDrag(e) | ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (isLocked())
            return super.onTouchEvent(e);
        // Masked action 0 is ACTION_DOWN, which always reaches the helper so it can start
        // tracking.
        if (((e.getAction() & 0xFF) == 0) || (this.dragLocked == 0))
            dispatchDrag(e);
        if (this.dragMode == 0)
            super.onTouchEvent(e);
        // Returns true whenever the pager is unlocked, which keeps the whole gesture in this view.
        return true;
    }

    public static DragListener getDragListener(FloatHackyViewPager pager) {
        return pager.listener;
    }

    public static int getDragLocked(FloatHackyViewPager pager) {
        return pager.dragLocked;
    }

    public static int getPendingState(FloatHackyViewPager pager) {
        return pager.pendingState;
    }

    public static void setPendingState(FloatHackyViewPager pager, int state) {
        pager.pendingState = state;
    }

    public static void setDragMode(FloatHackyViewPager pager, int mode) {
        pager.dragMode = mode;
    }

    public static ViewDragHelper getDragHelper(FloatHackyViewPager pager) {
        return pager.dragHelper;
    }

    public static void setDragLocked(FloatHackyViewPager pager, int dragLocked) {
        pager.dragLocked = dragLocked;
    }
}
