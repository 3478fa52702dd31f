/*
 * Animator listener that makes its view VISIBLE once the animation starts, so a view hidden by
 * SwipeManager fades in from alpha 0.
 */
package app.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowViewListener extends AnimatorListenerAdapter {
    public final SwipeManager manager;
    public final View view;

    public ShowViewListener(SwipeManager manager, View view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.view.setVisibility(View.VISIBLE);
    }
}
