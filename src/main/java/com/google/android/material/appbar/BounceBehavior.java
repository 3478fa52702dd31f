/*
 * Lets an AppBarLayout be pulled below its resting position, to a positive offset of at most
 * maxOffset pixels, and animates it back to zero once a fling or nested scroll stops.
 * onInterceptTouchEvent and onTouchEvent share the active pointer, the last Y, the dragging flag
 * and one VelocityTracker. A drag starts once movement passes the touch slop, and release flings
 * with the tracked velocity. Nested scrolls from the scrolling sibling pass through
 * onNestedPreScroll, whose bounds allow the same overscroll. Spring-backs go through
 * animateOffsetTo, which picks a duration and drives a single reused ValueAnimator.
 */
package com.google.android.material.appbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;


@Keep
public class BounceBehavior extends AppBarLayout.Behavior {
    public static final int INVALID_POINTER = -1;
    public static final int MAX_OFFSET_ANIMATION_DURATION = 600;
    /**
     * -1 means no pointer is tracked; it is set on ACTION_DOWN and cleared on up or cancel.
     */
    public int mActivePointerId = -1;
    public boolean mIsBeingDragged;
    /**
     * The upper bound of the pull-down offset in pixels: 100 with the no-argument constructor,
     * 60dp with the attribute constructor.
     */
    public int maxOffset = 100;
    public int mLastMotionY;
    public ValueAnimator mOffsetAnimator;
    /**
     * Stays -1 until the first touch event reads the scaled touch slop from ViewConfiguration.
     */
    public int mTouchSlop = -1;
    public VelocityTracker mVelocityTracker;

