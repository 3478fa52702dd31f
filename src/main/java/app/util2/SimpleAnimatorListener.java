package app.util2;

import android.animation.Animator;

/**
 * An animator listener that needs only the end: onAnimationFinished runs when the animation ends
 * (a cancelled animation ends too).
 */
public abstract class SimpleAnimatorListener implements Animator.AnimatorListener {

    public abstract void onAnimationFinished(Animator animation);

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationFinished(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
