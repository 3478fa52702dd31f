package i.t.e.c.F.pager;

import com.kuaishou.athena.KwaiApp;

import subscribe.data.SubscribeItem;
import app.feed.page.FeedPageResponse;
import app.main.core.paging.request.PagedRequest;
import app.net.rx.util.StringUtils2;

import k.a.A;

/**
 * Pages through a user's podcast list, PAGE_SIZE items per request, using the cursor the server
 * returns.
 */
public class PodcastListPresenter extends PagedRequest<FeedPageResponse, SubscribeItem> {
    public static final int PAGE_SIZE = 20;
    public String userId;

    public PodcastListPresenter(String userId) {
        this.userId = userId;
    }

    @Override
    public A<FeedPageResponse> onCreateRequest() {
        // The first page, or a missing previous page, starts from cursor "0"; later pages continue
        // from the last response's cursor.
        String cursor = "0";
        if (!isFirstPage() && getLatestPage() != null) {
            cursor = getLatestPage().getCursor();
        }

        return StringUtils2.unwrap(KwaiApp
                .getApiService()
                .hostPodcastList(cursor, PAGE_SIZE, userId));
    }
}
