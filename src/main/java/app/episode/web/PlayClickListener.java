/*
 * Turns a click into a click on whichever of the presenter's play or playing icons is visible, and
 * updates the label to match.
 */
package app.episode.web;

import android.view.View;

import com.kuaishou.athena.business.episode.presenter.EpisodeDetailInfoPresenter;

public class PlayClickListener implements View.OnClickListener {
    public final EpisodeDetailInfoPresenter presenter;

    public PlayClickListener(EpisodeDetailInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // playView is tested first, so if both icons were visible only the play action would run;
        // if neither is visible the click does nothing.
        if (presenter.playView.getVisibility() == View.VISIBLE) {
            presenter.playView.callOnClick();
            // The label is changed after callOnClick, so it shows the state the tap asked for:
            // "播放中" (playing) after play, "播放" (play) after stopping.
            presenter.playTextView.setText("播放中");
        } else if (presenter.playingView.getVisibility() == View.VISIBLE) {
            presenter.playingView.callOnClick();
            presenter.playTextView.setText("播放");
        }
    }
}
