/*
 * A player listener that simulates a click on the feed presenter's play-next button whenever the
 * current audio item changes. It ignores both the previous and the next task.
 */
package app.randomplay.ui;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayFeedPresenter;

import app.audio.player.AudioTask;
import app.player.callback.AudioPlayerListener;

public class PlayNextCallback extends AudioPlayerListener {
    public final RandomPlayFeedPresenter presenter;

    public PlayNextCallback(RandomPlayFeedPresenter presenter) {this.presenter = presenter;}

    @Override
    public void onItemChanged(AudioTask previous, AudioTask next) {
        presenter.btnPlayNext.performClick();
    }
}
