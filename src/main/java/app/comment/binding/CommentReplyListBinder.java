/*
 * Binds the sub-comment LinearLayout of a reply-list row to CommentReplyListPresenter and clears
 * it on unbind. A second unbind throws IllegalStateException.
 */
package app.comment.binding;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.comment.presenter.CommentReplyListPresenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CommentReplyListBinder implements Unbinder {

  public CommentReplyListPresenter target;

  @UiThread
  public CommentReplyListBinder(CommentReplyListPresenter target, View source) {
    this.target = target;

    // This lookup is required, so a layout without the id fails the bind rather than leaving
    // mSubCommentContainer null.
    target.mSubCommentContainer = Utils.findRequiredViewAsType(source, R.id.yNg, "field 'mSubCommentContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReplyListPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubCommentContainer = null;
  }
}
