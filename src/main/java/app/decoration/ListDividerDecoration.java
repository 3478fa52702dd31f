/*
 * Draws a drawable divider below list rows, with separate switches for a divider above the first
 * row and one below the last row. getItemOffsets reserves the space row by row, and drawHorizontal
 * paints into that same space. Both use the same position tests and the same getDividerHeight
 * value, so changing one without the other misplaces the lines. The setters return the decoration
 * so calls can be chained.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线，第一个Item和最后一个Item的分割线可以单独定制
 * <p>
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * 目标分割线
     */
    public Drawable divider;

    /**
     * 是否显示第一个Item的顶部分割线
     */
    public boolean showFirstDivider;

    /**
     * 是否显示最后一个Item的底部分割线
     */
    public boolean showLastDivider;

    /**
     * 高度复写
     */
    public int dividerHeightOverride;
    /**
     * 简单的Linear分割线
     * @param divider 目标分割线
     */
    public ListDividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    public ListDividerDecoration setShowFirstDivider(boolean showFirstDivider) {
        this.showFirstDivider = showFirstDivider;
        return this;
    }

    public ListDividerDecoration setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
        return this;
    }

    public ListDividerDecoration setDividerHeight(int value) {
        dividerHeightOverride = value;
        return this;
    }

    private int getDividerHeight() {
        // A height override of zero means the drawable's intrinsic height is used; a drawable with
        // no intrinsic height reports -1 here.
        return dividerHeightOverride == 0 ? divider.getIntrinsicHeight() : dividerHeightOverride;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent,state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);
        // 第一个Item在上下都预留分割线位置
        if (position == 0 && showFirstDivider) {
            outRect.set(0, getDividerHeight(), 0, getDividerHeight());
        } else {
            // The last row reserves nothing unless showLastDivider is set; every other row
            // reserves one divider height below.
            if (position == parent.getAdapter().getItemCount() - 1 && !showLastDivider) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, getDividerHeight());
            }
        }
    }

    /**
     * Draw a divider below each child, and above the first one if enabled.
     */
    public void drawHorizontal(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Dividers span the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top, bottom;

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int position = parent.getChildAdapterPosition(child);

            if (position == 0 && showFirstDivider) {
                // The divider above row 0 fills the top offset reserved for it, ending exactly at
                // the child's top edge.
                top = child.getTop() - getDividerHeight();
                bottom = child.getTop();

                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);

                // The lower divider starts after the child's bottom margin, so it sits in the
                // bottom offset reserved by getItemOffsets.
                top = child.getBottom() + params.bottomMargin;
                bottom = top + getDividerHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            } else if (position != parent.getAdapter().getItemCount() - 1 || showLastDivider) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + getDividerHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }
}
