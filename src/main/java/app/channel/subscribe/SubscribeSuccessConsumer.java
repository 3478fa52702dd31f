/*
 * Success callback for the subscribe request. It reaches the presenter through task and click
 * listener, hides the subscribe button, shows the unsubscribe button, and marks the item
 * subscribed. It then logs a SUBSCRIBE_BUTTON show event with the podcast id and type 0.
 */
package app.channel.subscribe;

import android.os.Bundle;
import android.view.View;

import com.velbeno.retrofit.model.ActionResponse;

import app.log3.ShowLogger;
import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

public class SubscribeSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
    public final SubscribeTask task;

    public SubscribeSuccessConsumer(SubscribeTask task) {
        this.task = task;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> actionResponseApiResponse) throws Exception {
        task.clickListener.presenter.subscribeView.setVisibility(View.GONE);
        task.clickListener.presenter.unsubscribeView.setVisibility(View.VISIBLE);
        // Keeps the flag in step with the visible button; the unsubscribe success path sets both
        // the other way.
        task.clickListener.presenter.subscribeItem.subscribed = true;

        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", task.clickListener.presenter.subscribeItem.itemId);
        bundle.putInt("type", 0);
        ShowLogger.showEventWithBundle("SUBSCRIBE_BUTTON", bundle);
    }
}
