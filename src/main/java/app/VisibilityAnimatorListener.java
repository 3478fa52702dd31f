package app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Sets view visibility to {@link View#VISIBLE} when the animation starts and
 * {@link View#INVISIBLE} when it ends, resetting the view alpha to 1.
 */
public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

	public final View view;

	public VisibilityAnimatorListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		view.setVisibility(View.INVISIBLE);
		// Alpha is reset so a fade-out animation leaves the view fully opaque the next time it is
		// shown.
		view.setAlpha(1);
	}
}
