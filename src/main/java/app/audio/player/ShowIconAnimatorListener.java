/*
 * When the icon animation starts, hides the PlayerView icon and shows and plays the fly animation
 * in its place. MiniPlayerAnimatorListener's end handler does the reverse swap. Every other
 * callback comes from EmptyAnimatorListener.
 */
package app.audio.player;

import android.animation.Animator;
import android.view.View;

import app.AnimationUtils2;

public class ShowIconAnimatorListener extends AnimationUtils2.EmptyAnimatorListener {

    public final MiniPlayerIconAnimator iconAnimator;

    public ShowIconAnimatorListener(MiniPlayerIconAnimator miniPlayerIconAnimator) {
        this.iconAnimator = miniPlayerIconAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        iconAnimator.playerView.iconView.setVisibility(View.INVISIBLE);
        iconAnimator.playerView.flyAnimationView.setVisibility(View.VISIBLE);
        iconAnimator.playerView.flyAnimationView.playAnimation();
    }
}
