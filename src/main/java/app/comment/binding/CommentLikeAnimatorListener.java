/*
 * Swaps the like icon and its animation view around a like animation. The icon is hidden when the
 * animation starts, and when it ends the icon is shown again and the animation view is gone.
 */
package app.comment.binding;

import android.animation.Animator;
import android.view.View;

import com.kuaishou.athena.business.comment.presenter.CommentLikePresenter;

public class CommentLikeAnimatorListener implements Animator.AnimatorListener {
  public final CommentLikePresenter presenter;

  public CommentLikeAnimatorListener(CommentLikePresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Nothing is needed here: Android also delivers onAnimationEnd after a cancel, and that call
   * restores the icon.
   */
  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    presenter.likeIconView.setVisibility(View.VISIBLE);
    presenter.animationView.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }

  @Override
  public void onAnimationStart(Animator animation) {
    presenter.likeIconView.setVisibility(View.GONE);
  }
}
