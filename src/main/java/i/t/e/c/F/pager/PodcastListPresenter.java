/*
 * Paged request for a user's host podcast list, 20 entries per page. createDataSource sends cursor
 * "0" on the first load and afterwards the cursor of the current page. It calls hostPodcastList
 * with PAGE_SIZE and userId, and the result passes through StringUtils2.unwrap.
 */
package i.t.e.c.F.pager;

import com.kuaishou.athena.KwaiApp;

import subscribe.data.SubscribeItem;
import app.feed.page.FeedPageResponse;
import app.kayak.pager.PagedRequest;
import app.helper.StringUtils2;

import io.reactivex.Observable;

public class PodcastListPresenter extends PagedRequest<FeedPageResponse, SubscribeItem> {
    public static final int PAGE_SIZE = 20;
    public String userId;

    public PodcastListPresenter(String userId) {
        this.userId = userId;
    }

    @Override
    public Observable<FeedPageResponse> createDataSource() {
        String cursor = "0";
        // The null check keeps cursor "0" when no page has arrived yet, even outside the initial
        // state.
        if (!isInitialState() && getCurrentPage() != null) {
            cursor = getCurrentPage().getCursor();
        }

        return StringUtils2.unwrap(KwaiApp
                .getApiService()
                .hostPodcastList(cursor, PAGE_SIZE, userId));
    }
}
