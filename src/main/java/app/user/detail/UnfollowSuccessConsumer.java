/*
 * Mirrors FollowSuccessConsumer for unfollow: it shows the follow button, hides the unfollow
 * button and posts a UserFollowState with false for the user.
 */
package app.user.detail;

import android.view.View;

import com.velbeno.retrofit.model.ActionResponse;

import i.t.e.k.model.UserEvents.UserFollowState;
import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class UnfollowSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
    public final UnfollowClickListener listener;

    public UnfollowSuccessConsumer(UnfollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> response) throws Exception {
        listener.presenter.followView.setVisibility(View.VISIBLE);
        listener.presenter.unfollowView.setVisibility(View.GONE);
        // The event is posted after the views change, so subscribers get it once this screen
        // already shows the unfollowed state.
        EventBus.getDefault().post(new UserFollowState(listener.presenter.user.userId, false));
    }
}
