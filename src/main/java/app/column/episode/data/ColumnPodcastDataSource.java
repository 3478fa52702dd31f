/*
 * Pages through the podcast list of a column or a channel as CursorListResponse pages of
 * PodcastChannel. Each createDataSource call chooses the endpoint from type, sends the current
 * cursor with param, and maps the result through BodyExtractor to keep only the body.
 */
package app.column.episode.data;

import com.kuaishou.athena.KwaiApp;

import app.feed.page.CursorListResponse;
import app.feed.page.PodcastChannel;
import app.kayak.pager.PagedRequest;
import app.paging.mapper.BodyExtractor;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColumnPodcastDataSource extends PagedRequest<CursorListResponse, PodcastChannel> {

    public String param;
    public int type;

    public ColumnPodcastDataSource(@Nullable String param, int type) {
        this.param = param;
        this.type = type;
    }

    // Cursor is "0" for the first page, otherwise the latest page's cursor
    @Override
    @NotNull
    public Observable<CursorListResponse> createDataSource() {
        // Only type 2 selects the channel podcast endpoint; every other type value requests the
        // column podcast list with the same cursor and param.
        if (this.type == 2) {
            return KwaiApp.getApiService()
                    .getChannelPodcastList(!isInitialState() && getCurrentPage() != null ? getCurrentPage().getCursor() : "0", param)
                    .map(new BodyExtractor<>());
        }
        return KwaiApp.getApiService()
                .getColumnPodcastList(!isInitialState() && getCurrentPage() != null ? getCurrentPage().getCursor() : "0", param)
                .map(new BodyExtractor<>());
    }
}
