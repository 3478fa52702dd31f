/*
 * Deletes downloaded items in two ways. postDeleteEvent only posts a removal event on the default
 * event bus. deleteItem deletes the download record by item id and returns that result.
 */
package app.download.delete;

import app.db.migration.entity.PlayInfoEntity;
import app.download.event.DownloadEvents;
import app.download.task.DownloadManager;
import app.player.playlist.PlayListPage;
import io.reactivex.Single;
import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

public class DeleteTaskStrategy implements DeleteStrategy{


    public AtomicBoolean deleting = new AtomicBoolean(false);

    @Override
    public void postDeleteEvent(PlayInfoEntity entity, PlayListPage page) {
        // The flag is cleared as soon as post returns, so it is raised only for the duration of
        // that call.
        deleting .set(true);
        EventBus.getDefault().post(new DownloadEvents.DownloadRemovedEvent(entity.itemId));
        deleting.set(false);
    }

    @Override
    public Single<Integer> deleteItem(PlayInfoEntity entity, boolean skip) {
        // A null entity yields 1 without touching the flag or the stored downloads.
        if(entity==null) return Single.just(1);
        deleting.set(true);
        return DownloadManager.deleteByItemId(entity.itemId)
                .doFinally(() -> deleting.set(false));
    }

    @Override
    public boolean isDeleting() {
        return deleting.get();
    }

}
