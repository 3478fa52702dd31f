/*
 * Applies a successful follow to the row. It turns actions back on, marks the row info as followed
 * and swaps the two buttons, then posts a UserFollowState with followed true on the default
 * EventBus.
 */
package i.t.e.c.p.presenter;

import android.view.View;

import com.kuaishou.athena.business.mine.presenter.FollowFansItemPresenter;
import com.velbeno.retrofit.model.ActionResponse;

import io.reactivex.functions.Consumer;

import i.t.e.k.model.UserEvents;
import app.net.response.ApiResponse;

import org.greenrobot.eventbus.EventBus;

public class FollowSuccessListener implements Consumer<ApiResponse<ActionResponse>> {

    public final FollowRequestRunnable followRequest;

    public FollowSuccessListener(FollowRequestRunnable followRequestRunnable) {
        this.followRequest = followRequestRunnable;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> apiResponse) throws Exception {
        // The response body is not inspected: any emitted value counts as success.
        FollowFansItemPresenter.setActionEnabled(this.followRequest.clickListener.presenter, true);
        this.followRequest.clickListener.presenter.info.followed = true;
        // Only the unfollow button stays shown.
        this.followRequest.clickListener.presenter.followView.setVisibility(View.GONE);
        this.followRequest.clickListener.presenter.unfollowView.setVisibility(View.VISIBLE);
        // FollowFansFragment receives this on the main thread and adds one to its count when this
        // user is a row in the current user's own following list.
        EventBus.getDefault().post(new UserEvents.UserFollowState(this.followRequest.clickListener.presenter.info.userId, true));
    }
}
