/*
 * Toggles random-play playback on tap and covers the status icon with a Lottie animation of the
 * change. PlayIconAnimatorListener restores the icon when the animation finishes.
 */
package app.randomplay.ui;

import android.view.View;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayAudioPresenter;

import app.audio.player.RandomPlayAudioPlayer;

public class PlayToggleClickListener implements View.OnClickListener {

    public final RandomPlayAudioPresenter presenter;

    public PlayToggleClickListener(final RandomPlayAudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.ivStatus.setVisibility(View.INVISIBLE);
        RandomPlayAudioPlayer.getInstance().toggle();

        // isPlaying is read after toggle, so the new state picks the file: if the player is now
        // playing, the pause animation plays.
        presenter.playLottieAnimationView.setAnimation(RandomPlayAudioPlayer.getInstance().isPlaying() ? "random_play_pause.json" : "random_play_start.json");
        // Old listeners are removed so repeated taps do not stack several end handlers on one
        // view.
        presenter.playLottieAnimationView.removeAllAnimatorListeners();
        presenter.playLottieAnimationView.addAnimatorListener(new PlayIconAnimatorListener(this));
        presenter.playLottieAnimationView.setVisibility(View.VISIBLE);
        presenter.playLottieAnimationView.playAnimation();
    }
}
