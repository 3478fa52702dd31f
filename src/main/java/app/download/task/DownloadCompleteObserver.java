/*
 * Observer for a Completable tied to one entity; only onComplete acts, posting a
 * DownloadCompleteEvent with that entity's itemId.
 */
package app.download.task;

import app.db.migration.entity.AudioDownloadEntity;
import app.download.event.DownloadEvents;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class DownloadCompleteObserver implements CompletableObserver {

    public final AudioDownloadManager manager;

    public final AudioDownloadEntity entity;

    public DownloadCompleteObserver(AudioDownloadManager manager, AudioDownloadEntity entity) {
        this.manager = manager;
        this.entity = entity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        EventBus.getDefault().post(new DownloadEvents.DownloadCompleteEvent(entity.itemId));
    }

    @Override
    public void onError(Throwable e) {
    }
}
