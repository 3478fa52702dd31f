/*
 * Swaps the user-recommend tab's icon for animationRecommendView while the animation runs. At
 * start the icon turns INVISIBLE so the layout keeps its size; at the end the icon is VISIBLE
 * again and the animation view is GONE.
 */
package app.feed.ui;

import android.animation.Animator;
import android.view.View;

import com.kuaishou.athena.business.recommend.presenter.MainTabPresenter;

public class UserRecommendTabAnimatorListener implements Animator.AnimatorListener {
    public final MainTabPresenter owner;

    public UserRecommendTabAnimatorListener(MainTabPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.userRecommendIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.userRecommendIcon.setVisibility(View.VISIBLE);
        owner.animationRecommendView.setVisibility(View.GONE);
    }

    /**
     * Cancel and repeat are left empty; only the end callback restores the icon.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
