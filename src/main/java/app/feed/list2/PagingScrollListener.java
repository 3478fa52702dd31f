/*
 * Scroll listener for two-way paging that checks on each scroll step and at drag start. It loads
 * the next page when the last laid-out child is the final item and the data source has more.
 * Otherwise it refreshes when the first child is item 0 and the source reports a previous page.
 */
package app.feed.list2;

import androidx.recyclerview.widget.RecyclerView;

import app.datasource.api.PageDataSource;

public class PagingScrollListener extends RecyclerView.OnScrollListener {

    public PageDataSource loader;
    public BaseListFragment2 callback;

    public PagingScrollListener(BaseListFragment2 callback, PageDataSource loader) {
        this.loader = loader;
        this.callback = callback;
    }

    private boolean hasMoreData() {
        return loader != null && !loader.isEmpty();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        checkEdges(recyclerView);
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            recyclerView.requestDisallowInterceptTouchEvent(true);
            checkEdges(recyclerView);
        }
    }

    public void checkEdges(RecyclerView recyclerView){
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Guards against an empty layout and a missing or empty loader before any child position
        // is read.
        if (layoutManager.getChildCount() <= 0 || !hasMoreData()) return;

        // The last index, so 20 items give 19; only an exact match with the last child's position
        // triggers a load.
        int totalItemCount = layoutManager.getItemCount() - 1;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layoutManager.getChildAt(layoutManager.getChildCount()-1).getLayoutParams();
        int lastVisibleItem = lp.getViewAdapterPosition();

        if (loader != null && lastVisibleItem == totalItemCount && loader.hasMore()) {
            loader.load();
            // Returning here makes one check trigger at most one of load and refresh.
            return;
        }
        // Child 0 in layout order is taken as the first visible item.
        lp = (RecyclerView.LayoutParams) layoutManager.getChildAt(0).getLayoutParams();
        int firstVisibleItem = lp.getViewAdapterPosition();
        if (loader != null && firstVisibleItem == 0) {
            if (loader.hasPrevious()) {
                loader.refresh();
            }
        }
    }


}
