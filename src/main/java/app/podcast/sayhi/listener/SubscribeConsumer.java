/*
 * Side effect run after each successful subscribe response: it posts a TertiaryItem carrying the
 * target id on the default EventBus and notifies SubscribeTracker. SubscriptionHelper2 attaches it
 * with doAfterNext, so it runs after the success callback has seen the response.
 */
package app.podcast.sayhi.listener;

import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;
import i.t.e.k.model.ItemIdHolder;
import app.podcast.subscribe.SubscribeTracker;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

public final class SubscribeConsumer implements Consumer<ApiResponse<ActionResponse>> {

    public final String targetId;

    public SubscribeConsumer(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> response) throws Exception {
        EventBus.getDefault().post(new ItemIdHolder.TertiaryItem(targetId));
        SubscribeTracker.onSubscribed();
    }
}
