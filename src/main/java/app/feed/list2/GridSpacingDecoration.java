/*
 * Grid decoration that takes each item's column as its layout position modulo spanCount. Outer
 * columns get edgeSpacing on their outer side, neighbours split spacing in half, and every item
 * gets spacing below.
 */
package app.feed.list2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 等边、等分的网格线
 *
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public boolean includeEdge;
    public final int edgeSpacing;
    public final int spacing;
    public final int spanCount;

    public GridSpacingDecoration(int edgeSpacing, int spacing, int spanCount) {
        this.edgeSpacing = edgeSpacing;
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    public GridSpacingDecoration setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;

        // With includeEdge, the first spanCount layout positions form the top row and also get
        // spacing above.
        if (includeEdge && parent.getChildLayoutPosition(view) < spanCount) {
            outRect.top = spacing;
        }

        // With spanCount 3, spacing 10 and edgeSpacing 16, position 4 is column 1 and gets 5 on
        // each side. Position 5 is column 2 and gets left 5, right 16. Odd spacing rounds down, so
        // 9 gives 4.
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {//左侧item
            outRect.left = edgeSpacing;
        } else {
            outRect.left = spacing / 2;
        }

        if (parent.getChildLayoutPosition(view) % spanCount == (spanCount - 1)) {//右侧item
            outRect.right = edgeSpacing;
        } else {
            outRect.right = spacing / 2;
        }
    }
}
