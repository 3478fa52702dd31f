/*
 * Copies each emission of the user's play-entity summaries into PlayDataManager.playItems,
 * replacing the old contents.
 */
package app.play.order;

import app.log2.SpaceShipLog;
import app.db.migration.entity.ItemIdRankEntity;

import java.util.List;

public class PlayListItemsConsumer implements io.reactivex.functions.Consumer<List<ItemIdRankEntity>> {
    public final PlayDataManager manager;

    public PlayListItemsConsumer(PlayDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(List<ItemIdRankEntity> itemIds) throws Exception {
        SpaceShipLog.d(PlayDataManager.TAG, "getFlowableAllPlayItems  itemIds size:  "+itemIds.size());
        // Clearing and refilling keeps the same list object, so the manager's lookups keep reading
        // the one shared list.
        manager.playItems.clear();
        manager.playItems.addAll(itemIds);
    }
}
