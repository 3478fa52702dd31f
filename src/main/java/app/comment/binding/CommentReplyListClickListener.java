/*
 * Reports a tap on a comment's reply list as a whole. It emits CLICK_REPLY_LIST_COMMENT tagged
 * with the parent comment, without the reply id that CommentReplyInfoClickListener adds.
 */
package app.comment.binding;

import android.view.View;

import com.kuaishou.athena.business.comment.presenter.CommentReplyListPresenter;
import com.kuaishou.athena.business.comment.signal.CommentControlSignal;

public class CommentReplyListClickListener implements View.OnClickListener {

  public final CommentReplyListPresenter presenter;

  public CommentReplyListClickListener(CommentReplyListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    if (presenter.commentControlSignal != null) {
      presenter.commentControlSignal.onNext(CommentControlSignal.CLICK_REPLY_LIST_COMMENT.setTag(presenter.comment));
      // reset runs once onNext returns, so observers must read the tag during that synchronous
      // delivery.
      CommentControlSignal.CLICK_REPLY_LIST_COMMENT.reset();
    }
  }

}
