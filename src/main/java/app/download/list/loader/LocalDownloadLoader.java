/*
 * Supplies a single page of every locally stored download entity. Entities from
 * DownloadManager.loadAllEntities are wrapped by LocalPageWrapper into a LocalDownloadPage, and
 * the result is delivered on the main scheduler so it can be applied to views.
 */
package app.download.list.loader;

import app.db.migration.entity.AudioDownloadEntity;
import app.download.list.model.LocalDownloadPage;
import app.download.task.DownloadManager;
import app.kayak.pager.PagedRequest;
import app.emotion.thread.Schedulers;

import io.reactivex.Observable;

import org.jetbrains.annotations.Nullable;

public final class LocalDownloadLoader extends PagedRequest<LocalDownloadPage, AudioDownloadEntity> {
    @Nullable
    @Override
    public Observable<LocalDownloadPage> createDataSource() {
        return DownloadManager.loadAllEntities()
                .flatMap(LocalPageWrapper.INSTANCE)
                .observeOn(Schedulers.MAIN);
    }
}
