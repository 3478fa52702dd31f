/*
 * Handles a click on the comment input by passing a CommentInputLoginRunnable to
 * Account.checkLoginAndRun; that runnable reopens the reply dialog for this listener's presenter.
 */
package app.comment.binding;

import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.comment.presenter.CommentInputPresenter;

public class CommentInputClickListener implements View.OnClickListener {
  public final CommentInputPresenter presenter;

  public CommentInputClickListener(CommentInputPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    Account.checkLoginAndRun(true, new CommentInputLoginRunnable(this));
  }
}
