/*
 * Lets a vertical drag that starts on the AppBarLayout scroll it, and shares that drag with
 * nested-scrolling ancestors when the CoordinatorLayout parent implements NestedScrollingChild.
 * onInterceptTouchEvent watches a gesture until movement passes the touch slop and then claims it.
 * onTouchEvent turns each move into a dy, offers it to the parent's pre-scroll, scrolls the
 * header, and dispatches what is left. Both methods share the tracked pointer id, the last Y, the
 * drag flag and the lazily read slop, so one gesture's state carries from interception into touch
 * handling.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.NestedScrollingChild;

@Keep
public class NestedHeaderBehavior extends AppBarLayout.Behavior {
    // Marks that no pointer is being tracked
    public static final int INVALID_POINTER = -1;

    // The ID of the pointer that started the drag
    public int mActivePointerId = INVALID_POINTER;

    /**
     * Set once movement passes the slop; cleared on up and cancel, and by the intercept path on
     * down.
     */
    public boolean mIsBeingDragged;
    // The Y coordinate of the last touch point
    public int mLastMotionY;
    // Distance in pixels a touch has to move before it counts as a drag
    public int mTouchSlop = INVALID_POINTER;

    /**
     * Reused on every dragged move; only index 1, the vertical value filled in by the
     * nested-scroll dispatch calls, is read.
     */
    public int[] consumed = new int[2];
    public int[] offsetInWindow = new int[2];

    public NestedHeaderBehavior() {

    }

    /**
     * Constructor used when the behavior is declared in XML.
     */
    public NestedHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, final AppBarLayout abl, MotionEvent ev) {
        // The slop starts at -1, so the first event through either method reads the scaled slop
        // from the parent's context.
        if (mTouchSlop < 0) {
            mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // Once a drag is under way, later moves are claimed at once without updating any state.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            return true;
        }

        final int action = ev.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                final int activePointerId = mActivePointerId;
                if (activePointerId == INVALID_POINTER) {
                    // If we don't have a valid id, the touch down wasn't on
                    // content.
                    break;
                }

                // The tracked pointer may not be in this event during multi-touch; then nothing
                // changes.
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }

                final int y = (int) ev.getY(pointerIndex);
                // Example: slop 8, last Y 100: a move to 109 starts the drag and resets last Y to
                // 109, while a move to 107 does not.
                if (Math.abs(y - mLastMotionY) > mTouchSlop) {
                    mIsBeingDragged = true;
                    mLastMotionY = y;
                    if (parent instanceof NestedScrollingChild) {
                        // 2 is the vertical scroll axis
                        ((NestedScrollingChild) parent).startNestedScroll(2);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                mIsBeingDragged = false;
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                // A pointer is tracked only when the header can be dragged and the touch lands
                // inside it.
                if (canDragView(abl) && parent.isPointInChildBounds(abl, x, y)) {
                    mLastMotionY = y;
                    mActivePointerId = ev.getPointerId(0);
                }
                break;
            }

            // Up and cancel clear the state so the next gesture starts fresh.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsBeingDragged = false;
                mActivePointerId = INVALID_POINTER;
                break;
        }

        // Returning true takes over the gesture, so its later events go to onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout abl, MotionEvent ev) {
        if (mTouchSlop < 0) {
            mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        final int action = ev.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                // A down outside the header, or while it cannot be dragged, is refused by
                // returning false.
                if (parent.isPointInChildBounds(abl, x, y) && canDragView(abl)) {

                    mLastMotionY = y;
                    mActivePointerId = ev.getPointerId(0);

                } else {
                    return false;
                }

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = ev.findPointerIndex(mActivePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }

                final int y = (int) ev.getY(activePointerIndex);
                // Positive dy means the finger moved up.
                int dy = mLastMotionY - y;

                if (!mIsBeingDragged && Math.abs(dy) > mTouchSlop) {
                    mIsBeingDragged = true;
                    // The slop is removed so the drag does not jump. Example: last Y 100, y 88,
                    // slop 8 gives dy 12, reduced to 4.
                    if (dy > 0) {
                        dy -= mTouchSlop;
                    } else {
                        dy += mTouchSlop;
                    }
                    if (parent instanceof NestedScrollingChild) {
                        // 2 is the vertical scroll axis
                        ((NestedScrollingChild) parent).startNestedScroll(2);
                    }
                }

                if (mIsBeingDragged) {
                    mLastMotionY = y;

                    // Let the nested scrolling parent consume part of the scroll first
                    consumed[0] = 0;
                    consumed[1] = 0;
                    boolean isNestedScrollingChild = parent instanceof NestedScrollingChild;
                    if (isNestedScrollingChild
                            && ((NestedScrollingChild) parent).dispatchNestedPreScroll(0, dy, consumed, offsetInWindow)) {
                        // Drops the part the ancestors used, and shifts last Y by how far the
                        // parent moved on screen, so the next dy is measured against the moved
                        // content.
                        dy -= consumed[1];
                        mLastMotionY -= offsetInWindow[1];
                    }

                    // The result is reported below as the consumed vertical amount, with dy minus
                    // it as the unconsumed remainder.
                    int scroll = scroll(parent, abl, dy, getMaxDragOffset(abl), 0);

                    if (isNestedScrollingChild
                            && ((NestedScrollingChild) parent).dispatchNestedScroll(0, scroll, 0, dy - scroll, offsetInWindow)) {
                        mLastMotionY -= offsetInWindow[1];
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // A nested scroll was started only once dragging began, so only then is it
                // stopped.
                if (mIsBeingDragged && parent instanceof NestedScrollingChild) {
                    ((NestedScrollingChild) parent).stopNestedScroll();
                }
                mIsBeingDragged = false;
                mActivePointerId = INVALID_POINTER;
                break;
            }
            default:
                break;
        }

        // Every handled event except a refused down or a missing pointer returns true.
        return true;
    }

}
