/*
 * Pages one user's subscriptions. With self set, it reads the update list and asks for 100000
 * items per request. Otherwise it reads userId's subscription list in pages of 20. Each list
 * starts from cursor "0" and then continues from the current page's cursor.
 */
package subscribe.loader;

import com.kuaishou.athena.KwaiApp;

import app.feed.page.FeedPageResponse;
import app.kayak.pager.PagedRequest;
import subscribe.data.SubscribeItem;

import app.helper.StringUtils2;

import io.reactivex.Observable;

public class SubscribeUserLoader extends PagedRequest<FeedPageResponse, SubscribeItem> {
    public static final int PAGE_SIZE = 20;
    public String userId;
    public boolean self;

    public SubscribeUserLoader(String userId,boolean self){
        this.userId = userId;
        this.self = self;
    }

    @Override
    public Observable<FeedPageResponse> createDataSource() {
        if(self){
            return StringUtils2.transform(KwaiApp.getApiService().subscribeUpdateList(isInitialState() || getCurrentPage() == null ? "0" : getCurrentPage().getCursor(),100000));
        }

        return StringUtils2.transform(KwaiApp.getApiService().subscribeList(isInitialState() || getCurrentPage() == null ? "0" : getCurrentPage().getCursor(), PAGE_SIZE, userId));
    }
}
