/*
 * Paged request for the episodes of one play group: each page is fetched from the detail list
 * endpoint with the group's item id, a cursor, a page size of 15 and the subscribed-only flag.
 */
package app.playgroup.paging;

import com.kuaishou.athena.KwaiApp;

import app.kayak.pager.PagedRequest;
import app.podcast.model.EpisodeInfo;
import app.feed.page.ItemPageResponse;
import app.helper.StringUtils2;

import io.reactivex.Observable;

public class PlayGroupDetailPager extends PagedRequest<ItemPageResponse, EpisodeInfo> {

    public String itemId;

    public boolean subscribedOnly = false;

    public PlayGroupDetailPager(String itemId) {
        this.itemId = itemId;
    }

    /**
     * The flag is read on each createDataSource call, so a change applies to the next page
     * fetched.
     */
    public void setSubscribedOnly(boolean subscribedOnly) {
        this.subscribedOnly = subscribedOnly;
    }

    @Override
    public Observable<ItemPageResponse> createDataSource() {
        // The first page, or a missing previous page, starts from cursor "0"
        return StringUtils2.unwrap(KwaiApp.getApiService().playGroupDetailList(isInitialState() || (getCurrentPage() == null) ? "0" : getCurrentPage().getCursor(), 15, itemId, subscribedOnly));
    }

}
