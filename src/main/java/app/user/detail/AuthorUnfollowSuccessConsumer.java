/*
 * Runs on the success path of the unfollow request that UnfollowButtonClickListener sends, and
 * puts the author card back into its not-followed state.
 */
package app.user.detail;

import android.view.View;

import com.kuaishou.athena.business.user.presenter.UserRecommendAuthorPresenter;
import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;

import i.t.e.k.model.UserEvents.UserFollowState;
import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

/**
 * Counterpart of AuthorFollowSuccessConsumer for unfollow. It clears followed, shows the follow view
 * again and posts false for this user id.
 */
public class AuthorUnfollowSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
  public final UnfollowButtonClickListener listener;

  public AuthorUnfollowSuccessConsumer(UnfollowButtonClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void accept(ApiResponse<ActionResponse> response) throws Exception {
    // Re-enables the buttons that UnfollowButtonClickListener.onClick disabled before sending the
    // request, so the card can be tapped again.
    UserRecommendAuthorPresenter.enableFollowButtons(listener.presenter, true);
    // The flag is written on the item's own user model, the same object the follow path sets to
    // true, so later reads of followed see the new state.
    listener.presenter.feedContext.item.userShare.user.followed = false;
    listener.presenter.followView.setVisibility(View.VISIBLE);
    listener.presenter.unfollowView.setVisibility(View.GONE);
    EventBus.getDefault().post(new UserFollowState(listener.presenter
            .feedContext.item.userShare.user.userId,false));
  }
}
