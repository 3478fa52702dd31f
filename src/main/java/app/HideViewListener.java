/*
 * Animator listener that sets its target view INVISIBLE when an animation ends, so the view stays
 * hidden but keeps its layout space.
 */
package app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideViewListener extends AnimatorListenerAdapter {
    public final View target;
    public HideViewListener(View view) {
        target = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        target.setVisibility(View.INVISIBLE);
    }
}
