/*
 * RxJava map function for the first server page. It hands each EpisodeListResponse to its loader's
 * toPage through DownloadListLoader.convertResponse, producing a DownloadListPage.
 */
package app.download.list.loader;

import app.download.list.model.DownloadListPage;
import app.feed.page.EpisodeListResponse;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class FirstPageMapper<T, R> implements Function<EpisodeListResponse, DownloadListPage> {
    public final DownloadListLoader loader;

    public FirstPageMapper(DownloadListLoader downloadListLoader) {
        this.loader = downloadListLoader;
    }

    @NotNull
    @Override
    public final DownloadListPage apply(@NotNull EpisodeListResponse episodeListResponse) {
        return DownloadListLoader.convertResponse(this.loader, episodeListResponse);
    }
}
