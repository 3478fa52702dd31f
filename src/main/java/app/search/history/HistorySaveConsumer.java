/*
 * Success callback for the delete-then-insert chain in SearchHistoryManager.addHistory; it
 * receives each value the concatenated chain emits and does nothing with it.
 */
package app.search.history;

import io.reactivex.functions.Consumer;

public class HistorySaveConsumer implements Consumer<Object> {

    public final SearchHistoryManager manager;

    public HistorySaveConsumer(SearchHistoryManager manager) {

        this.manager = manager;
    }

    @Override
    public void accept(Object t) throws Exception {
    }
}
