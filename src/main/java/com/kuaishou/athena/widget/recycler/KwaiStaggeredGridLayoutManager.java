/*
 * Wraps the platform staggered grid so failures during layout and scrolling are swallowed instead
 * of reaching the caller. If layout throws IndexOutOfBoundsException, it is ignored. A vertical
 * scroll that throws reports 0 px consumed. Scroll-state changes are forwarded only for the idle
 * state.
 */
package com.kuaishou.athena.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class KwaiStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public KwaiStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public KwaiStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Dragging and settling states are never passed to the base class.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            try {
                // Gap repair (done by the base class) runs only once scrolling stops; any failure there is ignored.
                super.onScrollStateChanged(state);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dx, recycler, state);
        } catch (Exception e) {
        }
        // Returning 0 tells RecyclerView none of the distance was scrolled.
        return 0;
    }

}
