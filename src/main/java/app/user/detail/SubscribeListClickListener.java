/*
 * Opens the subscription list for the presenter's user, passing false as the last flag. It does
 * this only while the presenter still has an activity to start it from.
 */
package app.user.detail;

import android.view.View;

import com.kuaishou.athena.business.subscribe.SubscribeListActivity;
import com.kuaishou.athena.business.user.presenter.UserDetailInfoPresenter;

public class SubscribeListClickListener implements View.OnClickListener {

  public final UserDetailInfoPresenter owner;

  public SubscribeListClickListener(UserDetailInfoPresenter owner) { this.owner = owner; }

  @Override
  public void onClick(View v) {
    if (owner.getActivity() != null) {
      SubscribeListActivity.start(owner.getActivity(), owner.user.userId, false);
    }
  }
}
