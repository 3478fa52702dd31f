/*
 * Logs an ITEM_SKIP_BUTTON task event with the current item id, then resumes playback through
 * AudioPlayManager unless the loading view is visible.
 */
package app.play.binding;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.play.presenter.PlayerDetailControllerPresenter;

import app.audio.player.AudioPlayManager;
import app.log3.TaskEvent;

public class SkipClickListener implements View.OnClickListener {
    public final PlayerDetailControllerPresenter presenter;

    public SkipClickListener(PlayerDetailControllerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", presenter.audioTask.playInfo.itemId);
        TaskEvent.sendTaskWithParams("ITEM_SKIP_BUTTON", bundle);
        // The event is sent before this check, so a click during loading is still logged but does
        // not resume playback.
        if (presenter.loadingContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        // Execution only gets here when loadingContainer is INVISIBLE or GONE.
        AudioPlayManager.getInstance().resume();
    }
}
