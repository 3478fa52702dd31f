package app.client.main.widget.list.snap;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.widget.recycler.vplm.ViewPagerLayoutManager;

/**
 * Snaps a RecyclerView laid out by a ViewPagerLayoutManager to the nearest page when scrolling
 * stops, and scrolls it to a given page.
 */
public class SnapHelper extends RecyclerView.OnScrollListener {
    public RecyclerView recyclerView;
    public boolean snapping;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(this);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(this);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        if (snapping) {
            snapping = false;
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof ViewPagerLayoutManager) {
            ViewPagerLayoutManager pager = (ViewPagerLayoutManager) layoutManager;
            int delta = pager.getOffsetToPosition(pager.getCurrentPosition());
            if (delta != 0) {
                snapping = true;
                recyclerView.smoothScrollBy(delta, 0);
            }
        }
    }

    /** Scrolls the attached list so the given page is centered. */
    public void scrollToPosition(int position) {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(position);
        }
    }
}
