/*
 * Loads pages of feed items of one type from the API and keeps the first page fetched from the
 * network in ConfigCache, so a later first load can start from it. createDataSource asks for
 * PAGE_SIZE items, starting from cursor "0" on the first load and from the current page's cursor
 * after that. computeKey hands back the cached response only while the list is still in its
 * initial, empty state. onPageResult saves a non-empty first page back to the same cache, but only
 * when that page did not itself come from the cache.
 */
package app.feed.loader;

import com.kuaishou.athena.KwaiApp;

import app.feed.list.FeedListPresenter;
import app.podcast.model.FeedItem;
import app.feed.page.FeedUpdateResponse;
import i.t.e.p.config.ConfigCache;
import app.helper.StringUtils2;
import app.CollectionUtils;

import java.util.List;

import app.net.response.ApiResponse;
import io.reactivex.Observable;

public class FeedListLoader extends FeedListPresenter {
    /**
     * Number of items asked for in each feed request.
     */
    public static final int PAGE_SIZE = 8;
    /**
     * Feed type sent with every request; the constructor sets it.
     */
    public int type = 0;

    public FeedListLoader(int type) {
        this.type = type;
    }

    @Override
    public boolean isAsyncLoad() {
        // True only when the list is initial and empty and a cached response exists, which is the
        // case where computeKey returns non-null.
        return isInitialState() && isEmpty() && ConfigCache.getInstance().getConfig() != null;
    }

    @Override
    public Observable<FeedUpdateResponse> createDataSource() {
        String cursor = "0";
        // A page that is not the first continues from the cursor the previous page returned. With
        // no current page it falls back to "0".
        if (!isInitialState() && getCurrentPage() != null) {
            cursor = getCurrentPage().getCursor();
        }
        Observable<ApiResponse<FeedUpdateResponse>> observable = KwaiApp.getApiService().feed(type, cursor, PAGE_SIZE);
        // Turns the ApiResponse stream into the plain FeedUpdateResponse stream that this method
        // must return.
        return StringUtils2.wrap(observable);
    }

    @Override
    public FeedUpdateResponse computeKey() throws Exception {
        if(isInitialState() && isEmpty()){
            return ConfigCache.getInstance().getConfig();
        }
        // Once the list has left its initial state or holds items, there is no cached key.
        return null;
    }

    @Override
    public void onStateChanged(boolean isEmpty) {

    }

    @Override
    public void onPageResult(FeedUpdateResponse response, List<FeedItem> items, boolean isCache) {
        super.onPageResult(response, items, isCache);
        // only a fresh first page from the network is stored as the cached feed
        if (!CollectionUtils.isEmpty(items) && isInitialState()) {
            if(!isCache){
                ConfigCache.getInstance().saveConfig(response);
            }
        }
    }

    @Override
    public boolean shouldRetryOnEmpty() {
        return true;
    }
}
