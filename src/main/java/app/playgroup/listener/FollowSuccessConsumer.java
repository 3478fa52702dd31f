/*
 * Success callback of the follow request: posts a UserFollowState event with the author's user id
 * and true on the default EventBus, where any registered subscriber receives it.
 */
package app.playgroup.listener;

import com.velbeno.retrofit.model.ActionResponse;

import org.greenrobot.eventbus.EventBus;

import i.t.e.k.model.UserEvents;
import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

public class FollowSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {

    public final FollowRunnable followRunnable;

    public FollowSuccessConsumer(FollowRunnable followRunnable) {
        this.followRunnable = followRunnable;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> response) throws Exception {
        // The response body is not inspected; any successful emission posts the event.
        EventBus.getDefault().post(new UserEvents.UserFollowState(followRunnable.followClickListener.presenter.playGroupInfo.author.userId, true));
    }

}
