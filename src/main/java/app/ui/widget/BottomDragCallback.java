package app.ui.widget;

import android.view.View;

import com.kuaishou.athena.widget.BottomMinDragLinearLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import app.log2.SpaceShipLog;

/**
 * Drag callback for BottomMinDragLinearLayout; it writes the layout's drag state, min state and
 * settle flags directly.
 */
public class BottomDragCallback extends ViewDragHelper.Callback{
    public final BottomMinDragLinearLayout layout;
    public BottomDragCallback(BottomMinDragLinearLayout layout){
        super();
        this.layout = layout;
    }
    @Override
    public void onViewDragStateChanged(int state) {
        // Any state change, including the start of a settle, clears mSettling.
        layout.mDragState = state;
        layout.mSettling = false;
        if (state == ViewDragHelper.STATE_IDLE && layout.getBottomDragListener() != null) {
            layout.getBottomDragListener().onDragIdle(layout.isMinState());
        }
    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
        SpaceShipLog.e("BottomMinDragLinearLayout", "clampViewPositionVertical  top:   " + top + "    dy:   " + dy + "  child " + child.getTop());
        // A negative top pins to 0; otherwise top is held within mScrollTop..mScrollMax.
        if (top >= 0) {
            if (top < layout.mScrollTop) {
                return layout.mScrollTop;
            }
            return Math.min(layout.mScrollMax, top);
        }
        return 0;
    }

    @Override
    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
        // Returning the current left means the child never moves sideways.
        return child.getLeft();
    }

    @Override
    public int getViewHorizontalDragRange(@NonNull View child) {
        return 0;
    }

    @Override
    public int getViewVerticalDragRange(@NonNull View child) {
        // A non-zero vertical range is what lets ViewDragHelper start a vertical drag; the value
        // itself is never used as a limit.
        return 1;
    }

    @Override
    public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
        // Stops ancestors taking the gesture back once the child is captured.
        layout.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
        // Halfway rule: with mScrollMax 400, a release at top 200 or lower settles at the layout
        // height (min state).
        if (releasedChild.getTop() >= layout.mScrollMax >> 1) {
            layout.mMinState = true;
            // Settles to getHeight(), not mScrollMax, so the child ends fully past the bottom
            // edge.
            layout.mDragHelper.settleCapturedViewAt(releasedChild.getLeft(), layout.getHeight());
            if (layout.getBottomDragListener() != null) {
                layout.getBottomDragListener().onSlideDown();
            }
        } else {
            layout.mMinState = false;
            layout.mDragHelper.settleCapturedViewAt(releasedChild.getLeft(), layout.mScrollTop);
            if (layout.getBottomDragListener() != null) {
                layout.getBottomDragListener().onSlideUp();
            }
        }

        // Redraws so the settle runs through computeScroll.
        layout.invalidate();
    }

    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {
        return true;
    }
}
