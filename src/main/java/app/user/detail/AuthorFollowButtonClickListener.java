/*
 * Handles a tap on a recommended author's follow button. It hands a FollowRunnable to the login
 * check, then logs a FOLLOW_BUTTON event for the author.
 */
package app.user.detail;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.user.presenter.UserRecommendAuthorPresenter;

public class AuthorFollowButtonClickListener implements View.OnClickListener {
  public final UserRecommendAuthorPresenter presenter;

  public AuthorFollowButtonClickListener(UserRecommendAuthorPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    Account.checkLoginAndRun(true, new FollowRunnable(this));
    Bundle bundle = new Bundle();
    bundle.putString("user_id",presenter.feedContext.item.userShare.user.userId);
    // Type 1 marks a follow; UnfollowButtonClickListener logs the same event name with type 0.
    bundle.putInt("type",1);
    TaskEvent.sendTaskWithParams("FOLLOW_BUTTON", bundle);
  }
}
