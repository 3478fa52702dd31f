/*
 * Handles a tap on a user result's follow control: it logs the tap with the user id and type 0,
 * then sends an unfollow request.
 */
package app.search.presenter;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.search.presenter.SearchUserPresenter;

import app.log3.TaskEvent;

public class SearchUserFollowClickListener implements View.OnClickListener {
  public final SearchUserPresenter presenter;

  public SearchUserFollowClickListener(SearchUserPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View view) {
    Bundle bundle = new Bundle();
    bundle.putString("user_id", presenter.userModel.user.userId);
    bundle.putInt("type", 0);
    TaskEvent.sendTaskWithParams("FOLLOW_BUTTON", bundle);

    // Success updates the two buttons and posts a follow-state event; failure goes to the shared
    // network error display.
    KwaiApp.getApiService().unfollow(presenter.userModel.user.userId)
            .subscribe(new UnfollowSuccessConsumer(this), new UnfollowErrorConsumer(this));
  }
}
