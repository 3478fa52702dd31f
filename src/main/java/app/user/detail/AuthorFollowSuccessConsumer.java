/*
 * Runs when the follow request for a recommended author succeeds. It enables the follow buttons
 * again, marks the item's user as followed and swaps the follow view for the unfollow view. It
 * then posts a UserFollowState of true on the default EventBus so other subscribers can update. It
 * reaches the presenter through the FollowRunnable and that runnable's listener.
 */
package app.user.detail;

import android.view.View;

import com.kuaishou.athena.business.user.presenter.UserRecommendAuthorPresenter;
import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;

import i.t.e.k.model.UserEvents.UserFollowState;
import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

public class AuthorFollowSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
  public final FollowRunnable followRunnable;

  public AuthorFollowSuccessConsumer(FollowRunnable followRunnable) {
    this.followRunnable = followRunnable;
  }

  @Override
  public void accept(ApiResponse<ActionResponse> response) throws Exception {
    // Undoes the disabling that FollowRunnable.run does before it sends the request.
    UserRecommendAuthorPresenter.enableFollowButtons(followRunnable.listener.presenter, true);
    followRunnable.listener.presenter.feedContext.item.userShare.user.followed = true;
    followRunnable.listener.presenter.followView.setVisibility(View.GONE);
    followRunnable.listener.presenter.unfollowView.setVisibility(View.VISIBLE);
    EventBus.getDefault().post(new UserFollowState(followRunnable.listener.presenter
            .feedContext.item.userShare.user.userId,true));
  }
}
