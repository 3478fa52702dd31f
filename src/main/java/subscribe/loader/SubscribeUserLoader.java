package subscribe.loader;

import com.kuaishou.athena.KwaiApp;

import app.feed.page.FeedPageResponse;
import common.client.app.net.paging.PagedRequest;
import subscribe.data.SubscribeItem;

import common.net.rx.util.StringUtils2;

import reactive.core.Observable;

public class SubscribeUserLoader extends PagedRequest<FeedPageResponse, SubscribeItem> {
    public static final int PAGE_SIZE = 20;
    public String userId;
    public boolean self;

    public SubscribeUserLoader(String userId,boolean self){
        this.userId = userId;
        this.self = self;
    }

    @Override
    public Observable<FeedPageResponse> createRequest() {
        // The own-feed request asks for 100000 items at once, so it is effectively one page; other
        // users' lists page 20 at a time by userId.
        if(self){
            return StringUtils2.transform(KwaiApp.getApiService().subscribeUpdateList(isFirstPage() || getLastPage() == null ? "0" : getLastPage().getCursor(),100000));
        }

        return StringUtils2.transform(KwaiApp.getApiService().subscribeList(isFirstPage() || getLastPage() == null ? "0" : getLastPage().getCursor(), PAGE_SIZE, userId));
    }
}
