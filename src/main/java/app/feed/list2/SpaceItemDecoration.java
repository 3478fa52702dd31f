/*
 * Offsets RecyclerView items along one axis so neighbours share the spacing: each inner side gets
 * half, and the outer side of the first and last item gets the full spacing only when includeEdge
 * is set.
 */
package app.feed.list2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 邻近两个栏目间的空隙
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public @interface Orientation {
        int HORIZONTAL = 0;
        int VERTICAL = 1;
    }

    public final int spacing;
    public final boolean includeEdge;
    @Orientation public final int mOrientation;

    /**
     * Defaults to vertical spacing.
     */
    public SpaceItemDecoration(int spacing, boolean includeEdge) {
        this(Orientation.VERTICAL, spacing, includeEdge);
    }

    public SpaceItemDecoration(@Orientation int orientation, int spacing, boolean includeEdge) {
        mOrientation = orientation;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == Orientation.HORIZONTAL) {
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = includeEdge ? spacing : 0;
            } else {
                // With spacing 10, both neighbours give 5 for a gap of 10; with 11, integer
                // division gives 5 + 5 = 10.
                outRect.left = spacing / 2;
            }

            // Position is compared to the adapter's last index; a lone item is both first and
            // last, so it gets both edges.
            if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.right = includeEdge ? spacing : 0;
            } else {
                outRect.right = spacing / 2;
            }
        } else {
            // Same rules, applied to top and bottom.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = includeEdge ? spacing : 0;
            } else {
                outRect.top = spacing / 2;
            }

            if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = includeEdge ? spacing : 0;
            } else {
                outRect.bottom = spacing / 2;
            }
        }
    }
}
