/*
 * Replaces the audio play manager's shared play queue with the received tasks. It then passes the
 * given entity to the manager's contains call and loads it.
 */
package app.randomplay.ui;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayAudioPresenter;

import app.CollectionUtils;
import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.db.migration.entity.PlayInfoEntity;

import java.util.List;

import io.reactivex.functions.Consumer;

public class PlayQueueConsumer implements Consumer<List<AudioTask>> {

    public final RandomPlayAudioPresenter presenter;
    public final PlayInfoEntity entity;

    public PlayQueueConsumer(final RandomPlayAudioPresenter presenter, final PlayInfoEntity entity) {
        this.presenter = presenter;
        this.entity = entity;
    }

    @Override
    public void accept(List<AudioTask> list) throws Exception {
        // The queue is cleared first, so a list that CollectionUtils counts as empty leaves it
        // empty rather than keeping the old tasks.
        AudioPlayManager.getInstance().playQueue.clear();
        if (!CollectionUtils.isEmpty(list)) {
            AudioPlayManager.getInstance().playQueue.addAll(list);
        }

        AudioPlayManager.getInstance().contains(entity);
        // The entity is loaded whether or not the received list had any tasks.
        AudioPlayManager.getInstance().load(entity);
    }
}
