package com.kuaishou.athena.widget.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.swipe.SwipeTouchHandler;

/**
 * Frame that wraps a screen's content to close it by swiping. A swipe handler, when set, takes
 * the touches and moves the layout (it scrolls it and draws over it); without one the layout
 * reports flings in the allowed direction to its {@link SwipedListener}.
 */
public class SwipeLayout extends FrameLayout {

    /** The swipe that is allowed: from the left edge toward the right, the other way, or both. */
    public enum Direction {
        LEFT,
        RIGHT,
        BOTH
    }

    public interface SwipedListener {
        void onLeftSwiped();

        void onRightSwiped();

        void onUpSwiped();

        void onDownSwiped();
    }

    public static class SimpleListener implements SwipedListener {
        @Override
        public void onLeftSwiped() {
        }

        @Override
        public void onRightSwiped() {
        }

        @Override
        public void onUpSwiped() {
        }

        @Override
        public void onDownSwiped() {
        }
    }

    public Direction direction = Direction.LEFT;
    public boolean ignoreEdge = true;
    public int edgeSize;
    public SwipedListener swipedListener;
    public SwipeTouchHandler swipeHandler;
    public final List<View> ignoredViews = new ArrayList<>();
    public final GestureDetector gestureDetector;
    public final int minFlingVelocity;
    public final Rect tmpRect = new Rect();

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        edgeSize = (int) (20 * density);
        minFlingVelocity = (int) (400 * density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return onSwipeFling(e1, e2, velocityX, velocityY);
            }
        });
        setWillNotDraw(false);
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }

    /** Whether touches that start on the screen's edge are left to the system (and not swiped). */
    public void setIgnoreEdge(boolean ignoreEdge) {
        this.ignoreEdge = ignoreEdge;
    }

    public void setOnSwipedListener(SwipedListener listener) {
        this.swipedListener = listener;
    }

    public void setSwipeHandler(SwipeTouchHandler handler) {
        this.swipeHandler = handler;
    }

    public SwipeTouchHandler getSwipeHandler() {
        return swipeHandler;
    }

    /** Touches on this view never start a swipe. */
    public void addIgnoredView(View view) {
        if (view != null && !ignoredViews.contains(view)) {
            ignoredViews.add(view);
        }
    }

    public void removeIgnoredView(View view) {
        ignoredViews.remove(view);
    }

    /** True when the touch starts on an ignored view, or on an edge while edges are ignored. */
    public boolean isTouchIgnored(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        for (View view : ignoredViews) {
            if (view.isShown() && view.getGlobalVisibleRect(tmpRect) && tmpRect.contains(x, y)) {
                return true;
            }
        }
        if (ignoreEdge) {
            float localX = ev.getX();
            return localX < edgeSize || localX > getWidth() - edgeSize;
        }
        return false;
    }

    private boolean onSwipeFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null || swipedListener == null || isTouchIgnored(e1)) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        if (Math.abs(dx) > Math.abs(dy) && Math.abs(velocityX) > minFlingVelocity) {
            if (dx > 0 && direction != Direction.RIGHT) {
                swipedListener.onRightSwiped();
                return true;
            }
            if (dx < 0 && direction != Direction.LEFT) {
                swipedListener.onLeftSwiped();
                return true;
            }
        } else if (Math.abs(dy) > Math.abs(dx) && Math.abs(velocityY) > minFlingVelocity) {
            if (dy > 0) {
                swipedListener.onDownSwiped();
            } else {
                swipedListener.onUpSwiped();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeHandler != null) {
            return swipeHandler.onInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
        }
        gestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeHandler != null) {
            return swipeHandler.onTouchEvent(ev) || super.onTouchEvent(ev);
        }
        return gestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (swipeHandler != null) {
            swipeHandler.computeScroll();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (swipeHandler != null) {
            swipeHandler.draw(canvas);
        }
    }
}
