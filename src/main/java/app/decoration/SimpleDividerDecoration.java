package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 简单的只有单一分割线的分割线
 * <p>
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;

    /**
     * 简单的Linear分割线
     * @param divider 目标分割线
     */
    public SimpleDividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent,state);
    }
    /**
     * Draw a divider to the right of each child.
     */
    public void drawVertical(Canvas canvas, RecyclerView parent,RecyclerView.State state) {
        // Padding top and height are used as the vertical extent, so left and right hold y values
        // here.
        final int left = parent.getPaddingTop();
        final int right = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts at the child's right margin edge and is as wide as the drawable.
            final int middle = child.getRight() + params.rightMargin;
            final int divWidth = middle + divider.getIntrinsicWidth();
            divider.setBounds(middle, left, divWidth, right);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The drawable width is reserved as a right offset, matching where the divider is drawn
        // for each child.
        outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
    }
}
