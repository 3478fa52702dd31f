/*
 * Vertical drag rules for a BottomMinDragLinearLayout's child, driven by ViewDragHelper. The
 * callback writes the helper's state into the layout's dragState. It bounds the child's top
 * between topGap and maxHeight and keeps it from moving sideways. On release it settles the child
 * either fully expanded at topGap or pushed down to the layout height, and reports the outcome
 * through the layout's listener.
 */
package app.ui.widget;

import android.view.View;

import com.kuaishou.athena.widget.BottomMinDragLinearLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import app.log2.SpaceShipLog;

public class BottomDragCallback extends ViewDragHelper.Callback{
    public final BottomMinDragLinearLayout layout;
    public BottomDragCallback(BottomMinDragLinearLayout layout){
        super();
        this.layout = layout;
    }
    @Override
    public void onViewDragStateChanged(int state) {
        // The layout's dragState is overwritten on every state change; the listener hears
        // onDragChanged(false) only when motion has fully stopped.
        layout.dragState = state;
        if (state == ViewDragHelper.STATE_IDLE && layout.listener != null) {
            layout.listener.onDragChanged(false);
        }
    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
        SpaceShipLog.e("BottomMinDragLinearLayout", "clampViewPositionVertical  top:   " + top + "    dy:   " + dy + "  child " + child.getTop());
        // With topGap 50 and maxHeight 400: top 20 becomes 50, top 500 becomes 400, top -10
        // becomes 0.
        if (top >= 0) {
            if (top < layout.topGap) {
                return layout.topGap;
            }
            return Math.min(layout.maxHeight, top);
        }
        return 0;
    }

    @Override
    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
        // Returning the current left pins the child horizontally whatever dx is.
        return child.getLeft();
    }

    @Override
    public int getViewHorizontalDragRange(@NonNull View child) {
        return 0;
    }

    @Override
    public int getViewVerticalDragRange(@NonNull View child) {
        // A nonzero range lets ViewDragHelper count vertical movement toward its touch slop, while
        // the horizontal range of 0 does not.
        return 1;
    }

    @Override
    public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
        // Once a child is captured, ancestors are asked to stop intercepting so the drag keeps
        // receiving the gesture.
        layout.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
        // Halfway rule: with maxHeight 400, a release at top 200 or lower settles at the layout
        // height (min state).
        if (releasedChild.getTop() >= layout.maxHeight >> 1) {
            // Settles to getHeight(), not maxHeight, so the child ends fully past the bottom
            // edge.
            layout.dragHelper.settleCapturedViewAt(releasedChild.getLeft(), layout.getHeight());
            if (layout.listener != null) {
                layout.listener.onCollapsed();
            }
        } else {
            layout.dragHelper.settleCapturedViewAt(releasedChild.getLeft(), layout.topGap);
            if (layout.listener != null) {
                layout.listener.onExpanded();
            }
        }

        // Requests a redraw right after the settle target is chosen.
        layout.invalidate();
    }

    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {
        // Any child of the layout may be captured for dragging.
        return true;
    }
}
