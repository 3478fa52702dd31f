/*
 * Animator listener that calls dismissSafely on the dialog when the animation it listens to
 * finishes.
 */
package app.ui.widget;

import android.animation.Animator;

import app.util2.SimpleAnimatorListener;

public class ShowAnimatorListener extends SimpleAnimatorListener {
    public final AnimatedDialogFragment dialog;

    public ShowAnimatorListener(AnimatedDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationFinished(Animator animation) {
        this.dialog.dismissSafely();
    }
}
