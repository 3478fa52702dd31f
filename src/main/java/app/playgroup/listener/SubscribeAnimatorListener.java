/*
 * Animation listener for the subscribe button of the info header: when the animation ends or is
 * cancelled, the subscribe view is set to GONE and the name view asks for a new layout.
 */
package app.playgroup.listener;

import android.animation.Animator;
import android.view.View;

import com.kuaishou.athena.business.playgroup.presenter.PlayGroupDetailInfoPresenter;

public class SubscribeAnimatorListener implements Animator.AnimatorListener {

    public final PlayGroupDetailInfoPresenter presenter;

    public SubscribeAnimatorListener(PlayGroupDetailInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // GONE removes the view from layout, so requestLayout lets nameView be measured again
        // without it; cancel repeats this so both paths end in the same state.
        presenter.subscribeView.setVisibility(View.GONE);
        presenter.nameView.requestLayout();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        presenter.subscribeView.setVisibility(View.GONE);
        presenter.nameView.requestLayout();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

}
