package search.load;

import com.kuaishou.athena.KwaiApp;

import app.common.util.helper.StringUtils2;
import app.feed.page.UserPageResponse;
import app.client.core.network.page.PagedRequest;

import k.a.A;

import search.item.BaseItem;

/**
 * Loads user search results a page at a time, 20 per page.
 */
public class UserSearchLoader extends PagedRequest<UserPageResponse, BaseItem> {
    public static final int PAGE_SIZE = 20;
    public String text;

    public UserSearchLoader(String text) {
        this.text = text;
    }

    @Override
    public A<UserPageResponse> fetchData() {
        // The first page, or any page with no earlier response, starts from cursor "0"; later
        // pages use the last response's cursor.
        return StringUtils2.applySchedulers(KwaiApp.getApiService().searchUser(isFirstPage() || getLatestResponse() == null ? "0" : getLatestResponse().getCursor(), PAGE_SIZE, text));
    }
}
