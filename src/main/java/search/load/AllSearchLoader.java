/*
 * Paged request for the combined search: createDataSource calls searchAll with only the query
 * text, sending no cursor or page size, and wraps the observable with
 * StringUtils2.applySchedulers.
 */
package search.load;

import com.kuaishou.athena.KwaiApp;

import app.helper.StringUtils2;
import app.feed.page.MixedPageResponse;
import app.kayak.pager.PagedRequest;

import io.reactivex.Observable;

import search.item.BaseItem;

public class AllSearchLoader extends PagedRequest<MixedPageResponse, BaseItem> {
    public String text;

    public AllSearchLoader(String text) {
        this.text = text;
    }

    @Override
    public Observable<MixedPageResponse> createDataSource() {
        return StringUtils2.applySchedulers(KwaiApp.getApiService().searchAll(text));
    }
}
