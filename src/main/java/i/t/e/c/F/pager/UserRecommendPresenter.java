/*
 * Paged request for the recommendations of one user, 20 per page. createDataSource sends cursor
 * "0" first, then the current page's cursor. It calls userRecommend with PAGE_SIZE and userId, and
 * the result passes through StringUtils2.unwrap.
 */
package i.t.e.c.F.pager;

import com.kuaishou.athena.KwaiApp;

import i.t.e.c.F.model.BaseItem;
import app.feed.page.FeedResponse;
import app.kayak.pager.PagedRequest;
import app.helper.StringUtils2;

import io.reactivex.Observable;

public class UserRecommendPresenter extends PagedRequest<FeedResponse, BaseItem> {

    public static final int PAGE_SIZE = 20;
    public String userId;

    public UserRecommendPresenter(String userId) {
        this.userId = userId;
    }

    @Override
    public Observable<FeedResponse> createDataSource() {
        String cursor = "0";
        // The null check keeps cursor "0" when no page has arrived yet, even outside the initial
        // state.
        if (!isInitialState() && getCurrentPage() != null) {
            cursor = getCurrentPage().getCursor();
        }

        return StringUtils2.unwrap(KwaiApp.getApiService().userRecommend(cursor, PAGE_SIZE, userId));
    }

}
