/*
 * Hides the status icon while an animation runs. On end or cancel, it shows the icon again, with
 * one drawable when AudioPlayManager reports playing and another otherwise, and hides the Lottie
 * view. Only the end path clears the presenter's user-toggled flag.
 */
package app.play.binding;

import android.animation.Animator;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.PlayerDetailControllerPresenter;

import app.audio.player.AudioPlayManager;

public class StatusAnimatorListener implements Animator.AnimatorListener {
    public final PlayerDetailControllerPresenter presenter;

    public StatusAnimatorListener(PlayerDetailControllerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        presenter.ivStatus.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The drawable is chosen from the player state at the moment the animation ends, not when
        // it started.
        presenter.ivStatus.setImageResource(AudioPlayManager.getInstance().isPlaying() ? R.drawable.Syg : R.drawable.Tyg);
        presenter.ivStatus.setVisibility(View.VISIBLE);
        presenter.playLottieAnimationView.setVisibility(View.INVISIBLE);
        // Clearing the flag lets PlayerCallback.onSourceChanged update the icon again.
        PlayerDetailControllerPresenter.setUserToggled(presenter, false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancel restores the same views but leaves userToggled set, so onSourceChanged keeps
        // skipping icon updates until something clears the flag.
        presenter.ivStatus.setImageResource(AudioPlayManager.getInstance().isPlaying() ? R.drawable.Syg : R.drawable.Tyg);
        presenter.ivStatus.setVisibility(View.VISIBLE);
        presenter.playLottieAnimationView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
