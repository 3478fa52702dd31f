package app.playgroup.paging;

import com.kuaishou.athena.KwaiApp;

import app.playgroup.model.PlayGroup;
import app.client.core.data.paging.PagedRequest;
import app.feed.page.ResourceListResponse;
import app.shared.generated.outline.OutlineHelper;

import io.reactivex.Observable;

/**
 * Pages through play groups for the list screen, no filter parameters.
 */
public class PlayGroupListPager extends PagedRequest<ResourceListResponse, PlayGroup> {

    @Override
    public Observable<ResourceListResponse> createRequest() {
        // Same cursor rule as the detail pager: cursor "0" when no previous page exists, otherwise
        // the last page's cursor, 15 items each.
        return OutlineHelper.unwrapBody(KwaiApp.getApiService().playGroupList(isFirstPage() || (getLatestPage() == null) ? "0" : getLatestPage().getCursor(), 15));
    }

}
