/*
 * Finishes deleting one download once the database delete emits: it logs, removes the item's file
 * through the manager, and posts an ItemDeletedEvent for the same item id.
 */
package app.download.task;

import app.download.event.DownloadEvents;
import app.log2.SpaceShipLog;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class DeleteItemConsumer implements Consumer<Integer> {

    public final AudioDownloadManager manager;
    public final DownloadEvents.DownloadRemovedEvent request;

    public DeleteItemConsumer(AudioDownloadManager manager, DownloadEvents.DownloadRemovedEvent request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void accept(Integer num) throws Exception {
        SpaceShipLog.d(AudioDownloadManager.TAG,"deleteItem finish " + request.itemId);
        manager.deleteFile(request.itemId);
        EventBus.getDefault().post(new DownloadEvents.ItemDeletedEvent(request.itemId));
    }
}
