/*
 * Drives the play button around a Lottie toggle animation. The static icon hides while the
 * animation runs. When the animation ends or is cancelled, the icon is reset from whether
 * AudioPlayManager is now playing and the Lottie view is hidden. Only the end clears the busy flag
 * that PlayToggleClickListener set.
 */
package app.audio.player;

import android.animation.Animator;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.PlayerView;

public class LottieAnimatorListener implements Animator.AnimatorListener {

    public final PlayToggleClickListener toggleListener;

    public LottieAnimatorListener(PlayToggleClickListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        toggleListener.playerView.playIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        toggleListener.playerView.playIcon.setImageResource(AudioPlayManager.getInstance().isPlaying() ? R.drawable.Jyg : R.drawable.Kyg);
        toggleListener.playerView.playIcon.setVisibility(View.VISIBLE);
        toggleListener.playerView.playLottieAnimationView.setVisibility(View.INVISIBLE);
        PlayerView.setBusy(toggleListener.playerView, false);
    }

    /**
     * Cancel restores the icon and hides the Lottie view just like end, but leaves the view's busy
     * flag set.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        toggleListener.playerView.playIcon.setImageResource(AudioPlayManager.getInstance().isPlaying() ? R.drawable.Jyg : R.drawable.Kyg);
        toggleListener.playerView.playIcon.setVisibility(View.VISIBLE);
        toggleListener.playerView.playLottieAnimationView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
