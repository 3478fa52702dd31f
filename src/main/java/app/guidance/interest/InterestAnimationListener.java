package app.guidance.interest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.kuaishou.athena.business.guidance.presenter.InterestPresenter;

/**
 * Shows the check mark in the item's current checked state as its bounce starts.
 */
public class InterestAnimationListener extends AnimatorListenerAdapter {
  public final InterestPresenter presenter;

  public InterestAnimationListener(InterestPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    InterestPresenter.accessRefreshCheckedState(presenter);
  }
}
