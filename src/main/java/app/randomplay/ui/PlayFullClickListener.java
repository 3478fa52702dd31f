/*
 * Handles the listen-in-full button. It loads the presenter's current playable, opens the full
 * player screen and, when there was a playable, reports a LISTEN_FULL task event with its item id
 * and passback parameter.
 */
package app.randomplay.ui;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.play.PlayerActivity;
import com.kuaishou.athena.business.randomplay.presenter.RandomPlayAudioPresenter;

import app.db.migration.entity.PlayInfoEntity;
import app.log3.TaskEvent;

public class PlayFullClickListener implements View.OnClickListener {

    public final RandomPlayAudioPresenter presenter;

    public PlayFullClickListener(final RandomPlayAudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        final PlayInfoEntity entity = RandomPlayAudioPresenter.accessCurrentPlayable(presenter);

        // entity may be null here. The load and the screen launch still run, and only the event is
        // skipped.
        RandomPlayAudioPresenter.accessLoadAudio(presenter, entity);

        PlayerActivity.start(presenter.getActivity());
        if (entity != null) {
            final Bundle bundle = new Bundle();
            bundle.putString("item_id", entity.itemId);
            bundle.putString("passbackParam", entity.passbackParam);
            TaskEvent.sendTaskWithParams("LISTEN_FULL", bundle);
        }
    }
}
