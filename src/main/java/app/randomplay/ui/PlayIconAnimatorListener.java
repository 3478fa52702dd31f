/*
 * Completes the play/pause icon swap that PlayToggleClickListener starts. When the Lottie
 * animation ends or is cancelled, it restores the static status icon, chosen by whether the
 * random-play player is playing, and hides the animation view.
 */
package app.randomplay.ui;

import android.animation.Animator;
import android.view.View;

import com.kuaishou.athena.R;

import app.audio.player.RandomPlayAudioPlayer;

public class PlayIconAnimatorListener implements Animator.AnimatorListener {

    public final PlayToggleClickListener toggleListener;

    public PlayIconAnimatorListener(final PlayToggleClickListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The player state is read when the animation ends, not at the tap, so the icon matches
        // the state at that moment.
        toggleListener.presenter.ivStatus.setImageResource(RandomPlayAudioPlayer.getInstance().isPlaying() ? R.drawable.Eyg : R.drawable.Uyg);
        toggleListener.presenter.ivStatus.setVisibility(View.VISIBLE);
        toggleListener.presenter.playLottieAnimationView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel does the same as end, so an animation cut short still leaves the static icon
        // visible.
        toggleListener.presenter.ivStatus.setImageResource(RandomPlayAudioPlayer.getInstance().isPlaying() ? R.drawable.Eyg : R.drawable.Uyg);
        toggleListener.presenter.ivStatus.setVisibility(View.VISIBLE);
        toggleListener.presenter.playLottieAnimationView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {// nothing to do
    }
}
