/*
 * Applies a subscription record's play order to the player when the sync source looks it up. A
 * sort of 0 turns looping on; any other value turns it off.
 */
package app.feed.order;

import app.audio.player.AudioPlayManager;
import app.db.migration.entity.OrderPlayInfoEntity;
import app.util2.BaseSubscriber;

import io.reactivex.annotations.NonNull;

/**
 * 播放顺序变更
 */
public class PlayOrderSubscriber extends BaseSubscriber<OrderPlayInfoEntity> {
    private final SyncOrderSource owner;

    public PlayOrderSubscriber(SyncOrderSource syncOrderSource) {
        owner = syncOrderSource;
    }

    @Override
    public void onSuccess(@NonNull OrderPlayInfoEntity entity) {
        AudioPlayManager.getInstance().setLooping(entity.sort == 0);
    }

}
