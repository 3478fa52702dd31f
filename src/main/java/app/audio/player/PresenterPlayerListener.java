/*
 * Keeps an AudioPresenter's play control in step with the shared player. Source and cover changes
 * choose between the loading state and the play icon, an error resets to the play icon, and
 * progress is only logged.
 */
package app.audio.player;

import android.net.Uri;

import com.kuaishou.athena.business.audio.AudioPresenter;

import app.log2.SpaceShipLog;
import app.player.callback.AudioPlayerListener;

public class PresenterPlayerListener extends AudioPlayerListener {

    public final AudioPresenter presenter;

    public PresenterPlayerListener(AudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSourceChanged(boolean replaying, Uri source) {
        // Loading appears only when the source is replaying and this presenter's item is the one
        // playing; any other source change shows the play icon.
        if (replaying && AudioPresenter.isCurrentPlaying(presenter)) {
            AudioPresenter.showLoadingOf(presenter, false, true);
        } else {
            AudioPresenter.showPlayIconOf(presenter, false, true);
        }
    }

    @Override
    public void onCoverChanged(Uri cover) {
        // Nothing changes when checkCollected returns false.
        if (AudioPresenter.checkCollected(presenter)) {
            AudioPresenter.showLoadingOf(presenter, false, true);
        }
    }

    @Override
    public void onError() {
        AudioPresenter.showPlayIconOf(presenter, false, false);
    }

    @Override
    public void onProgress(float progress, long currentSec, long bufferedSec) {
        SpaceShipLog.d("AudioPresenter  onUpdate  " + progress);
    }
}
