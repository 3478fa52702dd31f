package i.t.e.c.F.pager;

import com.kuaishou.athena.KwaiApp;

import i.t.e.c.F.model.BaseItem;
import app.feed.page.FeedResponse;
import app.main.core.paging.request.PagedRequest;
import app.net.rx.util.StringUtils2;

import k.a.A;

/**
 * Pages through the recommendations for a given user, twenty per request, continuing via the
 * server cursor.
 */
public class UserRecommendPresenter extends PagedRequest<FeedResponse, BaseItem> {

    public static final int PAGE_SIZE = 20;
    public String userId;

    public UserRecommendPresenter(String userId) {
        this.userId = userId;
    }

    @Override
    public A<FeedResponse> onCreateRequest() {
        // Cursor "0" for the first page; after that, the cursor from the latest page.
        String cursor = "0";
        if (!isFirstPage() && getLatestPage() != null) {
            cursor = getLatestPage().getCursor();
        }

        return StringUtils2.unwrap(KwaiApp.getApiService().userRecommend(cursor, PAGE_SIZE, userId));
    }

}
