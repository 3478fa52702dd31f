/*
 * Spins the loading view by applying each animator frame's Integer value as its rotation in
 * degrees, so an animator running 0 to 360 gives one full turn. The animator must produce Integer
 * values, or the cast fails.
 */
package app.audio.player;

import android.animation.ValueAnimator;

import com.kuaishou.athena.business.audio.PlayerView;

public class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlayerView playerView;

    public RotationUpdateListener(PlayerView playerView) {
        this.playerView = playerView;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int rotation = (Integer) valueAnimator.getAnimatedValue();
        playerView.loadingView.setRotation(rotation);
    }
}
