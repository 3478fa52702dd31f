package app;

import android.animation.ValueAnimator;

/**
 * AnimatorUpdateListener that sets a view's Y translation to the animated value
 * plus a fixed pixel offset.
 */
public class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int offset;
    public final OvershootSlideInOnPreDraw owner;

    public OffsetUpdateListener(OvershootSlideInOnPreDraw owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator anim) {
        float animatedValue = ((Float) anim.getAnimatedValue()).floatValue();
        // Translation is the animated value shifted by offset: value 10, offset 40 gives 50.
        owner.target.setTranslationY(offset + animatedValue);
    }
}
