/*
 * Lets a child of a FloatHackyViewPager be dragged vertically through ViewDragHelper. A drag can
 * start only for the first pointer while the pager's recorded scroll state is idle. The child then
 * moves only vertically, at most one pager height up or down. Progress goes to the pager's drag
 * listener as an offset from 0 to 1. On release the child settles at the top, the bottom or back
 * at rest; that outcome is stored as the pager's pending state and reported when dragging goes
 * idle.
 */
package app.ui.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;
import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.widget.viewpager.FloatHackyViewPager;

public class FloatDragCallback extends ViewDragHelper.Callback {
    public final FloatHackyViewPager pager;

    public FloatDragCallback(FloatHackyViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
        // Stops parent views from intercepting touches once a child is captured.
        pager.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
        // Returning the current left locks horizontal movement.
        return child.getLeft();
    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
        // Clamps top to between minus and plus the pager height; on a 1000 px pager, a drag to
        // 1300 stops at 1000.
        return Math.max(-pager.getHeight(), Math.min(pager.getHeight(), top));
    }

    @Override
    public boolean tryCaptureView(@NonNull View view, int pointerId) {
        // FloatPageChangeListener stores the pager's scroll state here, so a drag cannot begin
        // while pages are scrolling.
        return pointerId == 0 && FloatHackyViewPager.getDragLocked(pager) == ViewPager.SCROLL_STATE_IDLE;
    }

    @Override
    public void onViewPositionChanged(@NonNull View changedView,
                                      int left,
                                      int top,
                                      int dx,
                                      int dy) {
        if (FloatHackyViewPager.getDragListener(pager) != null) {
            // Half a pager height already gives the full offset: on a 1000 px pager, top 250 gives
            // 0.5 and top 600 gives 1. A zero height reports 1 instead of dividing by zero.
            float offset = Math.min(1f,
                    pager.getHeight() == 0 ? 1f : Math.abs(top) * 2F / pager.getHeight());
            FloatHackyViewPager.getDragListener(pager).onDragOffset(offset);
        }
    }

    @Override
    public int getViewVerticalDragRange(@NonNull View child) {
        // A positive range enables vertical capture, and the zero range below disables horizontal
        // capture.
        return 1;
    }

    @Override
    public int getViewHorizontalDragRange(@NonNull View child) {
        return 0;
    }

    @Override
    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
        // A quarter of the height decides the outcome: with height 1000, top 300 gives 1 and
        // settles at 1000, top -300 gives -1 and settles at -1000, and anything in between returns
        // to 0.
        int threshold = pager.getHeight() / 4;
        FloatHackyViewPager.setPendingState(pager, releasedChild.getTop() > threshold
                ? 1
                : releasedChild.getTop() < -threshold ? -1 : 0);
        FloatHackyViewPager.getDragHelper(pager).settleCapturedViewAt(releasedChild.getLeft(),
                pager.getHeight() * FloatHackyViewPager.getPendingState(pager));
        pager.invalidate();
    }

    @Override
    public void onViewDragStateChanged(int state) {
        FloatHackyViewPager.setDragMode(pager, state);
        // Once the settle finishes, a nonzero pending state is reported to the listener as true.
        if (state == ViewPager.SCROLL_STATE_IDLE && FloatHackyViewPager.getDragListener(pager) != null) {
            boolean isClose = FloatHackyViewPager.getPendingState(pager) != 0;
            FloatHackyViewPager.getDragListener(pager).onDraggingChanged(isClose);
        }
    }

}
