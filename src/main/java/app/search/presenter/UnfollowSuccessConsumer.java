/*
 * Runs after an unfollow request succeeds: it shows the follow button, hides the unfollow button
 * and posts a follow-state event for the user on the default EventBus.
 */
package app.search.presenter;

import com.velbeno.retrofit.model.ActionResponse;

import android.view.View;

import app.net.response.ApiResponse;
import i.t.e.k.model.UserEvents.UserFollowState;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

public class UnfollowSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
  public final SearchUserFollowClickListener clickListener;

  public UnfollowSuccessConsumer(SearchUserFollowClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void accept(ApiResponse<ActionResponse> response) throws Exception {
    clickListener.presenter.followView.setVisibility(View.VISIBLE);
    clickListener.presenter.unfollowView.setVisibility(View.GONE);

    // The event carries the user and false, matching the unfollow just done; the response body
    // itself is not read.
    EventBus.getDefault().post(new UserFollowState(clickListener.presenter.userModel.user, false));
  }
}
