/*
 * Handles a cancel click on the comment delete dialog by passing click area "cancel" and window
 * name WINDOW_COMMENT_DELETE to StringUtils2.sendBundle.
 */
package app.comment.binding;

import android.content.DialogInterface;

import com.kuaishou.athena.business.comment.presenter.CommentContentPresenter;

import app.helper.StringUtils2;

public class DeleteCancelClickListener implements DialogInterface.OnClickListener {
  public final CommentContentPresenter presenter;

  public DeleteCancelClickListener(CommentContentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // 测量点：取消删除
    StringUtils2.sendBundle(
        "click_area", "cancel", "WINDOW_COMMENT_DELETE");
  }
}
