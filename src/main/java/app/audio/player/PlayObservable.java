package app.audio.player;

import app.db.migration.entity.PlayInfoEntity;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Plays the stored record of an item: from startPosition when one is given, else from its stored
 * position.
 */
public class PlayObservable extends DisposableSingleObserver<PlayInfoEntity> {
    public final AudioPlayManager playerManager;
    public final long startPosition;
    public final PlayInfoEntity entity;

    public PlayObservable(AudioPlayManager playerManager, long startPosition, PlayInfoEntity entity) {
        this.playerManager = playerManager;
        this.startPosition = startPosition;
        this.entity = entity;
    }

    @Override
    public void onSuccess(PlayInfoEntity stored) {
        playerManager.playFromPosition(stored, startPosition > 0 ? startPosition : stored.curDuration);
        dispose();
    }

    @Override
    public void onError(Throwable e) {
        playerManager.playFromPosition(entity, startPosition);
        dispose();
    }
}
