/*
 * Builds each page request for the listen-history list, with 20 items per page. TYPE_LISTENED uses
 * the recently-listened endpoint, scoped to the current user's id, and any other type uses the
 * play-list endpoint.
 */
package app.history.fragment;

import com.kuaishou.athena.KwaiApp;

import app.kayak.pager.PagedRequest;
import app.podcast.model.FeedItem;
import app.feed.page.FeedUpdateResponse;

import io.reactivex.Observable;

import app.helper.StringUtils2;
import app.net.response.ApiResponse;

public class ListenHistoryDataSource extends PagedRequest<FeedUpdateResponse, FeedItem> {
    public static final int PAGE_SIZE = 20;
    public int type;

    public ListenHistoryDataSource(int type) {
        this.type = type;
    }


    @Override
    public Observable<FeedUpdateResponse> createDataSource() {
        Observable<ApiResponse<FeedUpdateResponse>> observable;
        if (type == ListenHistoryFragment.TYPE_LISTENED) {
            // The first request, or one made with no current page, starts from cursor "0"; later
            // requests reuse the cursor carried by the current page.
            String cursor = isInitialState() ? "0" : (getCurrentPage() == null ? "0" : getCurrentPage().getCursor());
            observable = KwaiApp.getApiService().recentlyListened(cursor, PAGE_SIZE, KwaiApp.ME.userId);
        } else {
            String cursor = isInitialState() ? "0" : (getCurrentPage() == null ? "0" : getCurrentPage().getCursor());
            observable = KwaiApp.getApiService().playList(cursor, PAGE_SIZE);
        }
        // Both branches yield an ApiResponse observable, so a single wrap call turns either one
        // into the plain FeedUpdateResponse stream the pager expects.
        return StringUtils2.wrapObservable(observable);
    }
}
