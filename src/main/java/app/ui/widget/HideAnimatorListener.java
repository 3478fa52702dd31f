/*
 * Animator listener that dismisses the dialog through dismissSafely once the animation it listens
 * to has finished.
 */
package app.ui.widget;

import android.animation.Animator;

import app.util2.SimpleAnimatorListener;

public class HideAnimatorListener extends SimpleAnimatorListener {
    public final AnimatedDialogFragment dialog;

    public HideAnimatorListener(AnimatedDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationFinished(Animator animation) {
        this.dialog.dismissSafely();
    }
}
