/*
 * Handles a successful follow response by hiding the follow button, showing the unfollow button
 * and announcing the new followed state on the default EventBus.
 */
package app.user.detail;

import android.view.View;

import com.velbeno.retrofit.model.ActionResponse;

import i.t.e.k.model.UserEvents.UserFollowState;
import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class FollowSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
    public final FollowUserTask task;

    public FollowSuccessConsumer(FollowUserTask task) {
        this.task = task;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> response) throws Exception {
        task.clickListener.presenter.followView.setVisibility(View.GONE);
        task.clickListener.presenter.unfollowView.setVisibility(View.VISIBLE);
        // The event carries the user id and true, so other subscribers can update the same user;
        // the response body is not read.
        EventBus.getDefault().post(new UserFollowState(task.clickListener.presenter.user.userId, true));
    }
}
