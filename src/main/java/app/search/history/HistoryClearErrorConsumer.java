/*
 * Logs a failure of the history delete in SearchHistoryManager.clearHistory, where it is attached
 * through doOnError, as a full stack trace under the tag gcc.
 */
package app.search.history;

import android.util.Log;

import app.log2.SpaceShipLog;

import io.reactivex.functions.Consumer;

public class HistoryClearErrorConsumer implements Consumer<Throwable> {

    public final SearchHistoryManager manager;

    public HistoryClearErrorConsumer(SearchHistoryManager manager) {

        this.manager = manager;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        SpaceShipLog.e("gcc", Log.getStackTraceString(t));
    }
}
