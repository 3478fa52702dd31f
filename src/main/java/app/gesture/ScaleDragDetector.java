/*
 * Turns raw touch events into pinch-scale, drag and fling callbacks on a LoadState listener.
 * onTouchEvent feeds each event first to the platform scale detector, then updates which pointer
 * is tracked, then runs the drag logic against that pointer, so scaling and dragging can both fire
 * within one gesture. The velocity tracker lives only from ACTION_DOWN until ACTION_UP or
 * ACTION_CANCEL.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class ScaleDragDetector implements ScaleGestureDetector.OnScaleGestureListener {
    public static final int INVALID_POINTER_ID = -1;
    public final ScaleGestureDetector scaleDetector;
    public final LoadState listener;
    /**
     * Position of the tracked pointer at the last reported drag step, or at the down event while
     * movement is still under touch slop.
     */
    public float mLastTouchX, mLastTouchY;
    public final float mTouchSlop;
    public final float mMinimumVelocity;
    /**
     * Set once movement passes touch slop. It is cleared only on ACTION_DOWN, so it still reads
     * true after a drag's up event.
     */
    public boolean dragging;

    public int mActivePointerId = INVALID_POINTER_ID;
    /**
     * Index of mActivePointerId within the current event, recomputed on every event.
     */
    public int activePointerIndex = 0;
    public VelocityTracker mVelocityTracker;


    public ScaleDragDetector(Context context, LoadState loadState) {
        scaleDetector = new ScaleGestureDetector(context, this);
        this.listener = loadState;
        final ViewConfiguration configuration = ViewConfiguration
                .get(context);
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mTouchSlop = configuration.getScaledTouchSlop();

    }

    private void updateActivePointer(int action, MotionEvent ev) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mActivePointerId = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = ev.getActionIndex();
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == mActivePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mActivePointerId = ev.getPointerId(newPointerIndex);
                    // Resetting the last position to the new pointer keeps the next drag delta
                    // from jumping by the distance between the fingers.
                    mLastTouchX = ev.getX(newPointerIndex);
                    mLastTouchY = ev.getY(newPointerIndex);
                }
                break;
        }
        // With no tracked pointer, id 0 is looked up instead. If the resulting index makes getX or
        // getY throw, getActiveX and getActiveY fall back to the primary pointer.
        activePointerIndex = ev.findPointerIndex(mActivePointerId != INVALID_POINTER_ID ? mActivePointerId : 0);
    }

    private void onDragEvent(int action, MotionEvent ev) {
        float x, y;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each down starts a fresh tracker, resets the drag state and takes the down point
                // as the reference for slop.
                mVelocityTracker = VelocityTracker.obtain();
                if (null != mVelocityTracker) {
                    mVelocityTracker.addMovement(ev);
                }

                mLastTouchX = getActiveX(ev);
                mLastTouchY = getActiveY(ev);
                dragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                x = getActiveX(ev);
                y = getActiveY(ev);
                final float dx = x - mLastTouchX, dy = y - mLastTouchY;

                // Until slop is passed the reference stays at the down point, so slop is measured
                // from where the finger landed. Example: with a slop of 8 px, moves of 6 then 10
                // px right from the down point give no drag at first, then onDrag(10, 0).
                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= mTouchSlop;
                }

                if (dragging) {
                    listener.onDrag(dx, dy);
                    mLastTouchX = x;
                    mLastTouchY = y;

                    // Only moves after slop is passed are fed to the tracker, so the fling
                    // velocity ignores the pre-drag part.
                    if (null != mVelocityTracker) {
                        mVelocityTracker.addMovement(ev);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (null != mVelocityTracker) {
                        mLastTouchX = getActiveX(ev);
                        mLastTouchY = getActiveY(ev);

                        // Compute velocity in pixels per second
                        mVelocityTracker.addMovement(ev);
                        mVelocityTracker.computeCurrentVelocity(1000);

                        final float vX = mVelocityTracker.getXVelocity();
                        final float vY = mVelocityTracker.getYVelocity();

                        // If the velocity is greater than minVelocity, perform
                        // a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= mMinimumVelocity) {
                            // The fling starts at the last touch point, and both velocities are
                            // negated before they reach the listener.
                            listener.onFling(mLastTouchX, mLastTouchY, -vX, -vY);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != mVelocityTracker) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // Recycle Velocity Tracker
                if (null != mVelocityTracker) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
        }
    }

    private float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    private float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean isScaleInProgress() {
        return scaleDetector.isInProgress();
    }

    public boolean isDragging() {
        return dragging;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        // A degenerate factor is rejected. Returning false lets the platform detector keep
        // accumulating instead of treating the step as handled.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
            return false;

        listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        listener.onScaleEnd();
    }


    /**
     * Order matters: the scale detector sees the event before pointer tracking, and pointer
     * tracking runs before drag handling so the drag reads the updated index. Always returns true.
     */
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();

        // updates stored activePointerId if pointer is changed
        updateActivePointer(action, event);

        onDragEvent(action, event);

        return true;
    }
}
