/*
 * Scroll listener that runs a check on every scroll step and when a drag starts. The check asks
 * whether the last laid-out child is at or near the end of the list. If so, it calls the callback
 * or, when there is none, asks the page data source to load.
 */
package app.feed.list2;

import androidx.recyclerview.widget.RecyclerView;

import app.datasource.api.PageDataSource;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public PageDataSource loader;
    public ListPageView callback;

    public LoadMoreScrollListener(ListPageView callback) {
        this.callback = callback;
    }

    public LoadMoreScrollListener( ListPageView callback,PageDataSource loader) {
        this.loader = loader;
        this.callback = callback;
    }

    private boolean hasMoreData() {
        return loader != null && !loader.isEmpty();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        checkLoadMore(recyclerView);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // On drag start it also tells the parent not to intercept the touch stream.
            recyclerView.requestDisallowInterceptTouchEvent(true);
            checkLoadMore(recyclerView);
        }
    }

    public  void checkLoadMore(RecyclerView recyclerView){
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Nothing happens with no children laid out, no loader, or an empty loader. A listener
        // built without a loader stays inactive until setLoader.
        if (layoutManager.getChildCount() <= 0 || !hasMoreData()) return;

        // This holds the last index. With 20 items it is 19, and the check passes when the last
        // child sits at 19 or 17, but not 18.
        int totalItemCount = layoutManager.getItemCount() - 1;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layoutManager.getChildAt(layoutManager.getChildCount()-1).getLayoutParams();
        int lastVisibleItem = lp.getViewAdapterPosition();

        if (lastVisibleItem != totalItemCount) {
            // also load when the last visible item is three before the end
            if (lastVisibleItem != totalItemCount - 2) return;
        }
        // When a callback is set, only hideLoading runs; load is called only when the callback is
        // null.
        if (callback != null){
            callback.hideLoading();
        }else if (loader != null) {
            loader.load();
        }
    }

    public void setLoader(PageDataSource dataSource) {
        this.loader = dataSource;
    }
}
