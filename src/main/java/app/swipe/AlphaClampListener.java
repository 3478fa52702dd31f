/*
 * Sets the background image's alpha from a running animator for a spring-back owner, capping each
 * animated value at 1 before it is applied.
 */
package app.swipe;

import android.animation.ValueAnimator;

import com.kuaishou.athena.widget.swipe.SwipeDownMovement;

public class AlphaClampListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeDownMovement.SpringBack owner;

    public AlphaClampListener(SwipeDownMovement.SpringBack owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, and only the top is capped, so a value below 0 is
        // passed on unchanged.
        float alpha = Math.min(1.0f, ((Float) animation.getAnimatedValue()).floatValue());
        // Writes only when the value differs; for example, every frame past 1 caps to 1, so only
        // the first of them writes.
        if (alpha != this.owner.movement.backgroundImage.getAlpha()) {
            this.owner.movement.backgroundImage.setAlpha(alpha);
        }
    }
}
