/*
 * Opens the comment author's profile in UserDetailActivity after logging a FUNCTION_BUTTON task
 * with click_area user and the comment's passbackParam.
 */
package app.comment.binding;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.comment.presenter.CommentAuthorPresenter;
import com.kuaishou.athena.business.user.UserDetailActivity;

import app.log3.TaskEvent;

public class CommentUserProfileClickListener implements View.OnClickListener {
  public final CommentAuthorPresenter presenter;

  public CommentUserProfileClickListener(CommentAuthorPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    // item_id is added only when feedInfo is set, because CommentAuthorInjector leaves feedInfo
    // unset when the source lacks its name tag.
    if (presenter.feedInfo != null) {
      bundle.putString("item_id", presenter.feedInfo.itemId);
    }
    bundle.putString("passbackParam", presenter.comment.passbackParam);
    bundle.putString("click_area", "user");
    TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
    UserDetailActivity.start(presenter.getActivity(), presenter.comment.userId, null);
  }
}
