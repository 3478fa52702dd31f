/*
 * Error callback for the save chain in addHistory: logs the stack trace under the tag gcc, while
 * the in-memory list keeps the new entry even though the write failed.
 */
package app.search.history;

import android.util.Log;

import app.log2.SpaceShipLog;

import io.reactivex.functions.Consumer;

public class HistorySaveErrorConsumer implements Consumer<Throwable> {

    public final SearchHistoryManager manager;

    public HistorySaveErrorConsumer(SearchHistoryManager manager) {

        this.manager = manager;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        SpaceShipLog.e("gcc", Log.getStackTraceString(t));
    }
}
