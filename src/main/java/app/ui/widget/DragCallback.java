/*
 * ViewDragHelper callback that lets the children of a BottomDragLinearLayout be dragged only
 * vertically, between the top and the layout's height. On release it settles the child at the
 * bottom (closing) or back at the top. It writes the drag state and closing flag into the layout
 * and tells the layout's drag listener once the drag comes to rest.
 */
package app.ui.widget;

import android.view.View;

import com.kuaishou.athena.widget.BottomDragLinearLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

public class DragCallback extends ViewDragHelper.Callback {

    public final BottomDragLinearLayout layout;

    public DragCallback(BottomDragLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public int getViewHorizontalDragRange(@NonNull View child) {
        // A horizontal range of 0 and a vertical range above 0 let the helper start drags on
        // vertical movement only.
        return 0;
    }

    @Override
    public int getViewVerticalDragRange(@NonNull View child) {
        return 1;
    }

    @Override
    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
        // Returning the current left pins the child horizontally.
        return child.getLeft();
    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
        // Keeps the top between 0 and the layout's height. With a height of 800, a top of -30
        // becomes 0 and a top of 900 becomes 800.
        return top >= 0 ? Math.min(layout.getHeight(), top) : 0;
    }

    @Override
    public boolean tryCaptureView(@NonNull View view, int pointerId) {
        // Any child under the pointer can be captured.
        return true;
    }

    @Override
    public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
        // Stops ancestors from taking over the touch stream once a drag has begun.
        layout.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onViewDragStateChanged(int state) {
        BottomDragLinearLayout.setDragState(layout, state);
        // State 0 is ViewDragHelper.STATE_IDLE. The listener hears only when motion ends, and is
        // told whether the last release chose to close.
        if (state == 0 && BottomDragLinearLayout.getDragListener(layout) != null) {
            BottomDragLinearLayout.getDragListener(layout).onDragChanged(BottomDragLinearLayout.isClosing(layout));
        }
    }


    @Override
    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
        int top;
        // 拖过四分之一高度时滑到底部关闭，否则回到顶部
        if (releasedChild.getTop() > layout.getHeight() / 4) {
            BottomDragLinearLayout.setClosing(layout, true);
            top = layout.getHeight();
            BottomDragLinearLayout.getDragHelper(layout).settleCapturedViewAt(releasedChild.getLeft(), top);
        } else {
            BottomDragLinearLayout.setClosing(layout, false);
            top = 0;
            BottomDragLinearLayout.getDragHelper(layout).settleCapturedViewAt(releasedChild.getLeft(), top);
        }
        // Requests a redraw once the settle has been started.
        layout.invalidate();
    }
}
