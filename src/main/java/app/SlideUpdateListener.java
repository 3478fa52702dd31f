package app;

import android.animation.ValueAnimator;

/**
 * AnimatorUpdateListener that slides a view along the Y axis as the animator runs,
 * used by {@link SlideInOnPreDraw} to animate the view into position.
 */
public class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SlideInOnPreDraw owner;

    public SlideUpdateListener(SlideInOnPreDraw owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator anim) {
        // Animator values are floats from target down to 0.
        float translationY = ((Float) anim.getAnimatedValue()).floatValue();
        // Writes the owner's view on each frame.
        owner.view.setTranslationY(translationY);
    }
}
