/*
 * Spaces cells of a staggered grid. Every cell gets half the grid spacing on each side and the
 * full grid spacing above. The outermost spans take the edge spacing on their outer side. The
 * first and last rows, judged by adapter position, use the row spacing at the top or bottom.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * <p>
 * 瀑布流 样式
 */
public class StaggeredSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * 列数
     */
    public final int mSpanCount;

    /**
     * 间隔
     */
    public final int rowSpacing;

    /**
     * 边缘
     */
    public final int edgeSpacing;
    /**
     * 间隔
     */
    public final int gridSpacing;

    /**
     * @param spanCount 列数
     * @param spacing   间隔
     */
    public StaggeredSpacingDecoration(
            int spanCount,
            int spacing) {
        this.mSpanCount = spanCount;
        this.rowSpacing = spacing;
        this.edgeSpacing = spacing;
        this.gridSpacing = spacing;
    }

    /**
     * @param spanCount   列数
     * @param rowSpacing  间隔
     * @param edgeSpacing 边缘
     * @param gridSpacing 间隔
     */
    public StaggeredSpacingDecoration(
            int spanCount,
            int rowSpacing,
            int edgeSpacing,
            int gridSpacing) {
        this.mSpanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.edgeSpacing = edgeSpacing;
        this.gridSpacing = gridSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int totalCount = parent.getAdapter().getItemCount();
        int viewPosition = parent.getChildAdapterPosition(view);
        // The cast requires a StaggeredGridLayoutManager. The span index is the column assigned to
        // this item, which can differ from its position modulo the span count.
        int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        outRect.left = gridSpacing / 2;
        outRect.right = gridSpacing / 2;
        outRect.top = gridSpacing;
        outRect.bottom = 0;
        if (spanIndex == 0) {
            outRect.left = edgeSpacing;
        } else if (spanIndex == mSpanCount - 1) {
            outRect.right = edgeSpacing;
        }
        // 第一行
        final boolean firstItem = viewPosition < mSpanCount;
        // 最后一行
        final boolean lastItem = (totalCount - 1) / mSpanCount == viewPosition / mSpanCount;

        // When all items fit in one row, the first-row case wins and the bottom offset stays zero.
        if (firstItem) {
            outRect.top = rowSpacing;
        } else if (lastItem) {
            outRect.bottom = rowSpacing;
        }
    }

}
