package search.load;

import com.kuaishou.athena.KwaiApp;

import app.common.util.helper.StringUtils2;
import app.feed.page.MixedPageResponse;
import app.client.core.network.page.PagedRequest;

import k.a.A;

import search.item.BaseItem;

/**
 * Loads the combined search result; it sends no cursor or page size, only the query text.
 */
public class AllSearchLoader extends PagedRequest<MixedPageResponse, BaseItem> {
    public String text;

    public AllSearchLoader(String text) {
        this.text = text;
    }

    @Override
    public A<MixedPageResponse> fetchData() {
        // The call goes through the shared scheduler helper before it is returned.
        return StringUtils2.applySchedulers(KwaiApp.getApiService().searchAll(text));
    }
}
