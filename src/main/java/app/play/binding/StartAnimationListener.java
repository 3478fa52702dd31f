/*
 * Chains animations: when the animator it listens to ends, it starts the presenter's animator set,
 * obtained through getAnimatorSet.
 */
package app.play.binding;

import android.animation.Animator;

import com.kuaishou.athena.business.play.presenter.PlayerDetailControllerPresenter;

import app.AnimationUtils2;

public class StartAnimationListener extends AnimationUtils2.EmptyAnimatorListener {
    public final PlayerDetailControllerPresenter presenter;

    public StartAnimationListener(PlayerDetailControllerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // This runs on every end of the listened animator, so the set starts again each time that
        // animator completes.
        PlayerDetailControllerPresenter.getAnimatorSet(presenter).start();
    }
}
