/*
 * Hides the mine tab's static icon while its Lottie animation plays, using INVISIBLE so the tab
 * keeps its size. When the animation ends it restores the icon and sets animationMineView to GONE.
 */
package app.feed.ui;

import android.animation.Animator;
import android.view.View;

import com.kuaishou.athena.business.recommend.presenter.MainTabPresenter;

public class MineTabAnimatorListener implements Animator.AnimatorListener {
    public final MainTabPresenter owner;

    public MineTabAnimatorListener(MainTabPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.mineIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.mineIcon.setVisibility(View.VISIBLE);
        owner.animationMineView.setVisibility(View.GONE);
    }

    /**
     * Cancel and repeat are no-ops; only the end callback restores the icon.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
