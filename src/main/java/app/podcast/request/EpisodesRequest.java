package app.podcast.request;

import com.kuaishou.athena.KwaiApp;

import app.feed.page.EpisodePageResponse;
import app.client.core.net.paged.PagedRequest;
import app.podcast.model.EpisodeInfo;
import rx.core.Observable;
import app.lib.util.text.StringUtils2;

public class EpisodesRequest extends PagedRequest<EpisodePageResponse, EpisodeInfo> {

    /**
     * Only 0 is sent as true in the boolean sort flag; any other value, including this default of
     * 1, is sent as false.
     */
    public int sortOrder = 1;

    public int pageSize = 1;

    public String itemId;

    public EpisodesRequest(String itemId) {
        this.itemId = itemId;
    }

    public void setSortOrder(int order) {
        this.sortOrder = order;
    }

    public void setPageSize(int size) {
        this.pageSize = size;
    }

    @Override
    public Observable<EpisodePageResponse> fetchPage() {
        // A refresh, or a first load with no previous page, sends a null cursor so the server
        // starts from the beginning; later loads pass on the cursor of the last page.
        return StringUtils2.toObservable(KwaiApp.getApiService()
                .getEpisodes(itemId,
                        isRefreshing() || lastPageData() == null ? null : lastPageData().getCursor(), (sortOrder == 0) ? true : false, pageSize));
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
