/*
 * Pages through the episode list of a column or a channel as FeedItem pages. Each createDataSource
 * call picks an API endpoint from type, passes the paging cursor and param, and unwraps the
 * response body with BodyExtractor. The paging state it reads comes from the PagedRequest base.
 */
package app.column.episode.data;

import com.kuaishou.athena.KwaiApp;

import app.podcast.model.FeedItem;
import app.feed.page.FeedUpdateResponse;
import app.kayak.pager.PagedRequest;
import app.paging.mapper.BodyExtractor;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColumnEpisodeDataSource extends PagedRequest<FeedUpdateResponse, FeedItem> {

    public String param;
    public int type;

    public ColumnEpisodeDataSource(@Nullable String param, int type) {
        this.param = param;
        this.type = type;
    }

    // Cursor is "0" for the first page, otherwise the latest page's cursor
    @Override
    @NotNull
    public Observable<FeedUpdateResponse> createDataSource() {
        // Only type 2 uses the channel endpoint; any other value, 0 included, falls through to the
        // column endpoint with the same cursor and param.
        if (this.type == 2) {
            return KwaiApp.getApiService()
                    .getChannelEpisodeList(!isInitialState() && getCurrentPage() != null ? getCurrentPage().getCursor() : "0", param)
                    .map(new BodyExtractor<>());
        }
        return KwaiApp.getApiService()
                .getColumnEpisodeList(!isInitialState() && getCurrentPage() != null ? getCurrentPage().getCursor() : "0", param)
                .map(new BodyExtractor<>());
    }
}
