package app.audio.player;

import app.db.migration.entity.PlayInfoEntity;
import app.log2.SpaceShipLog;

import io.reactivex.functions.Consumer;

/**
 * Keeps the row id the inserted item got.
 */
public class RankInsertConsumer implements Consumer<Long> {
    public final AudioPlayManager playerManager;
    public final int index;
    public final PlayInfoEntity entity;

    public RankInsertConsumer(AudioPlayManager playerManager, int index, PlayInfoEntity entity) {
        this.playerManager = playerManager;
        this.index = index;
        this.entity = entity;
    }

    @Override
    public void accept(Long insertId) {
        entity.id = insertId;
        SpaceShipLog.d(AudioPlayManager.TAG, "inserted " + entity.itemId + " at " + index + " rank " + entity.rank);
    }
}
