package app.ui.widget;

import android.view.View;

import com.kuaishou.athena.widget.BottomDragLinearLayout;

import e.b.G;
import e.l.b.g_2;

public class DragCallback extends g_2.a_2 {

    public final BottomDragLinearLayout layout;

    public DragCallback(BottomDragLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public int Gc(@G View child) {
        return 0;
    }

    @Override
    public int Hc(@G View child) {
        return 1;
    }

    /**
     * The horizontal position stays pinned, so only vertical drags move the child.
     */
    @Override
    public int g(@G View child, int left, int dx) {
        return child.getLeft();
    }

    @Override
    public int h(@G View child, int top, int dy) {
        // The top is held between 0 and the layout height, so the child can only be dragged
        // downward.
        return top >= 0 ? Math.min(layout.getHeight(), top) : 0;
    }

    @Override
    public boolean D(@G View view, int pointerId) {
        return true;
    }

    @Override
    public void C(@G View capturedChild, int activePointerId) {
        layout.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void Xg(int state) {
        BottomDragLinearLayout.setDragState(layout, state);
        // The end callback fires only when the drag state returns to 0, and it reports whether the
        // release chose to close.
        if (state == 0 && BottomDragLinearLayout.getDragListener(layout) != null) {
            BottomDragLinearLayout.getDragListener(layout).onDragEnd(BottomDragLinearLayout.isClosing(layout));
        }
    }


    @Override
    public void d(@G View releasedChild, float xvel, float yvel) {
        int top;
        // 拖过四分之一高度时滑到底部关闭，否则回到顶部
        if (releasedChild.getTop() > layout.getHeight() / 4) {
            BottomDragLinearLayout.setClosing(layout, true);
            top = layout.getHeight();
            BottomDragLinearLayout.getDragHelper(layout).Qb(releasedChild.getLeft(), top);
        } else {
            BottomDragLinearLayout.setClosing(layout, false);
            top = 0;
            BottomDragLinearLayout.getDragHelper(layout).Qb(releasedChild.getLeft(), top);
        }
        layout.invalidate();
    }
}
