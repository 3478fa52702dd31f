/*
 * Feeds each Float frame of an animator into the down-swipe movement as an offset, clearing the
 * movement's swiping flag first.
 */
package app.swipe;

import android.animation.ValueAnimator;

import com.kuaishou.athena.widget.swipe.SwipeDownMovement;

public class SwipeValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeDownMovement movement;

    public SwipeValueListener(SwipeDownMovement movement) {
        this.movement = movement;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Null animators and non-Float values are ignored, so nothing changes on those frames.
        if (animation != null && (animation.getAnimatedValue() instanceof Float)) {
            this.movement.swiping = false;
            SwipeDownMovement.applyOffset(this.movement, ((Float) animation.getAnimatedValue()).floatValue());
        }
    }
}
