/*
 * When the given animator finishes, removes the presenter's overlay layout from rootView and then
 * detaches all listeners from that animator, this one included.
 */
package app.play.binding;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.kuaishou.athena.business.play.presenter.PlayerDetailControllerPresenter;

import app.AnimationUtils2;

public class RemoveOverlayAnimatorListener extends AnimationUtils2.EmptyAnimatorListener {
    public final PlayerDetailControllerPresenter presenter;
    public final ObjectAnimator animator;

    public RemoveOverlayAnimatorListener(PlayerDetailControllerPresenter presenter, ObjectAnimator animator) {
        this.presenter = presenter;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // Both checks cover the cases where the root view is already unbound or no overlay exists
        // by the time the animation ends.
        if (presenter.rootView != null && PlayerDetailControllerPresenter.getOverlayLayout(presenter) != null) {
            presenter.rootView.removeView(PlayerDetailControllerPresenter.getOverlayLayout(presenter));
        }
        // Detaching the listeners means later runs of the same animator do not repeat this
        // removal.
        animator.removeAllListeners();
    }
}
