package app.audio.player;

import app.db.migration.entity.PlayInfoEntity;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.subjects.SingleSubject;

/**
 * Creates the player of an item at the position stored for it; an item near its end, or one
 * without a stored record, starts where resolveStartPosition says. The subject then starts the
 * preparing.
 */
public class HistoryPositionObserver extends DisposableSingleObserver<PlayInfoEntity> {
    /** A stored position this close to the end starts the item again. */
    public static final long RESTART_MARGIN_MS = 2000L;

    public final AudioPlayManager playerManager;
    public final PlayInfoEntity entity;
    public final String url;
    public final SingleSubject<Boolean> subject;

    public HistoryPositionObserver(AudioPlayManager playerManager, PlayInfoEntity entity, String url, SingleSubject<Boolean> subject) {
        this.playerManager = playerManager;
        this.entity = entity;
        this.url = url;
        this.subject = subject;
    }

    @Override
    public void onSuccess(PlayInfoEntity stored) {
        long start = stored.curDuration;
        if (stored.duration > 0 && stored.duration - start <= RESTART_MARGIN_MS) {
            start = 0;
        }
        if (start <= 0) {
            start = playerManager.resolveStartPosition(entity);
        }
        entity.lastSeekTs = start;
        playerManager.player = new AudioPlayer(url, start);
        subject.onSuccess(true);
        dispose();
    }

    @Override
    public void onError(Throwable e) {
        playerManager.player = new AudioPlayer(url, playerManager.resolveStartPosition(entity));
        subject.onSuccess(true);
        dispose();
    }
}
