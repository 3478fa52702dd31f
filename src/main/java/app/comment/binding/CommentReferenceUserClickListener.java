/*
 * Logs the same item_card FUNCTION_BUTTON task as the reference click, then opens the profile
 * screen of the user attached to the referenced feed item.
 */
package app.comment.binding;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.comment.presenter.CommentReferencePresenter;
import com.kuaishou.athena.business.user.UserDetailActivity;

import app.log3.TaskEvent;

public class CommentReferenceUserClickListener implements View.OnClickListener {
  public final CommentReferencePresenter presenter;

  public CommentReferenceUserClickListener(CommentReferencePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    bundle.putString("item_id", presenter.feedInfo.itemId);
    bundle.putString("click_area", "item_card");
    bundle.putString("passbackParam", presenter.feedInfo.getTitle());
    TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
    // The user id and passback value come from the feed's userShare, not from the comment being
    // shown.
    UserDetailActivity.start(presenter.getActivity(), presenter.feedInfo.userShare.user.userId, presenter.feedInfo.userShare.passbackParam);
  }
}
