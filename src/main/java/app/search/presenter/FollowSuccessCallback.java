/*
 * Success consumer of the follow request subscribed in FollowTask. It reaches the presenter
 * through task.listener, hides followView, shows unfollowView, then posts a UserFollowState for
 * that user with true on the default EventBus so other subscribers can update the same user.
 */
package app.search.presenter;

import android.view.View;

import i.t.e.k.model.UserEvents.UserFollowState;

import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class FollowSuccessCallback implements Consumer<ApiResponse<ActionResponse>> {

    public final FollowTask task;

    public FollowSuccessCallback(FollowTask task) {
        this.task = task;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> response) throws Exception {

        task.listener.presenter.followView.setVisibility(View.GONE);
        task.listener.presenter.unfollowView.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new UserFollowState(task.listener.presenter.userModel.user, true));
    }
}
