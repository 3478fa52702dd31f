/*
 * Swaps the static like view and the animation view around the like animation. The static view
 * hides when the animation starts. When the animation ends or is cancelled, the static view comes
 * back and the animation view is hidden.
 */
package app.user.detail;

import android.animation.Animator;
import android.view.View;

import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;

public class LikeAnimatorListener implements Animator.AnimatorListener {
    public final UserRecommendActionBarPresenter presenter;

    public LikeAnimatorListener(UserRecommendActionBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel restores the same state as end, so an interrupted animation never leaves likeView
        // hidden.
        presenter.likeView.setVisibility(View.VISIBLE);
        presenter.animationView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        presenter.likeView.setVisibility(View.VISIBLE);
        presenter.animationView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        presenter.likeView.setVisibility(View.GONE);
    }
}