    private void animateOffsetWithDuration(final CoordinatorLayout coordinatorLayout, final AppBarLayout abl, final int offset, int duration) {
        // When the bar is already at the target, a running animation is cancelled and nothing new
        // starts.
        int currentOffset = getTopBottomOffsetForScrollingSibling();
        if (currentOffset == offset) {
            if (mOffsetAnimator != null && mOffsetAnimator.isRunning()) {
                mOffsetAnimator.cancel();
                return;
            }
            return;
        }
        // The animator and its listener are created once and reused; the listener keeps the layout
        // and bar from this first call, so later calls animate those same views.
        if (mOffsetAnimator == null) {
            mOffsetAnimator = new ValueAnimator();
            mOffsetAnimator.setInterpolator(com.google.android.material.animation.AnimationUtils.DECELERATE_INTERPOLATOR);
            mOffsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animator) {
                    BounceBehavior.this.setHeaderTopBottomOffset(coordinatorLayout, abl, ((Integer) animator.getAnimatedValue()).intValue());
                }
            });
        } else {
            mOffsetAnimator.cancel();
        }
        // Durations are capped at 600 ms.
        mOffsetAnimator.setDuration(Math.min(duration, MAX_OFFSET_ANIMATION_DURATION));
        mOffsetAnimator.setIntValues(new int[]{currentOffset, offset});
        mOffsetAnimator.start();
    }

    private void ensureVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    public BounceBehavior() {
    }

    public BounceBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the app bar may be pulled down by up to 60dp
        maxOffset = (int) (context.getResources().getDisplayMetrics().density * 60.0f);
        // Allows the bar to be dragged in every case, whatever the default drag check would
        // decide.
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    private void animateOffsetTo(CoordinatorLayout coordinatorLayout, AppBarLayout child, int offset, float velocity) {
        // With a velocity, the time is three times distance over speed: 120 px at 2000 px/s gives
        // 3 × 60 = 180 ms. With none, it grows with the share of the bar height covered: 120 px on
        // a 240 px bar gives (0.5 + 1) × 300 = 450 ms, before the 600 ms cap.
        int distance = Math.abs(getTopBottomOffsetForScrollingSibling() - offset);
        float speed = Math.abs(velocity);
        int duration;
        if (speed > 0.0f) {
            duration = 3 * Math.round(distance / speed * 1000.0f);
        } else {
            duration = (int) ((((float) distance) / ((float) child.getHeight()) + 1.0f) * 300.0f);
        }
        animateOffsetWithDuration(coordinatorLayout, child, offset, duration);
    }

    @Override
    public void onFlingFinished(CoordinatorLayout parent, AppBarLayout layout) {
        super.onFlingFinished(parent, layout);
        // Only a positive, pulled-down offset springs back to zero; a collapsed bar stays where
        // the fling left it.
        if (getTopAndBottomOffset() > 0) {
            animateOffsetTo(parent, layout, 0, 0.0f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (mTouchSlop < 0) {
            mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // Once dragging, each further move is claimed at once, without checking the slop again.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsBeingDragged = false;
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // A drag can start only from a press inside a bar that canDragView accepts;
                // otherwise no pointer is recorded and later moves are ignored.
                if (canDragView(child) && parent.isPointInChildBounds(child, x, y)) {
                    mLastMotionY = y;
                    mActivePointerId = ev.getPointerId(0);
                    ensureVelocityTracker();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                mActivePointerId = -1;
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mActivePointerId != -1) {
                    int activePointerIndex = ev.findPointerIndex(mActivePointerId);
                    if (activePointerIndex != -1) {
                        int moveY = (int) ev.getY(activePointerIndex);
                        // Crossing the slop in either direction makes this method return true, so
                        // the parent hands the gesture to onTouchEvent.
                        if (Math.abs(moveY - mLastMotionY) > mTouchSlop) {
                            mIsBeingDragged = true;
                            mLastMotionY = moveY;
                            break;
                        }
                    }
                }
        }
        // Each event reaches the tracker while it exists, so the release velocity includes the
        // moves seen before interception.
        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(ev);
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        // The offset is read before super lays the bar out and is put back afterwards, clamped
        // between full collapse and maxOffset; 150 with maxOffset 100 becomes 100.
        int savedOffset = getTopAndBottomOffset();
        super.onLayoutChild(parent, abl, layoutDirection);
        setTopAndBottomOffset(androidx.core.math.MathUtils.clamp(savedOffset, -abl.getTotalScrollRange(), maxOffset));
        // Tells the bar about the restored offset so its offset listeners stay in step.
        abl.onOffsetChanged(getTopAndBottomOffset());
        return true;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        int min;
        if (dy != 0) {
            int max;
            // A negative dy scrolls content down. When the bar is partly collapsed, or at zero
            // during a non-touch scroll, the upper bound is min plus the down pre-scroll range.
            // Otherwise, as with a touch scroll at zero or a bar already pulled down, the bound is
            // maxOffset.
            if (dy < 0) {
                min = -child.getTotalScrollRange();
                if (getTopAndBottomOffset() <= 0 && (getTopAndBottomOffset() != 0 || type != 0)) {
                    max = min + child.getDownNestedPreScrollRange();
                } else {
                    max = maxOffset;
                }
            } else {
                // Upward scrolls may collapse the bar by its up pre-scroll range, under the same
                // maxOffset ceiling.
                min = -child.getUpNestedPreScrollRange();
                max = maxOffset;
            }
            if (min != max) {
                // scroll reports how much of dy it used, and that amount is handed back so the
                // sibling does not scroll it as well.
                consumed[1] = scroll(coordinatorLayout, child, dy, min, max);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        boolean started = super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
        // A new nested scroll stops any spring-back in progress, so the two do not move the bar at
        // once.
        if (started && mOffsetAnimator != null) {
            mOffsetAnimator.cancel();
        }
        return started;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        if (getTopAndBottomOffset() > 0) {
            animateOffsetTo(coordinatorLayout, abl, 0, 0.0f);
        }
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (mTouchSlop < 0) {
            mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // A press outside the bar, or on a bar that may not be dragged, returns false, so
                // the rest of the gesture is not taken.
                if (!parent.isPointInChildBounds(child, x, y) || !canDragView(child)) {
                    return false;
                }
                mLastMotionY = y;
                mActivePointerId = ev.getPointerId(0);
                ensureVelocityTracker();
                break;
            case MotionEvent.ACTION_UP:
                if (mVelocityTracker != null) {
                    mVelocityTracker.addMovement(ev);
                    // Velocity is in pixels per second. When the offset is positive, the fling may
                    // stay in the pulled-down range, and onFlingFinished then springs it back.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float yvel = mVelocityTracker.getYVelocity(mActivePointerId);
                    fling(parent, child, -getScrollRangeForDragFling(child), getTopAndBottomOffset() > 0 ? maxOffset : 0, yvel);
                }
            // ACTION_UP has no break and falls through here, so a release also clears the drag
            // state and recycles the tracker.
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                mActivePointerId = -1;
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int activePointerIndex = ev.findPointerIndex(mActivePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }
                int moveY = (int) ev.getY(activePointerIndex);
                // A positive dy means the finger moved up. On the move that first passes the slop,
                // the slop is subtracted: with last Y 500, new Y 480 and slop 8, the bar moves 12
                // rather than 20, so it does not jump.
                int dy = mLastMotionY - moveY;
                if (!mIsBeingDragged && Math.abs(dy) > mTouchSlop) {
                    mIsBeingDragged = true;
                    if (dy > 0) {
                        dy -= mTouchSlop;
                    } else {
                        dy += mTouchSlop;
                    }
                }
                if (mIsBeingDragged) {
                    mLastMotionY = moveY;
                    // The drag range runs from getMaxDragOffset(child) up to maxOffset, which
                    // allows the pull-down.
                    scroll(parent, child, dy, getMaxDragOffset(child), maxOffset);
                    break;
                }
                break;
        }
        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(ev);
        }
        // Each event that gets this far is reported as handled.
        return true;
    }
}
