/*
 * Lets children of a drag frame layout be moved with ViewDragHelper. Only children whose params
 * enable dragging are captured, and each axis works only if both its own flag and its direction
 * bit allow it. Every move writes the child's left and top into its params. Every proposed
 * position is clamped between padding, margins and the layout's bounds, and on release the child
 * settles at the clamped spot.
 */
package app.ui.widget;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.kuaishou.athena.widget.DragFrameLayout;

public class DragFrameLayoutCallback extends ViewDragHelper.Callback {
    public final DragFrameLayout dragFrameLayout;

    public DragFrameLayoutCallback(DragFrameLayout dragFrameLayout) {
        this.dragFrameLayout = dragFrameLayout;
    }

    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {
        return child.getLayoutParams() instanceof DragFrameLayout.DragFrameLayoutParams
                && ((DragFrameLayout.DragFrameLayoutParams)child.getLayoutParams()).dragEnabled;
    }

    @Override
    public int getViewHorizontalDragRange(@NonNull View child) {
        DragFrameLayout.DragFrameLayoutParams lp = (DragFrameLayout.DragFrameLayoutParams) child.getLayoutParams();
        // A nonzero range lets ViewDragHelper count movement on this axis toward touch slop;
        // direction 3 gives 1 here and 2 vertically, while direction 2 gives 0 here.
        return lp.horizontalDragEnabled ? lp.direction & 1 : 0;
    }

    @Override
    public int getViewVerticalDragRange(@NonNull View child) {
        DragFrameLayout.DragFrameLayoutParams lp = (DragFrameLayout.DragFrameLayoutParams) child.getLayoutParams();
        return lp.verticalDragEnabled ? lp.direction & 2 : 0;
    }

    @Override
    public void onViewDragStateChanged(int state) {
        // Consumption is on only while a finger drags; idle and settling both clear it.
        DragFrameLayout.setConsumed(dragFrameLayout, state == ViewDragHelper.STATE_DRAGGING);
    }

    @Override
    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
        // Translation is added so clamping starts from where the child is drawn; dx 0 is passed
        // since only the position is checked.
        int l = (int)(releasedChild.getLeft() + releasedChild.getTranslationX());
        int finalLeft = clampViewPositionHorizontal(releasedChild, l,  0);
        int t = (int)(releasedChild.getTop() + releasedChild.getTranslationY());
        int finalTop = clampViewPositionVertical(releasedChild, t, 0);
        DragFrameLayout.getDragHelper(dragFrameLayout).settleCapturedViewAt(finalLeft, finalTop);
        final DragFrameLayout.DragFrameLayoutParams lp = (DragFrameLayout.DragFrameLayoutParams) releasedChild.getLayoutParams();
        // Left-top gravity puts the stored x and y in the same top-left frame as the coordinates
        // ViewDragHelper reports.
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        lp.x = finalLeft;
        lp.y = finalTop;
    }

    @Override
    public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
        final DragFrameLayout.DragFrameLayoutParams lp = (DragFrameLayout.DragFrameLayoutParams) changedView.getLayoutParams();
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        // Keeping x and y current matters because a disabled axis clamps back to these values.
        lp.x = left;
        lp.y = top;
    }

    @Override
    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
        final DragFrameLayout.DragFrameLayoutParams lp = (DragFrameLayout.DragFrameLayoutParams) child.getLayoutParams();
        if(!lp.horizontalDragEnabled) {
            return lp.x;
        }

        // Minimum is paddingLeft + margins.left + bounds.left, e.g. 0 + 20 + 10 = 30, so a
        // proposed -5 becomes 30.
        if(left < dragFrameLayout.getPaddingLeft() +
                lp.margins.left +
                DragFrameLayout.getBounds(dragFrameLayout).left) {
            return dragFrameLayout.getPaddingLeft() +
                    lp.margins.left +
                    DragFrameLayout.getBounds(dragFrameLayout).left;
        }

        // Maximum keeps the right edge inside, e.g. width 1080, padding 0, child 200, margin 20
        // and bounds 10 give 850, so 900 becomes 850.
        if(left > dragFrameLayout.getWidth()
                - dragFrameLayout.getPaddingRight()
                - child.getWidth()
                - lp.margins.right
                - DragFrameLayout.getBounds(dragFrameLayout).right) {
            return dragFrameLayout.getWidth()
                    - dragFrameLayout.getPaddingRight()
                    - child.getWidth()
                    - lp.margins.right
                    - DragFrameLayout.getBounds(dragFrameLayout).right;
        }
        return left;
    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
        final DragFrameLayout.DragFrameLayoutParams lp = (DragFrameLayout.DragFrameLayoutParams) child.getLayoutParams();
        // Vertical clamping mirrors the horizontal one, using y, top and bottom padding, margins
        // and bounds.
        if(!lp.verticalDragEnabled) {
            return lp.y;
        }

        if(top < dragFrameLayout.getPaddingTop() +
                lp.margins.top +
                DragFrameLayout.getBounds(dragFrameLayout).top) {
            return dragFrameLayout.getPaddingTop() +
                    lp.margins.top +
                    DragFrameLayout.getBounds(dragFrameLayout).top;
        }

        if(top > dragFrameLayout.getHeight()
                - dragFrameLayout.getPaddingBottom()
                - child.getHeight()
                - lp.margins.bottom
                - DragFrameLayout.getBounds(dragFrameLayout).bottom) {
            return dragFrameLayout.getHeight()
                    - dragFrameLayout.getPaddingBottom()
                    - child.getHeight()
                    - lp.margins.bottom
                    - DragFrameLayout.getBounds(dragFrameLayout).bottom;
        }
        return top;
    }
}
