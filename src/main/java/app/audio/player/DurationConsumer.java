/*
 * Copies a stored duration record onto the task's PlayInfoEntity, then asks PlayerView to redraw
 * progress for that task.
 */
package app.audio.player;

import com.kuaishou.athena.business.audio.PlayerView;

import app.db.migration.entity.DurationEntity;
import app.log2.SpaceShipLog;

import io.reactivex.functions.Consumer;

 public class DurationConsumer implements Consumer<DurationEntity> {

    public final AudioTask task;
    public final PlayerView playerView;

    public DurationConsumer(PlayerView playerView, AudioTask task) {
        this.playerView = playerView;
        this.task = task;
    }

    @Override
    public void accept(DurationEntity durationEntity) throws Exception {
        SpaceShipLog.d("PlayerView", Thread.currentThread() + "    durationEntity.curDuration   " + durationEntity.curDuration);
        // Both fields are written before updateProgressOf so the redraw reads the new position and
        // completion flag. The entity is changed in place, so every holder of the same entity sees
        // the new values.
        task.playInfo.curDuration = durationEntity.curDuration;
        task.playInfo.isComplete = durationEntity.isComplete;
        PlayerView.updateProgressOf(playerView, task);
    }

}
