package app.audio.player;

import app.db.migration.entity.PlayInfoEntity;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Given how many items the user's list holds, gives the new item its rank for the insert position
 * and stores it.
 */
public class RankAssignFunction implements Function<Integer, SingleSource<Long>> {
    public final AudioPlayManager playerManager;
    public final int index;
    public final PlayInfoEntity entity;

    public RankAssignFunction(AudioPlayManager playerManager, int index, PlayInfoEntity entity) {
        this.playerManager = playerManager;
        this.index = index;
        this.entity = entity;
    }

    @Override
    public SingleSource<Long> apply(Integer size) {
        return AudioPlayManager.assignRank(playerManager, size, index, entity);
    }
}
