/*
 * Swaps the home tab between its static icon and a Lottie view. The icon is INVISIBLE while the
 * animation plays, which keeps its layout space; when the animation ends the icon returns and the
 * animation view is removed from layout with GONE.
 */
package app.feed.ui;

import android.animation.Animator;
import android.view.View;

import com.kuaishou.athena.business.recommend.presenter.MainTabPresenter;

public class HomeTabAnimatorListener implements Animator.AnimatorListener {
    public final MainTabPresenter owner;

    public HomeTabAnimatorListener(MainTabPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.homeRecommendIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.homeRecommendIcon.setVisibility(View.VISIBLE);
        owner.animationHomeView.setVisibility(View.GONE);
    }

    /**
     * Cancel and repeat need no work here; the icon comes back only through onAnimationEnd.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
