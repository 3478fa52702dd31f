/*
 * Paged request for the list of play groups, fetching 15 per page. It starts from cursor "0" on
 * the first request or when no page is held, and otherwise continues from the current page's
 * cursor.
 */
package app.playgroup.paging;

import com.kuaishou.athena.KwaiApp;

import app.playgroup.model.PlayGroup;
import app.kayak.pager.PagedRequest;
import app.feed.page.ResourceListResponse;
import app.helper.StringUtils2;

import io.reactivex.Observable;

public class PlayGroupListPager extends PagedRequest<ResourceListResponse, PlayGroup> {

    @Override
    public Observable<ResourceListResponse> createDataSource() {
        return StringUtils2.unwrap(KwaiApp.getApiService().playGroupList(isInitialState() || (getCurrentPage() == null) ? "0" : getCurrentPage().getCursor(), 15));
    }

}
