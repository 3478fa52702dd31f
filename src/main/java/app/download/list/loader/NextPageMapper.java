/*
 * Map function for previous-page and next-page server responses. Its conversion through
 * DownloadListLoader.convertResponse is the same as FirstPageMapper's; only the request that
 * produced the response differs.
 */
package app.download.list.loader;

import app.download.list.model.DownloadListPage;
import app.feed.page.EpisodeListResponse;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class NextPageMapper<T, R> implements Function<EpisodeListResponse, DownloadListPage> {
    public final DownloadListLoader loader;

    public NextPageMapper(DownloadListLoader downloadListLoader) {
        this.loader = downloadListLoader;

    }

    @NotNull
    @Override
    public final DownloadListPage apply(@NotNull EpisodeListResponse episodeListResponse) {
        return DownloadListLoader.convertResponse(this.loader, episodeListResponse);
    }
}
