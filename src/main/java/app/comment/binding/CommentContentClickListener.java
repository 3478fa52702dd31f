/*
 * Handles a tap on a comment's content by handing Account.checkLoginAndRun, with true, a
 * CommentReplyDialogOpener that opens the reply input for this presenter's comment.
 */
package app.comment.binding;

import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.comment.presenter.CommentContentPresenter;

public class CommentContentClickListener implements View.OnClickListener {
  public final CommentContentPresenter presenter;

  public CommentContentClickListener(CommentContentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    Account.checkLoginAndRun(true, new CommentReplyDialogOpener(this));
  }
}
