package app.podcast.request;

import com.kuaishou.athena.KwaiApp;

import app.feed.page.ResourceListResponse;
import app.client.core.net.paged.PagedRequest;
import app.playgroup.model.PlayGroup;
import rx.core.Observable;
import app.lib.util.text.StringUtils2;

public class PlayGroupRequest extends PagedRequest<ResourceListResponse, PlayGroup> {

    public String itemId;

    public PlayGroupRequest(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public Observable<ResourceListResponse> fetchPage() {
        // Unlike EpisodesRequest, the first page here sends the cursor "0" rather than null, and
        // the page size is fixed at 15.
        return StringUtils2.toObservable(KwaiApp.getApiService()
                .podcasterPlayGroupList(itemId,
                        isRefreshing() || lastPageData() == null ? "0" : lastPageData().getCursor(), 15));
    }
}
