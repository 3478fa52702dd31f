/*
 * flatMap function that wraps a whole list of download entities into one LocalDownloadPage and
 * emits it as a single-item Observable. The list is stored by reference and not copied.
 */
package app.download.list.loader;

import app.db.migration.entity.AudioDownloadEntity;
import app.download.list.model.LocalDownloadPage;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class LocalPageWrapper<T, R> implements Function<List<AudioDownloadEntity>, Observable<LocalDownloadPage>> {
    /**
     * One shared instance holding no state, so each local load reuses the same function.
     */
    public static final LocalPageWrapper INSTANCE = new LocalPageWrapper();

    @NotNull
    @Override
    public final Observable<LocalDownloadPage> apply(@NotNull List<AudioDownloadEntity> list) {
        LocalDownloadPage page = new LocalDownloadPage();
        page.list = list;
        return Observable.just(page);
    }
}
