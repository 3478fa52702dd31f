/*
 * Side effect run after each successful unsubscribe response: it posts a SecondaryItem with the
 * target id on the default EventBus. Unlike SubscribeConsumer, it does not notify
 * SubscribeTracker.
 */
package app.podcast.sayhi.listener;

import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;
import i.t.e.k.model.ItemIdHolder;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

public final class UnsubscribeConsumer implements Consumer<ApiResponse<ActionResponse>> {
    public final String targetId;

    public UnsubscribeConsumer(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> response) throws Exception {
        EventBus.getDefault().post(new ItemIdHolder.SecondaryItem(targetId));
    }
}
