/*
 * Callback handed to the login check; when run, it calls the static
 * CommentInputPresenter.reopenReplyDialog with the presenter held by the click listener.
 */
package app.comment.binding;

import com.kuaishou.athena.business.comment.presenter.CommentInputPresenter;

public class CommentInputLoginRunnable implements Runnable {
  public final CommentInputClickListener clickListener;

  public CommentInputLoginRunnable(CommentInputClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void run() {
    CommentInputPresenter.reopenReplyDialog(clickListener.presenter);
  }
}
