/*
 * Reports a tap on one reply inside a comment's reply list. It emits CLICK_REPLY_LIST_COMMENT,
 * tagged with the parent comment and carrying the tapped reply's cmtId as extra. Nothing is
 * emitted when the presenter has no signal subject.
 */
package app.comment.binding;

import android.view.View;

import com.kuaishou.athena.business.comment.presenter.CommentReplyListPresenter;
import com.kuaishou.athena.business.comment.signal.CommentControlSignal;
import com.kuaishou.athena.model.CommentInfo;

public class CommentReplyInfoClickListener implements View.OnClickListener {

  public final CommentReplyListPresenter presenter;
  public final CommentInfo commentInfo;

  public CommentReplyInfoClickListener(CommentReplyListPresenter presenter, CommentInfo commentInfo) {
    this.presenter = presenter;
    this.commentInfo = commentInfo;
  }

  @Override
  public void onClick(View v) {
    if (presenter.commentControlSignal != null) {
      presenter.commentControlSignal.onNext(
              CommentControlSignal.CLICK_REPLY_LIST_COMMENT.setTag(presenter.comment).setExtra(commentInfo.cmtId));
      // The signal is a shared static value, and reset runs as soon as onNext returns. A
      // PublishSubject delivers to its observers on this thread, so they see the tag and extra
      // during that call.
      CommentControlSignal.CLICK_REPLY_LIST_COMMENT.reset();
    }
  }

}
