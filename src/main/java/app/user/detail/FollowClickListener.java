/*
 * Opens the same follow/fans screen as the fans listener, but with the flag set to true. It passes
 * the follow count, narrowed to int, and the presenter's user id.
 */
package app.user.detail;

import android.view.View;

import com.kuaishou.athena.business.mine.FollowFansActivity;
import com.kuaishou.athena.business.user.presenter.UserDetailInfoPresenter;

public class FollowClickListener implements View.OnClickListener {

  public final UserDetailInfoPresenter owner;

  public FollowClickListener(UserDetailInfoPresenter owner) { this.owner = owner; }

  @Override
  public void onClick(View v) {
    if (owner.getActivity() != null) {
      FollowFansActivity.start(owner.getActivity(), true, (int) owner.user.followCnt, owner.user.userId);
    }
  }
}
