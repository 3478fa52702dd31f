/*
 * Pages through the play groups of a podcaster identified by itemId, fetching 15 per request
 * through the API service.
 */
package app.podcast.request;

import com.kuaishou.athena.KwaiApp;

import app.feed.page.ResourceListResponse;
import app.kayak.pager.PagedRequest;
import app.playgroup.model.PlayGroup;
import io.reactivex.Observable;
import app.helper.StringUtils2;

public class PlayGroupRequest extends PagedRequest<ResourceListResponse, PlayGroup> {

    public String itemId;

    public PlayGroupRequest(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public Observable<ResourceListResponse> createDataSource() {
        // The first page sends the string cursor "0" rather than null, and later pages use the
        // current page's cursor. The page size is fixed at 15.
        return StringUtils2.unwrap(KwaiApp.getApiService()
                .podcasterPlayGroupList(itemId,
                        isInitialState() || getCurrentPage() == null ? "0" : getCurrentPage().getCursor(), 15));
    }
}
