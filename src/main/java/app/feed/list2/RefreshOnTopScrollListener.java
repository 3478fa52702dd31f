/*
 * Scroll listener that refreshes the page data source when the first laid-out child is adapter
 * position 0 and the source reports a previous page. Checks run on vertical scroll steps and when
 * a drag starts.
 */
package app.feed.list2;

import androidx.recyclerview.widget.RecyclerView;

import app.datasource.api.PageDataSource;

public class RefreshOnTopScrollListener extends RecyclerView.OnScrollListener {

    public PageDataSource loader;
    public BaseListFragment2 callback;

    public RefreshOnTopScrollListener(BaseListFragment2 callback, PageDataSource loader) {
        this.loader = loader;
        this.callback = callback;
    }

    private boolean hasMoreData() {
        return loader != null && !loader.isEmpty();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Horizontal-only steps are skipped, and so is the zero-delta call RecyclerView makes
        // after a layout.
        if (dy != 0) {
            checkRefresh(recyclerView);
        }
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            recyclerView.requestDisallowInterceptTouchEvent(true);
            checkRefresh(recyclerView);
        }
    }

    public void checkRefresh(RecyclerView recyclerView){
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // An empty layout, a missing loader or an empty loader ends the check before any child is
        // read.
        if (layoutManager.getChildCount() <= 0 || !hasMoreData()) return;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layoutManager.getChildAt(0).getLayoutParams();
        int firstVisibleItem = lp.getViewAdapterPosition();
        if (loader != null && firstVisibleItem == 0 ) {
            if (loader.hasPrevious()) {
                loader.refresh();
            }
        }
    }
}
