package i.t.e.c.F.pager;

import com.kuaishou.athena.KwaiApp;

import app.podcast.model.FeedItem;
import app.feed.page.FeedUpdateResponse;
import app.main.core.paging.request.PagedRequest;
import app.net.rx.util.StringUtils2;

import k.a.A;

/**
 * Pages through what a user recently listened to, twenty items per request, keyed by the server
 * cursor.
 */
public class RecentlyListenedPresenter2 extends PagedRequest<FeedUpdateResponse, FeedItem> {

    public static final int PAGE_SIZE = 20;
    public String userId;

    public RecentlyListenedPresenter2(String userId) {
        this.userId = userId;
    }

    @Override
    public A<FeedUpdateResponse> onCreateRequest() {
        // Cursor "0" requests the start; later pages reuse the cursor of the latest page received.
        String cursor = "0";
        if (!isFirstPage() && getLatestPage() != null) {
            cursor = getLatestPage().getCursor();
        }
        return StringUtils2.unwrap(KwaiApp
                .getApiService()
                .recentlyListened(cursor, PAGE_SIZE, userId));
    }
}
