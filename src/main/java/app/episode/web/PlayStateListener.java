/*
 * Keeps the presenter's play label in step with player callbacks. The label shows "播放中" (playing)
 * only when a source change is audio for this episode, or when the cover changes; it shows "播放"
 * (play) for any other source change and on errors. Progress updates change nothing.
 */
package app.episode.web;

import android.net.Uri;

import com.kuaishou.athena.business.episode.presenter.EpisodeDetailInfoPresenter;

import app.audio.player.AudioPlayManager;
import app.player.callback.AudioPlayerListener;

public class PlayStateListener extends AudioPlayerListener {
    public final EpisodeDetailInfoPresenter presenter;

    public PlayStateListener(EpisodeDetailInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSourceChanged(boolean isAudio, Uri source) {
        // All three must hold: the source is audio, the presenter has an episode, and the player's
        // current item has this episode's itemId; a null episode yields the play label instead of
        // failing.
        if (isAudio && this.presenter.episode != null && AudioPlayManager.getInstance().isCurrentItem(this.presenter.episode.itemId)) {
            this.presenter.playTextView.setText("播放中");
        } else {
            this.presenter.playTextView.setText("播放");
        }
    }

    @Override
    public void onCoverChanged(Uri cover) {
        // Any cover change sets the playing label, without checking which item the cover belongs
        // to.
        this.presenter.playTextView.setText("播放中");
    }

    @Override
    public void onProgress(float percent, long currentDuration, long totalDuration) {
    }

    @Override
    public void onError() {
        this.presenter.playTextView.setText("播放");
    }
}
