/*
 * Paged request for a user's recently listened feed items, 20 per page. createDataSource sends
 * cursor "0" on the first load and afterwards the current page's cursor. It calls recentlyListened
 * with PAGE_SIZE and userId, and the result passes through StringUtils2.unwrap.
 */
package i.t.e.c.F.pager;

import com.kuaishou.athena.KwaiApp;

import app.podcast.model.FeedItem;
import app.feed.page.FeedUpdateResponse;
import app.kayak.pager.PagedRequest;
import app.helper.StringUtils2;

import io.reactivex.Observable;

public class RecentlyListenedPresenter2 extends PagedRequest<FeedUpdateResponse, FeedItem> {

    public static final int PAGE_SIZE = 20;
    public String userId;

    public RecentlyListenedPresenter2(String userId) {
        this.userId = userId;
    }

    @Override
    public Observable<FeedUpdateResponse> createDataSource() {
        String cursor = "0";
        // The null check keeps cursor "0" when no page has arrived yet, even outside the initial
        // state.
        if (!isInitialState() && getCurrentPage() != null) {
            cursor = getCurrentPage().getCursor();
        }
        return StringUtils2.unwrap(KwaiApp
                .getApiService()
                .recentlyListened(cursor, PAGE_SIZE, userId));
    }
}
