/*
 * Decoration for a single-row or single-column list in which gaps come only from each item's
 * leading side, left or top. The first item's leading side uses firstOffset, and the last item
 * alone gets lastOffset on its trailing side. leadingCount and trailingCount turn the gap off for
 * items just after the first and near the end.
 */
package app.feed.list2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性排列物品列表的间隔设置
 * <p>常用于:</p>
 * <ol><li>水平列表</li><li>垂直列表</li></ol>
 *
 */
public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Compared with RecyclerView.HORIZONTAL; any other value lays the spacing out vertically.
     */
    public final int mOrientation;

    /**
     * 首部间隔
     */
    public final int firstOffset;

    /**
     * 尾部间隔
     */
    public final int lastOffset;

    /**
     * 间隔空间
     */
    public final int spacing;

    /**
     * 首部这个数量以内的item（第一个除外）不添加间隔
     */
    public int leadingCount;

    /**
     * 尾部这个数量以内的item不添加前置间隔
     */
    public int trailingCount;

    /**
     * Both end offsets and both counts stay 0, so every item after the first gets spacing before
     * it.
     */
    public LinearSpacingDecoration(int orientation, int spacing) {
        this(orientation, 0, 0, spacing);
    }

    public LinearSpacingDecoration(int orientation, int edgeOffset, int spacing) {
        this(orientation, edgeOffset, edgeOffset, spacing);
    }

    public LinearSpacingDecoration(int orientation, int firstOffset, int lastOffset, int spacing) {
        this.mOrientation = orientation;
        this.firstOffset = firstOffset;
        this.lastOffset = lastOffset;
        this.spacing = spacing;
    }

    public LinearSpacingDecoration(int orientation, int firstOffset, int lastOffset, int spacing, int leadingCount, int trailingCount) {
        this.mOrientation = orientation;
        this.firstOffset = firstOffset;
        this.lastOffset = lastOffset;
        this.spacing = spacing;
        this.leadingCount = leadingCount;
        this.trailingCount = trailingCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Trace with total 10, leadingCount 2, trailingCount 3 and spacing 8. Position 0 gets
        // firstOffset, 1 and 2 get 0, and 3 to 6 get 8. Positions 7 to 9 get 0 because they exceed
        // 10 - 1 - 3 = 6, and position 9 also gets lastOffset after it.
        int total = parent.getAdapter().getItemCount();
        int pos = parent.getChildAdapterPosition(view);
        if (mOrientation == RecyclerView.HORIZONTAL) {           //横向
            if (pos == 0) { //首个
                outRect.left = firstOffset;
            } else if (pos <= leadingCount) { // 首侧有限个
                outRect.left = 0;
            } else if (pos > total - 1 - trailingCount) { // 尾倒数侧有限个
                outRect.left = 0;
            } else {
                outRect.left = spacing; // 在组件前面添加空白
            }
            // Only the final adapter position gets a trailing offset; all others get 0 there.
            if (pos == total - 1) { //末个
                outRect.right = lastOffset;
            } else {
                outRect.right = 0;
            }
        } else {                                                //纵向
            if (pos == 0) {//顶第一个
                outRect.top = firstOffset;
            } else if (pos <= leadingCount) {
                outRect.top = 0;
            } else if (pos > total - 1 - trailingCount) {
                outRect.top = 0;
            } else {
                outRect.top = spacing; // 在组件上面添加空白
            }

            if (pos == total - 1) { //尾倒数第一个
                outRect.bottom = lastOffset;
            } else {
                outRect.bottom = 0;
            }
        }
    }
}
