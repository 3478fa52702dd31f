/*
 * Logs a failure of the history read in SearchHistoryManager.loadHistory as a full stack trace
 * under the tag gcc; the in-memory history is left as it was.
 */
package app.search.history;

import android.util.Log;

import app.log2.SpaceShipLog;

import io.reactivex.functions.Consumer;

public class HistoryLoadErrorConsumer implements Consumer<Throwable> {

    public final SearchHistoryManager manager;

    public HistoryLoadErrorConsumer(SearchHistoryManager manager) {

        this.manager = manager;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        SpaceShipLog.e("gcc", Log.getStackTraceString(t));
    }
}
