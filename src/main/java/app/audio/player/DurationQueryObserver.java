/*
 * Receives the saved playback position for an item and uses it to build the AudioPlayer held by
 * RandomPlayAudioPlayer. On success it reads the stored duration row; on error it creates one.
 * Both paths end by emitting true on resultSubject.
 */
package app.audio.player;

import app.log2.SpaceShipLog;
import app.db.migration.entity.DurationEntity;
import app.db.migration.entity.PlayInfoEntity;
import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.subjects.SingleSubject;

public class DurationQueryObserver extends DisposableSingleObserver<DurationEntity> {
    public final RandomPlayAudioPlayer randomPlayAudioPlayer;
    public final PlayInfoEntity entity;
    public final long startPosition;
    public final String videoId;
    public final SingleSubject resultSubject;

    public DurationQueryObserver(RandomPlayAudioPlayer randomPlayAudioPlayer, PlayInfoEntity itemIfo, long startPosition, String videoId, SingleSubject resultSubject) {
        this.randomPlayAudioPlayer = randomPlayAudioPlayer;
        this.entity = itemIfo;
        this.startPosition = startPosition;
        this.videoId = videoId;
        this.resultSubject = resultSubject;
    }

    @Override
    public void onSuccess(@NonNull DurationEntity downloadEntity) {
        SpaceShipLog.d(RandomPlayAudioPlayer.TAG, "query DurationEntity");
        //如果位置快到末尾 就重头开始播
        entity.lastSeekTs = downloadEntity.curDuration;
        // With duration 300000 ms and curDuration 299000, the gap is 1000, which is ≤ 2000. The
        // saved position is therefore reset to 0, both in memory and in the repository.
        if (downloadEntity.duration - entity.lastSeekTs <= 2 * 1000) {
            entity.lastSeekTs = 0;
            downloadEntity.curDuration = 0;
            PlayEntityRepository.updateEntityCurDuration(entity, 0).subscribe();
        }

        // A positive startPosition from the caller wins, then the saved curDuration, then
        // resolveStartPosition when both are 0. For startPosition 0 and curDuration 45000, the
        // player starts at 45000.
        long startPos = downloadEntity.curDuration;
        if (startPosition > 0)
            startPos = startPosition;
        if (startPos == 0)
            startPos = randomPlayAudioPlayer.resolveStartPosition(entity);
        randomPlayAudioPlayer.player = new AudioPlayer(videoId, startPos);
        resultSubject.onSuccess(true);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // With no stored row, the position comes from resolveStartPosition and a new duration row
        // is inserted.
        SpaceShipLog.d(RandomPlayAudioPlayer.TAG, "not found DurationEntity");
        long startPos = randomPlayAudioPlayer.resolveStartPosition(entity);
        randomPlayAudioPlayer.player = new AudioPlayer(videoId, startPos);
        PlayEntityRepository.insertEntityDuration(entity).subscribe();
        // This path also emits true, so subscribers get the same result whether or not a row
        // existed.
        resultSubject.onSuccess(true);
    }
}
