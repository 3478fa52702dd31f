/*
 * Error handler that writes the full stack trace of any failure to LogManager at level 16 under
 * the OrderPlayListFragment tag. It does not rethrow.
 */
package playlist.order.ui;

import android.util.Log;

import com.kuaishou.athena.business.play.playlist.order.OrderPlayListFragment;

import app.logging.LogManager;
import io.reactivex.functions.Consumer;

public class ErrorLogConsumer implements Consumer<Throwable> {
    public final OrderPlayListFragment fragment;

    public ErrorLogConsumer(OrderPlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogManager.log(16, Log.getStackTraceString(throwable), "OrderPlayListFragment");
    }
}
