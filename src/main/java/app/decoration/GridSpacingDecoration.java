/*
 * Reserves spacing around grid cells. Each item's column comes from its adapter position modulo
 * the span count. Outer columns take the fixed edge values on their outer side and half the
 * spacing toward their neighbours, and every item gets the full spacing below it.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>
 * 网格样式
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * 间隔
     */
    public final int spacing;

    /**
     * 列数
     */
    public final int mSpanCount;

    /**
     * 左边缘
     */
    public final int edgeLeft;
    /**
     * 右边缘
     */
    public final int edgeRight;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.mSpanCount = spanCount;
        this.spacing = spacing;
        this.edgeLeft = 0;
        this.edgeRight = 0;
    }

    public GridSpacingDecoration(int spanCount, int spacing, int edgeLeft, int edgeRight) {
        this.mSpanCount = spanCount;
        this.spacing = spacing;
        this.edgeLeft = edgeLeft;
        this.edgeRight = edgeRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // This assumes every item spans exactly one column. Example with 3 columns, spacing 10 and
        // edges 16: left/right offsets are 16/5, 5/5 and 5/16. An odd spacing loses a pixel,
        // because 9 / 2 is 4.
        int column = position % mSpanCount; // item column
        outRect.top = 0;
        outRect.bottom = spacing;
        if (column == 0) {
            outRect.left = edgeLeft;
            outRect.right = spacing / 2;
        } else if (column == mSpanCount - 1) {
            outRect.left = spacing / 2;
            outRect.right = edgeRight;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }
}
