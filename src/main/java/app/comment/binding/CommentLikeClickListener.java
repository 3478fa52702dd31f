/*
 * Handles a tap on the like control by passing a CommentLikeRunnable to Account.checkLoginAndRun;
 * the runnable toggles the like state of the presenter's comment.
 */
package app.comment.binding;

import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.comment.presenter.CommentLikePresenter;

public class CommentLikeClickListener implements View.OnClickListener {
  public final CommentLikePresenter presenter;

  public CommentLikeClickListener(CommentLikePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    Account.checkLoginAndRun(true, new CommentLikeRunnable(this));
  }
}
