package app.download.delete;

import app.db.migration.entity.PlayInfoEntity;
import app.download.event.DownloadEvent;
import app.download.task.DownloadManager;
import app.player.playlist.PlayListPage;
import k.a.J_2;
import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

public class DeleteTaskStrategy implements DeleteStrategy{


    public AtomicBoolean deleting = new AtomicBoolean(false);

    /**
     * The flag is set and cleared in the same call, so it is true only while the event is being
     * posted.
     */
    @Override
    public void postDeleteEvent(PlayInfoEntity entity, PlayListPage page) {
        deleting .set(true);
        EventBus.getDefault().post(new DownloadEvent.DownloadRemovedEvent(entity.itemId));
        deleting.set(false);
    }

    @Override
    public J_2<Integer> deleteItem(PlayInfoEntity entity, boolean skip) {
        // A null entity yields 1 without touching storage.
        if(entity==null) return J_2.just(1);
        deleting.set(true);
        // The flag is cleared on success, error or dispose.
        return DownloadManager.deleteDownload(entity.itemId)
                .doFinally(() -> deleting.set(false));
    }

    @Override
    public boolean isDeleting() {
        return deleting.get();
    }

}
