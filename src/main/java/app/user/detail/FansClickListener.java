/*
 * Opens the follow/fans list in fans mode (false flag) for the presenter's user, passing the fans
 * count narrowed to int.
 */
package app.user.detail;

import android.view.View;

import com.kuaishou.athena.business.mine.FollowFansActivity;
import com.kuaishou.athena.business.user.presenter.UserDetailInfoPresenter;

public class FansClickListener implements View.OnClickListener {

  public final UserDetailInfoPresenter owner;

  public FansClickListener(UserDetailInfoPresenter owner) { this.owner = owner; }

  @Override
  public void onClick(View v) {
    // Once the presenter has no activity, the tap does nothing.
    if (owner.getActivity() != null) {
      FollowFansActivity.start(owner.getActivity(), false, (int) owner.user.fansCnt, owner.user.userId);
    }
  }
}
