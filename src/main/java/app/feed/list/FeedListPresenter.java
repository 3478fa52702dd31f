package app.feed.list;

import app.podcast.model.FeedItem;
import app.feed.page.FeedUpdateResponse;
import base.client.app.net.paging.PagedRequest;
import app.widget.refresh.anim.RefreshStateListener;
import base.foundation.paging.PagedDataSource;

import java.util.List;

public abstract class FeedListPresenter extends PagedRequest<FeedUpdateResponse, FeedItem> implements RefreshStateListener {

    @Override
    public boolean hasMore() {
        return true;
    }

    @Override
    public FeedUpdateResponse requestData() throws Exception {
        return null;
    }

    @Override
    public boolean isDataEmpty() {
        return isEmpty();
    }

    @Override
    public void loadData(FeedUpdateResponse feedUpdateResponse, PagedDataSource.LoadCallback loadCallback) {
        if (loadCallback != null) {
            loadCallback.onComplete();
        }
    }

    private void onStateChanged(boolean isRefresh, FeedUpdateResponse response) {

    }

    private void refreshItems(List<FeedItem> feedItems) {

    }
}
