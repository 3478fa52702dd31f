package app;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Starts an {@code ObjectAnimator} once, right before the {@code View} is next
 * drawn, and then stops listening.
 */
public final class StartAnimatorOnPreDraw implements ViewTreeObserver.OnPreDrawListener {

	public final View view;
	public final ObjectAnimator animator;

	public StartAnimatorOnPreDraw(View view, ObjectAnimator animator) {
		this.view = view;
		this.animator = animator;
	}

	@Override
	public boolean onPreDraw() {
		// Removed before starting so the animator starts only once, even if another pre-draw pass
		// follows.
		view.getViewTreeObserver().removeOnPreDrawListener(this);
		animator.start();
		// Skips this frame so the first visible frame already reflects the animator's start
		// values.
		return false;
	}
}
