/*
 * Handles taps on the play button. It marks the view busy and toggles AudioPlayManager. It then
 * plays the Lottie animation that matches the new state, with a fresh LottieAnimatorListener that
 * clears busy when the animation ends.
 */
package app.audio.player;

import android.view.View;

import com.kuaishou.athena.business.audio.PlayerView;

public class PlayToggleClickListener implements View.OnClickListener {

    public final PlayerView playerView;

    public PlayToggleClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View view) {
        PlayerView.setBusy(playerView, true);
        AudioPlayManager.getInstance().toggle();
        // The state is read after toggle, so a player that is now playing gets the play-to-pause
        // animation.
        if (AudioPlayManager.getInstance().isPlaying()) {
            playerView.playLottieAnimationView.setAnimation("play_pause.json");
        } else {
            playerView.playLottieAnimationView.setAnimation("pause_play.json");
        }
        // Old listeners are dropped first so repeated taps don't stack end callbacks.
        playerView.playLottieAnimationView.removeAllAnimatorListeners();
        playerView.playLottieAnimationView.addAnimatorListener(new LottieAnimatorListener(this));
        playerView.playLottieAnimationView.setVisibility(View.VISIBLE);
        playerView.playLottieAnimationView.playAnimation();
    }
}
