/*
 * Fetches pages of one podcast's episodes from the API service for the paging base class, with a
 * configurable sort order and page size.
 */
package app.podcast.request;

import com.kuaishou.athena.KwaiApp;

import app.feed.page.EpisodePageResponse;
import app.kayak.pager.PagedRequest;
import app.podcast.model.EpisodeInfo;
import io.reactivex.Observable;
import app.helper.StringUtils2;

public class EpisodesRequest extends PagedRequest<EpisodePageResponse, EpisodeInfo> {

    /**
     * Sent to the API as a boolean: only 0 sends true, while any other value, including this
     * default of 1, sends false.
     */
    public int sortOrder = 1;

    /**
     * One episode per request until setPageSize is called.
     */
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
    public Observable<EpisodePageResponse> createDataSource() {
        // The first page sends a null cursor, and later pages send the current page's cursor. Sort
        // order and page size are read here, so set them before the request runs.
        return StringUtils2.unwrap(KwaiApp.getApiService()
                .getEpisodes(itemId,
                        isInitialState() || getCurrentPage() == null ? null : getCurrentPage().getCursor(), sortOrder == 0, pageSize));
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
