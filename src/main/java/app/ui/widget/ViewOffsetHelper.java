/*
 * Keeps a view moved by set offsets from a saved starting position. saveInitialPosition records
 * the current top and left as the base and applies the offsets again. Each setter changes its
 * offset and moves the view only when the value differs.
 */
package app.ui.widget;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {
    public final View view;

    public int topAndBottomOffset;
    public int leftAndRightOffset;

    public int initialTop;
    public int initialLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    private void applyOffsets() {
        // Shifts by the gap between the wanted offset and the current one; for example, with
        // initialTop 100, top now 110 and offset 30, the view moves by 20 to 130.
        ViewCompat.offsetTopAndBottom(view, topAndBottomOffset - (view.getTop() - initialTop));
        ViewCompat.offsetLeftAndRight(view, leftAndRightOffset - (view.getLeft() - initialLeft));
    }

    public int getInitialLeft() {
        return initialLeft;
    }

    public int getInitialTop() {
        return initialTop;
    }

    public void saveInitialPosition() {
        // Takes the current position as the base, so the view should be at its unshifted place
        // when this is called.
        initialTop = view.getTop();
        initialLeft = view.getLeft();
        applyOffsets();
    }

    public int getLeftAndRightOffset() {
        return leftAndRightOffset;
    }

    public int getTopAndBottomOffset() {
        return topAndBottomOffset;
    }

    public boolean setLeftAndRightOffset(int offset) {
        // Returns false without touching the view when the offset is unchanged.
        if (leftAndRightOffset != offset) {
            leftAndRightOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setTopAndBottomOffset(int offset) {
        if (topAndBottomOffset != offset) {
            topAndBottomOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
