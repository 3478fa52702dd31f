/*
 * Reserves horizontal room between items of a sideways list and paints a vertical drawable divider
 * after each item the filter approves. getItemOffsets and onDraw both consult the same
 * DividerFilter and dividerSize. As a result, the divider is drawn dividerSize past the child's
 * right edge, inside the right offset reserved for it. With no filter set, no dividers are drawn
 * and only spacing is reserved. The divider's vertical extent comes from topOffset and
 * bottomOffset.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 带Item偏移的linear分割线，用于控制分割线的显示位置
 * 用于横向滚动分割线的偏移设置
 * <p>
 */
public class OffsetDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels kept before every item after the first, and between a divided item and its
     * divider.
     */
    public final int dividerSize;
    public Drawable divider;
    public int firstItemLeft;
    public int lastItemRight;

    /**
     * 分割线过滤器
     */
    public DividerFilter filter;

    /**
     * 顶部偏移
     */
    public int topOffset;
    /**
     * 底部偏移
     */
    public int bottomOffset;

    public OffsetDividerDecoration(Drawable divider, int dividerSize) {
        this.divider = divider;
        this.dividerSize = dividerSize;
        this.firstItemLeft = 0;
        this.lastItemRight = 0;
    }

    public OffsetDividerDecoration(Drawable divider, int dividerSize, int firstItemLeft, int lastItemRight) {
        this.divider = divider;
        this.dividerSize = dividerSize;
        this.firstItemLeft = firstItemLeft;
        this.lastItemRight = lastItemRight;
    }

    public void setBottomOffset(int value) {
        bottomOffset = value;
    }

    public void setTopOffset(int value) {
        topOffset = value;
    }

    public void setFilter(DividerFilter filter) {
        this.filter = filter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        // The base overload clears outRect, so the top and bottom offsets stay zero.
        getItemOffsets(outRect, position, parent);
        int totalCount = parent.getAdapter().getItemCount();
        int viewPosition = parent.getChildAdapterPosition(view);
        int adapterPos = parent.getChildAdapterPosition(view);
        // 第一个不添加分割线，但是需要预留位置
        outRect.left = (viewPosition == 0) ? firstItemLeft : dividerSize;
        if (filter != null && filter.shouldDivide(adapterPos)) {
            // 最后一个额外加上右侧边距
            int tailPosition = viewPosition == (totalCount - 1) ? lastItemRight : 0;
            // Example with dividerSize 8, drawable width 2 and lastItemRight 20: a divided middle
            // item gets right 10, a divided last item 30, and an undivided last item 20.
            outRect.right = dividerSize + divider.getIntrinsicWidth() + tailPosition;
        } else {
            // 只要为最后一个即可
            outRect.right = (viewPosition == (totalCount - 1)) ? lastItemRight : 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int top = parent.getPaddingTop() + topOffset;
        // A bottomOffset of zero extends the divider down to the list's bottom padding. Any other
        // value is the divider's height measured from top.
        final int bottom = bottomOffset == 0 ? parent.getHeight() - parent.getPaddingBottom() : top + bottomOffset;

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            int adapterPos = parent.getChildAdapterPosition(parent.getChildAt(i));
            if (filter != null && filter.shouldDivide(adapterPos)) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts dividerSize past the child's right margin, which is the space
                // added by the right offset for filtered items.
                final int left = child.getRight() + params.rightMargin + dividerSize;
                final int right = left + divider.getIntrinsicWidth();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    public interface DividerFilter {
        /**
         * 是否应该分割
         * @param position position索引位置
         * @return 是否应该在当前位置后绘制分割线
         */
        boolean shouldDivide(int position);
    }
}
