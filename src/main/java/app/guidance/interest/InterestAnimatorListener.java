/*
 * Puts the presenter's logoView back to normal scale and refreshes its checked state when an
 * animation ends or is cancelled. Start and repeat do nothing.
 */
package app.guidance.interest;

import android.animation.Animator;

import com.kuaishou.athena.business.guidance.presenter.InterestPresenter;

public class InterestAnimatorListener implements Animator.AnimatorListener {
  public final InterestPresenter presenter;
  public InterestAnimatorListener(InterestPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onAnimationStart(Animator animator) {
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // Resetting the scale here keeps the logo from staying at a partial size when the animation
    // stops.
    presenter.logoView.setScaleX(1f);
    presenter.logoView.setScaleY(1f);
    InterestPresenter.accessRefreshCheckedState(presenter);
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    // Android calls onAnimationEnd after onAnimationCancel, so on cancel these steps run twice.
    // They must stay repeatable.
    presenter.logoView.setScaleX(1f);
    presenter.logoView.setScaleY(1f);
    InterestPresenter.accessRefreshCheckedState(presenter);
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
  }
}
