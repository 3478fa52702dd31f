/*
 * Success handler for a delete-all operation. It ignores the emitted Integer, posts a
 * DownloadClearedEvent on the default EventBus and logs the result at level 16.
 */
package playlist.order.ui;

import com.kuaishou.athena.business.play.playlist.order.OrderPlayListFragment;

import app.download.event.DownloadEvents;
import app.logging.LogManager;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

public class DeleteAllConsumer implements Consumer<Integer> {
    public final OrderPlayListFragment orderPlayListFragment;

    public DeleteAllConsumer(OrderPlayListFragment orderPlayListFragment) {
        this.orderPlayListFragment = orderPlayListFragment;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        EventBus.getDefault().post(new DownloadEvents.DownloadClearedEvent());
        LogManager.log(16, "delete all ok", "OrderPlayListFragment");
    }
}
