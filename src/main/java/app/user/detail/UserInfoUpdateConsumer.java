/*
 * Applies a freshly received User to the presenter. It copies the follow, fans and subscribe
 * counts into the held user, then writes them as text into the three count views.
 */
package app.user.detail;

import com.kuaishou.athena.business.user.presenter.UserDetailInfoPresenter;
import com.kuaishou.athena.model.User;

import io.reactivex.functions.Consumer;

public class UserInfoUpdateConsumer implements Consumer<User> {

  public final UserDetailInfoPresenter owner;

  public UserInfoUpdateConsumer(UserDetailInfoPresenter owner) { this.owner = owner; }

  @Override
  public void accept(User data) throws Exception {
    owner.user.followCnt = data.followCnt;
    owner.user.fansCnt = data.fansCnt;
    owner.user.subscribeCnt = data.subscribeCnt;
    // The views are filled from the updated owner fields, which now match data.
    owner.subscribeCountView.setText(String.valueOf(owner.user.subscribeCnt));
    owner.followCountView.setText(String.valueOf(owner.user.followCnt));
    owner.fansCountView.setText(String.valueOf(owner.user.fansCnt));
  }
}
