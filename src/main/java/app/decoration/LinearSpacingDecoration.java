/*
 * Adds gaps between items of a linear list along its scroll axis. The first item gets the start
 * margin on its leading side and every other item gets the middle spacing there. Only the last
 * item gets a trailing margin; all other items get zero on that side.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>
 * 线性 样式
 */
public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {


    /**
     * 布局
     */
    public final int mOrientation;

    /**
     * 间隔
     */
    public final int spacing;

    /**
     * 开始边缘
     */
    public final int startSpacing;

    /**
     * 结束边缘
     */
    public final int endSpacing;

    /**
     * @param orientation 布局所在方向类型
     * @param spacing     间隔
     */
    public LinearSpacingDecoration(
            int orientation,
            int spacing) {
        // Edge margins default to zero, so only the gaps between items are added.
        this.mOrientation = orientation;
        this.startSpacing = 0;
        this.endSpacing = 0;
        this.spacing = spacing;
    }

    /**
     * @param orientation 布局所在方向类型
     * @param spacing     两边间隔
     * @param middle      中间间隔
     */
    public LinearSpacingDecoration(
            int orientation,
            int spacing,
            int middle) {
        // The single edge value is used for both the start and end margins, and the third argument
        // becomes the gap between items.
        this.mOrientation = orientation;
        this.startSpacing = spacing;
        this.endSpacing = spacing;
        this.spacing = middle;
    }

    /**
     * @param orientation     布局所在方向类型
     * @param startSpacing    开头边缘间隔
     * @param endSpacing      结尾边缘间隔
     * @param middleSpacing   中间间隔
     */
    public LinearSpacingDecoration(
            int orientation,
            int startSpacing,
            int endSpacing,
            int middleSpacing) {
        this.mOrientation = orientation;
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
        this.spacing = middleSpacing;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int totalCount = parent.getAdapter().getItemCount();
        final int viewPosition = parent.getChildAdapterPosition(view);
        // Any orientation other than LinearLayoutManager.HORIZONTAL is treated as vertical.
        // Example with 3 items, start 16, end 12, middle 8: leading offsets are 16, 8, 8 and
        // trailing offsets are 0, 0, 12. A single item gets both 16 and 12.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = viewPosition == 0 ? startSpacing : spacing;
            outRect.right = viewPosition == totalCount - 1 ? endSpacing : 0;
        } else {
            outRect.top = viewPosition == 0 ? startSpacing : spacing;
            outRect.bottom = viewPosition == totalCount - 1 ? endSpacing : 0;
        }
    }
}
