/*
 * Does for an unfollow what FollowSuccessListener does for a follow. On any emitted response it
 * turns actions back on, marks the row info as not followed, shows the follow button and hides the
 * unfollow button.
 */
package i.t.e.c.p.presenter;

import android.view.View;

import com.kuaishou.athena.business.mine.presenter.FollowFansItemPresenter;
import com.velbeno.retrofit.model.ActionResponse;

import io.reactivex.functions.Consumer;

import i.t.e.k.model.UserEvents;
import app.net.response.ApiResponse;

import org.greenrobot.eventbus.EventBus;

public class UnfollowSuccessListener implements Consumer<ApiResponse<ActionResponse>> {

    public final UnfollowClickListener clickListener;

    public UnfollowSuccessListener(UnfollowClickListener unfollowClickListener) {
        this.clickListener = unfollowClickListener;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> apiResponse) throws Exception {
        FollowFansItemPresenter.setActionEnabled(this.clickListener.presenter, true);
        this.clickListener.presenter.info.followed = false;
        this.clickListener.presenter.followView.setVisibility(View.VISIBLE);
        this.clickListener.presenter.unfollowView.setVisibility(View.GONE);
        // FollowFansFragment uses this event to lower its count by one, from 12 to 11 for example,
        // when the user is a row in the current user's own following list.
        EventBus.getDefault().post(new UserEvents.UserFollowState(this.clickListener.presenter.info.userId, false));
    }
}
