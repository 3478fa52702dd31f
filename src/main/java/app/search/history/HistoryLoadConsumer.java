/*
 * Handles rows delivered on the main scheduler by SearchHistoryManager.loadHistory: installs them
 * as the manager's in-memory history, then posts a Placeholder event on the default EventBus.
 */
package app.search.history;

import app.db.migration.entity.SearchHistoryEntity;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import search.flag.Placeholder;

import java.util.List;

public class HistoryLoadConsumer implements Consumer<List<SearchHistoryEntity>> {

    public final SearchHistoryManager manager;

    public HistoryLoadConsumer(SearchHistoryManager manager) {

        this.manager = manager;
    }

    @Override
    public void accept(List<SearchHistoryEntity> t) throws Exception {
        manager.historyList = t;
        // Runs after the assignment, so an empty result is swapped for a fresh list before the
        // event goes out.
        manager.ensureHistoryList();
        EventBus.getDefault().post(new Placeholder());
    }
}
