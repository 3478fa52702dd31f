/*
 * Decoration for a staggered grid. It reads the column from the layout params' span index and
 * subtracts a HeaderAdapter's header count from the adapter position. Sides get half of spacing,
 * outer columns edgeSpacing, and items spacing above; the first row gets firstRowOffset above and
 * the last row gets it below.
 */
package app.feed.list2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int mSpanCount;
    //SpaceCount 第一行头部与矩阵rcv头部的间隔
    public final int firstRowOffset;
    //SpaceCount 最左侧与最右侧的一列与edge的间隔
    public final int edgeSpacing;
    //间隔空间
    public final int spacing;
    public StaggeredGridSpacingDecoration(int spanCount, int spacing) {
        // Uses spacing for the first-row offset and the edge spacing as well.
        this(spanCount, spacing, spacing, spacing);
    }
    public StaggeredGridSpacingDecoration(int spanCount, int firstRowOffset, int edgeSpacing, int spacing) {
        this.mSpanCount = spanCount;
        this.firstRowOffset = firstRowOffset;
        this.edgeSpacing = edgeSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int total = parent.getAdapter().getItemCount();
        boolean isHeader = parent.getAdapter() instanceof HeaderAdapter;
        int header = isHeader
                ? ((HeaderAdapter) parent.getAdapter()).getHeaderCount()
                : 0;
        // Header views get a negative pos, and -1 / mSpanCount truncates to 0 in Java, so they
        // count as first row.
        int pos = parent.getChildAdapterPosition(view)-header;
        int col = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        //set left right
        outRect.left = spacing/2; // 在组件前面添加空白
        outRect.right = spacing/2; // 在组件后面添加空白
        //set top bottom
        outRect.top = spacing;
        outRect.bottom = 0;
        //设置左右边缘
        if (col==0){
            outRect.left =edgeSpacing;
        }else if (col==mSpanCount-1){
            outRect.right = edgeSpacing;
        }
        //第一行
        boolean top = (pos/mSpanCount) < 1;
        //最后一行
        boolean bottom = ((total-header-1)/mSpanCount)==(pos/mSpanCount);
        // Rows come from positions, not actual placement. With span 2, total 7 and one header,
        // item positions run 0 to 5 and the last row is (7 - 1 - 1) / 2 = 2. So 4 and 5 get
        // firstRowOffset below, and 0 and 1 get it above.
        if (top){
            outRect.top =firstRowOffset;
        }else if(bottom){
            outRect.bottom = firstRowOffset;
        }
    }
}
