/*
 * Handles vertical-only dragging of children in a vertical drag layout through ViewDragHelper. Any
 * child is captured, and its horizontal position is pinned. Its vertical position is clamped to at
 * most the layout's height in either direction, and each direction is allowed only if the layout
 * enables it. On release, fling speed and a distance threshold decide whether the child slides out
 * downward or upward or settles back to top 0. The layout's drag listener is told the drag
 * direction and the end of each drag.
 */
package app.ui.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.widget.VerticalDragLinearLayout;

import app.log2.SpaceShipLog;

public class VerticalDragCallback extends ViewDragHelper.Callback {
    public final VerticalDragLinearLayout verticalDragLayout;

    public VerticalDragCallback(VerticalDragLinearLayout verticalDragLayout) {
        this.verticalDragLayout = verticalDragLayout;
    }

    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {
        return true;
    }

    @Override
    public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
        // Stops ancestors from taking over the gesture once a child is captured.
        verticalDragLayout.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public int getViewHorizontalDragRange(@NonNull View child) {
        // A zero horizontal range and a nonzero vertical range make ViewDragHelper check touch
        // slop only on the vertical axis.
        return 0;
    }

    @Override
    public int getViewVerticalDragRange(@NonNull View child) {
        return 1;
    }

    @Override
    public void onViewDragStateChanged(int state) {
        VerticalDragLinearLayout.setLockState(verticalDragLayout, state);
        if (state == ViewDragHelper.STATE_IDLE && VerticalDragLinearLayout.getDragListener(verticalDragLayout) != null) {
            // On return to idle, the listener gets whether the layout is marked animating, as set
            // in onViewReleased.
            VerticalDragLinearLayout.getDragListener(verticalDragLayout).onDragEnd(VerticalDragLinearLayout.isAnimating(verticalDragLayout));
        }
    }

    @Override
    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
        // The threshold is half the screen height when the header is on, otherwise half the layout
        // height; e.g. a 1600 px layout gives 800.
        int thres = VerticalDragLinearLayout.isHeaderEnabled(verticalDragLayout) ? KwaiApp.getScreenHeight() / 2 : verticalDragLayout.getHeight() / 2;
        SpaceShipLog.d("VerticalDragLinearLayout", "thres  " + thres + "    top  " + releasedChild.getTop() + "  Math.abs(yvel):  " + yvel);
        // Slide out on a fast fling or past the threshold, otherwise settle back to the top
        if (releasedChild.getTop() > 0) {
            if (yvel > 2000 ) {
                VerticalDragLinearLayout.startSlideOutBottom(verticalDragLayout, releasedChild);
            } else if (releasedChild.getTop() >= thres) {
                VerticalDragLinearLayout.startSlideOutBottom(verticalDragLayout, releasedChild);
            } else {
                VerticalDragLinearLayout.setAnimating(verticalDragLayout, false);
                VerticalDragLinearLayout.getDragHelper(verticalDragLayout).settleCapturedViewAt(releasedChild.getLeft(), 0);
            }
        } else {
            // With top at or above 0, a fast upward fling only marks the layout animating without
            // starting a settle, a fast downward fling returns to 0, and an upward drag of at
            // least thres slides out the top.
            if (Math.abs(yvel) > 2000 && yvel < 0) {
                VerticalDragLinearLayout.setAnimating(verticalDragLayout, true);
            } else if (yvel > 2000) {
                VerticalDragLinearLayout.setAnimating(verticalDragLayout, false);
                VerticalDragLinearLayout.getDragHelper(verticalDragLayout).settleCapturedViewAt(releasedChild.getLeft(), 0);
            } else if (Math.abs(releasedChild.getTop()) >= thres) {
                VerticalDragLinearLayout.startSlideOutTop(verticalDragLayout, releasedChild);
            } else {
                VerticalDragLinearLayout.setAnimating(verticalDragLayout, false);
                VerticalDragLinearLayout.getDragHelper(verticalDragLayout).settleCapturedViewAt(releasedChild.getLeft(), 0);
            }
        }

        verticalDragLayout.invalidate();
    }

    @Override
    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
        return child.getLeft();
    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
        SpaceShipLog.d("VerticalDragLinearLayout", "clampViewPositionVertical   top  " + top + "   dy  " + dy);
        if (top >= 0) {
            if (!VerticalDragLinearLayout.isDownEnabled(verticalDragLayout))
                return 0;
            if (VerticalDragLinearLayout.getDragListener(verticalDragLayout) != null) {
                VerticalDragLinearLayout.getDragListener(verticalDragLayout).onPositionChanged(true);
            }
            // Downward positions stop at the layout's height, e.g. height 1000 turns 1200 into
            // 1000; a disabled direction pins top at 0.
            return Math.min(verticalDragLayout.getHeight(), top);
        } else {
            if (!VerticalDragLinearLayout.isUpEnabled(verticalDragLayout))
                return 0;
            if (VerticalDragLinearLayout.getDragListener(verticalDragLayout) != null) {
                VerticalDragLinearLayout.getDragListener(verticalDragLayout).onPositionChanged(false);
            }
            // Upward positions stop at minus the height, e.g. -1300 becomes -1000.
            return Math.abs(top) > verticalDragLayout.getHeight() ? -verticalDragLayout.getHeight() : top;
        }
    }
}
