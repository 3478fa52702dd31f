/*
 * Close-button handler for the video presenter. It logs a CLOSE task event with whether playback
 * ended and the player's current position under the key duration. It then triggers the activity's
 * back navigation if the presenter still has an activity.
 */
package app.video.player;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.video.presenter.VideoMediaPlayerPresenter;

import app.log3.TaskEvent;

public class CloseClickListener implements View.OnClickListener {
    public final VideoMediaPlayerPresenter owner;

    public CloseClickListener(final VideoMediaPlayerPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Bundle params = new Bundle();
        params.putBoolean("is_play_end", VideoMediaPlayerPresenter.isPlayEnd(this.owner));
        params.putLong("duration", this.owner.mediaPlayer.getCurrentPosition());
        TaskEvent.sendTaskWithParams("CLOSE", params);
        // The event is sent before this check, so it fires even when no activity is available.
        if (this.owner.getActivity() != null) {
            this.owner.getActivity().onBackPressed();
        }
    }
}
