/*
 * Routes the audio player's next and previous commands to the feed presenter by simulating clicks
 * on its play-next and play-back buttons, so they run the same handlers as a tap.
 */
package app.randomplay.ui;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayFeedPresenter;

import app.audio.player.RandomPlayAudioPlayer;

public class PlayControlCallback extends RandomPlayAudioPlayer.PlaybackListener {
    public final RandomPlayFeedPresenter presenter;

    public PlayControlCallback(RandomPlayFeedPresenter presenter) {this.presenter = presenter;}

    @Override
    public void onNext() {
        presenter.btnPlayNext.performClick();
    }

    @Override
    public void onPrev() {
        presenter.btnPlayBack.performClick();
    }
}
