/*
 * Paged episode search for the text given at construction, asking for PAGE_SIZE results per
 * request.
 */
package search.load;

import com.kuaishou.athena.KwaiApp;

import app.helper.StringUtils2;
import app.feed.page.EpisodeSearchResponse;
import app.kayak.pager.PagedRequest;

import io.reactivex.Observable;

import search.item.BaseItem;

public class EpisodeSearchLoader extends PagedRequest<EpisodeSearchResponse, BaseItem> {

    public static final int PAGE_SIZE = 20;
    public String text;

    public EpisodeSearchLoader(String text) {
        this.text = text;
    }

    @Override
    public Observable<EpisodeSearchResponse> createDataSource() {
        // First load, or no current page, sends cursor "0"; later loads send the current page's
        // cursor, e.g. ("0", 20, text), then (that response's cursor, 20, text).
        return StringUtils2.applySchedulers(KwaiApp.getApiService().searchEpisode(isInitialState() || getCurrentPage() == null ? "0" : getCurrentPage().getCursor(), PAGE_SIZE, text));
    }
}
