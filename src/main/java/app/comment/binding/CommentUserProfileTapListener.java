/*
 * Logs a FUNCTION_BUTTON task with click_area user and the comment's passbackParam. It then starts
 * UserDetailActivity for the comment author's userId, with null as the third argument.
 */
package app.comment.binding;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.comment.presenter.CommentAuthorPresenter;
import com.kuaishou.athena.business.user.UserDetailActivity;

import app.log3.TaskEvent;

public class CommentUserProfileTapListener implements View.OnClickListener {
  public final CommentAuthorPresenter presenter;

  public CommentUserProfileTapListener(CommentAuthorPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    // feedInfo can be null here, since CommentAuthorInjector sets it only when the source carries
    // that name tag, so item_id is added only when the feed item exists.
    if (presenter.feedInfo != null) {
      bundle.putString("item_id", presenter.feedInfo.itemId);
    }
    bundle.putString("passbackParam", presenter.comment.passbackParam);
    bundle.putString("click_area", "user");
    TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
    UserDetailActivity.start(presenter.getActivity(), presenter.comment.userId, null);
  }
}
