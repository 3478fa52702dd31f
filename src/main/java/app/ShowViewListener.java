/*
 * Animator listener that makes its target view VISIBLE as soon as an animation starts, so the view
 * is shown for the whole animation.
 */
package app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ShowViewListener extends AnimatorListenerAdapter {
    public final View target;

    public ShowViewListener(View view) {
        target = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        target.setVisibility(View.VISIBLE);
    }
}
