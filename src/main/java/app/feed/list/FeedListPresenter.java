/*
 * Paged request base for feed items that is always reloadable and has no paging key, since
 * computeKey returns null. onLoadComplete ignores the response and only signals the completion
 * callback when one is given.
 */
package app.feed.list;

import app.podcast.model.FeedItem;
import app.feed.page.FeedUpdateResponse;
import app.kayak.pager.PagedRequest;
import app.widget.refresh.anim.RefreshStateListener;
import app.paging.PagedDataSource;

import java.util.List;

public abstract class FeedListPresenter extends PagedRequest<FeedUpdateResponse, FeedItem> implements RefreshStateListener {

    @Override
    public boolean isReloadable() {
        return true;
    }

    @Override
    public FeedUpdateResponse computeKey() throws Exception {
        return null;
    }

    /**
     * Public wrapper over the inherited isEmpty check.
     */
    public boolean isDataEmpty() {
        return isEmpty();
    }

    @Override
    public void onLoadComplete(FeedUpdateResponse feedUpdateResponse, PagedDataSource.Completion loadCallback) {
        if (loadCallback != null) {
            loadCallback.onComplete();
        }
    }

    private void onStateChanged(boolean isRefresh, FeedUpdateResponse response) {

    }

    private void refreshItems(List<FeedItem> feedItems) {

    }
}
