/*
 * Lets children of a drag relative layout be moved with ViewDragHelper, capturing only children
 * whose drag params enable dragging. Drag ranges come straight from the direction bits, and
 * positions are always clamped inside padding, the params' rect and the layout's bounds. Each move
 * and the final release anchor the child to the parent's left and top and store its coordinates in
 * the params. The layout is flagged as consuming touches during an active drag.
 */
package app.ui.widget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.kuaishou.athena.widget.DragRelativeLayout;

public class DragRelativeLayoutCallback extends ViewDragHelper.Callback {
    public final DragRelativeLayout dragRelativeLayout;

    public DragRelativeLayoutCallback(DragRelativeLayout dragRelativeLayout) {
        this.dragRelativeLayout = dragRelativeLayout;
    }

    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {
        return child.getLayoutParams() instanceof DragRelativeLayout.DragLayoutParams
                && ((DragRelativeLayout.DragLayoutParams)child.getLayoutParams()).dragEnabled;
    }

    @Override
    public int getViewHorizontalDragRange(@NonNull View child) {
        DragRelativeLayout.DragLayoutParams lp = (DragRelativeLayout.DragLayoutParams) child.getLayoutParams();
        // Bit 1 of direction switches horizontal slop checks on (1) or off (0); direction 2 gives
        // 0 here and 2 in the vertical range.
        return lp.direction & 1;
    }

    @Override
    public int getViewVerticalDragRange(@NonNull View child) {
        DragRelativeLayout.DragLayoutParams lp = (DragRelativeLayout.DragLayoutParams) child.getLayoutParams();
        return lp.direction & 2;
    }

    @Override
    public void onViewDragStateChanged(int state) {
        // Touches count as consumed only in STATE_DRAGGING, not while idle or settling.
        DragRelativeLayout.setConsumed(dragRelativeLayout, state == ViewDragHelper.STATE_DRAGGING);
    }

    @Override
    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
        // The clamp starts from the drawn position, including translation, with dx 0 since only
        // position matters.
        int l = (int)(releasedChild.getLeft() + releasedChild.getTranslationX());
        int finalLeft = clampViewPositionHorizontal(releasedChild, l,  0);
        int t = (int)(releasedChild.getTop() + releasedChild.getTranslationY());
        int finalTop = clampViewPositionVertical(releasedChild, t, 0);
        DragRelativeLayout.getDragHelper(dragRelativeLayout).settleCapturedViewAt(finalLeft, finalTop);
        final DragRelativeLayout.DragLayoutParams lp = (DragRelativeLayout.DragLayoutParams) releasedChild.getLayoutParams();
        // Left and top rules are added and right and bottom rules removed, because RelativeLayout
        // stretches a child aligned to both opposite parent edges.
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Storing the clamped values makes the params describe where the settle ends, not where
        // the finger let go.
        lp.x = finalLeft;
        lp.y = finalTop;
    }

    @Override
    public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
        final DragRelativeLayout.DragLayoutParams lp = (DragRelativeLayout.DragLayoutParams) changedView.getLayoutParams();
        // Repeated on each move so the params follow the child throughout the drag.
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.x = left;
        lp.y = top;
    }

    @Override
    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
        final DragRelativeLayout.DragLayoutParams lp = (DragRelativeLayout.DragLayoutParams) child.getLayoutParams();
        // There is no enable check: left is kept at least paddingLeft + rect.left + bounds.left,
        // e.g. 16 + 8 + 0 = 24 turns a proposed 10 into 24.
        if(left < dragRelativeLayout.getPaddingLeft() +
                lp.rect.left +
                DragRelativeLayout.getBounds(dragRelativeLayout).left) {
            return dragRelativeLayout.getPaddingLeft() +
                    lp.rect.left +
                    DragRelativeLayout.getBounds(dragRelativeLayout).left;
        }

        // Upper limit is width - paddingRight - child width - rect.right - bounds.right, e.g. 720
        // - 16 - 100 - 8 - 0 = 596.
        if(left > dragRelativeLayout.getWidth()
                - dragRelativeLayout.getPaddingRight()
                - child.getWidth()
                - lp.rect.right
                - DragRelativeLayout.getBounds(dragRelativeLayout).right) {
            return dragRelativeLayout.getWidth()
                    - dragRelativeLayout.getPaddingRight()
                    - child.getWidth()
                    - lp.rect.right
                    - DragRelativeLayout.getBounds(dragRelativeLayout).right;
        }
        return left;
    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
        final DragRelativeLayout.DragLayoutParams lp = (DragRelativeLayout.DragLayoutParams) child.getLayoutParams();
        // Vertical limits mirror these, using top and bottom padding, rect and bounds against the
        // layout's height.
        if(top < dragRelativeLayout.getPaddingTop() +
                lp.rect.top +
                DragRelativeLayout.getBounds(dragRelativeLayout).top) {
            return dragRelativeLayout.getPaddingTop() +
                    lp.rect.top +
                    DragRelativeLayout.getBounds(dragRelativeLayout).top;
        }

        if(top > dragRelativeLayout.getHeight()
                - dragRelativeLayout.getPaddingBottom()
                - child.getHeight()
                - lp.rect.bottom
                - DragRelativeLayout.getBounds(dragRelativeLayout).bottom) {
            return dragRelativeLayout.getHeight()
                    - dragRelativeLayout.getPaddingBottom()
                    - child.getHeight()
                    - lp.rect.bottom
                    - DragRelativeLayout.getBounds(dragRelativeLayout).bottom;
        }
        return top;
    }
}
