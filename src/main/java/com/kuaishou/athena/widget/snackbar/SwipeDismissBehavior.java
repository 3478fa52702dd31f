/*
 * `CoordinatorLayout` behavior that lets a child be dragged away and reports the result.
 * `onInterceptTouchEvent` notes whether a gesture began inside the child and, if so, creates a
 * `ViewDragHelper` driven by a `DismissDragCallback` and asks it whether to intercept.
 * `onTouchEvent` then feeds every event to that helper. Direction, thresholds and fade distances
 * are kept as public fields beside the listener. `DismissRunnable` keeps the settle animation
 * running frame by frame and calls `onDismiss` once it ends, if dismissal was requested.
 */
package com.kuaishou.athena.widget.snackbar;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RestrictTo;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.swipe.dismiss.DismissDragCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Retention(RetentionPolicy.SOURCE)
    private @interface LibraryRestricted {
    }

    public static final float DEFAULT_DRAG_DISMISS_THRESHOLD = 0.5F;
    public static final float DEFAULT_ALPHA_START_DISTANCE = 0F;
    public static final float DEFAULT_ALPHA_END_DISTANCE = 0.5F;

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;


    /**
     * Created lazily on the first intercepted touch inside the child; while it is null,
     * `onTouchEvent` returns false and `getDragState` reports `STATE_IDLE`.
     */
    public ViewDragHelper viewDragHelper;
    public DismissListener listener;
    public boolean touchCaptured;

    public float dragStartDistance = 0f;
    /**
     * Chooses which `ViewDragHelper.create` overload is used; when set, `dragStartDistance` is
     * passed as the helper's sensitivity.
     */
    public boolean hasDragStartDistance;

    public int swipeDirection = SWIPE_DIRECTION_ANY;
    public float dragDismissThreshold = DEFAULT_DRAG_DISMISS_THRESHOLD;
    public float alphaStartDistance = DEFAULT_ALPHA_START_DISTANCE;
    public float alphaEndDistance = DEFAULT_ALPHA_END_DISTANCE;

    public final ViewDragHelper.Callback dragCallback = new DismissDragCallback(this);

    private void ensureViewDragHelper(ViewGroup parent) {
        // The helper is built only once, so calling `setDragStartDistance` after the first touch
        // has no effect on it.
        if (viewDragHelper == null) {
            viewDragHelper =
                    hasDragStartDistance
                            ? ViewDragHelper.create(parent, dragStartDistance, dragCallback)
                            : ViewDragHelper.create(parent, dragCallback);
        }
    }

    public boolean canSwipeDismiss(@NonNull View child) {
        return true;
    }

    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float clampFloat(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }

    public void setAlphaEndDistance(float alphaEndDistance) {
        // With arguments (0, x, 1) this still clamps x to [0, 1]: for x = 1.5, max(0, 1.5) = 1.5
        // and then min(1.5, 1) = 1; for x = -0.2 the result is 0.
        this.alphaEndDistance = clampFloat(0.0F, alphaEndDistance, 1.0F);
    }

    public void setDragStartDistance(float dragStartDistance) {
        this.dragStartDistance = dragStartDistance;
        this.hasDragStartDistance = true;
    }

    public void setAlphaStartDistance(float alphaStartDistance) {
        this.alphaStartDistance = clampFloat(0.0F, alphaStartDistance, 1.0F);
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public void setSwipeDirection(int direction) {
        swipeDirection = direction;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Starts from the earlier capture state, so moves in a gesture that began inside the child
        // keep reaching the helper.
        boolean dispatchEventToHelper = touchCaptured;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A gesture is only captured when its down lands inside the child's bounds.
                touchCaptured = parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY());
                dispatchEventToHelper = touchCaptured;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The flag is cleared for the next gesture, but `dispatchEventToHelper` still
                // holds the old value, so the helper still receives this up or cancel.
                touchCaptured = false;
                break;
            default:
                break;
        }

        if (dispatchEventToHelper) {
            ensureViewDragHelper(parent);
            return viewDragHelper.shouldInterceptTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (viewDragHelper != null) {
            // Once the helper exists, every event goes to it and is consumed, whether or not it
            // hit the child.
            viewDragHelper.processTouchEvent(event);
            return true;
        }
        return false;
    }



    /** Returns the drag helper's current state, or STATE_IDLE when there is no helper yet. */
    public @LibraryRestricted
    int getDragState() {
        return viewDragHelper != null ? viewDragHelper.getViewDragState() : STATE_IDLE;
    }



    public void setDragDismissThreshold(float dragDismissThreshold) {
        this.dragDismissThreshold = clampFloat(0.0F, dragDismissThreshold, 1.0F);
    }

    public static float computeFraction(float startValue, float endValue, float value) {
        // Linear position of value between the two ends, e.g. start 0.1, end 0.5 and value 0.3
        // give 0.2 / 0.4 = 0.5. This is float division, so equal ends give infinity or NaN instead
        // of throwing.
        return (value - startValue) / (endValue - startValue);
    }

    /** Listener for dismiss and drag state events. */
    public interface DismissListener {
        void onDismiss(View view);

        void onDragStateChanged(int state);
    }

    /**
     * Posted on the view while it settles; `shouldDismiss` decides whether the listener hears of a
     * dismissal once settling ends.
     */
    public class DismissRunnable implements Runnable {
        public final View view;
        public final boolean shouldDismiss;

        public DismissRunnable(View view, boolean shouldDismiss) {
            this.view = view;
            this.shouldDismiss = shouldDismiss;
        }

        @Override
        public void run() {
            // `continueSettling(true)` advances the settle by one step and returns true while more
            // steps remain, so each frame reposts until the view comes to rest.
            if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                // The view has been captured, and the drag state is settling. We post
                // ourselves so that we can keep checking until the view has settled
                ViewCompat.postOnAnimation(view, this);
            } else if (shouldDismiss && listener != null) {
                listener.onDismiss(view);
            }
        }
    }
}
