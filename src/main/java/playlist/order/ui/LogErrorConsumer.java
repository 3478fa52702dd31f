package playlist.order.ui;

import android.util.Log;

import app.logging.LogManager;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed save of the sort order; the list stays as it is.
 */
public class LogErrorConsumer implements Consumer<Throwable> {
    public final SortOptionListener listener;

    public LogErrorConsumer(SortOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogManager.log(16, Log.getStackTraceString(throwable), "OrderPlayListFragment");
    }
}
