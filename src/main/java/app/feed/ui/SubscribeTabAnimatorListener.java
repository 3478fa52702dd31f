/*
 * Keeps the subscribe tab's static icon INVISIBLE, holding its space, while the subscribe Lottie
 * animation runs. When the animation ends the icon reappears and animationSubscribeView goes GONE.
 */
package app.feed.ui;

import android.animation.Animator;
import android.view.View;

import com.kuaishou.athena.business.recommend.presenter.MainTabPresenter;

public class SubscribeTabAnimatorListener implements Animator.AnimatorListener {
    public final MainTabPresenter owner;

    public SubscribeTabAnimatorListener(MainTabPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.subscribeIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.subscribeIcon.setVisibility(View.VISIBLE);
        owner.animationSubscribeView.setVisibility(View.GONE);
    }

    /**
     * Cancel and repeat do nothing, so the swap back depends only on onAnimationEnd.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
