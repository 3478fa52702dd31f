/*
 * Success callback for the unsubscribe request. It reaches the presenter through task and click
 * listener, shows the subscribe button, hides the unsubscribe button, and clears the subscribed
 * flag. It then logs a SUBSCRIBE_BUTTON show event with the podcast id and type 1.
 */
package app.channel.subscribe;

import android.os.Bundle;
import android.view.View;

import com.velbeno.retrofit.model.ActionResponse;

import app.log3.ShowLogger;
import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

public class UnsubscribeSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
    public final UnsubscribeTask task;

    public UnsubscribeSuccessConsumer(UnsubscribeTask task) {
        this.task = task;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> actionResponseApiResponse) throws Exception {
        task.clickListener.presenter.subscribeView.setVisibility(View.VISIBLE);
        task.clickListener.presenter.unsubscribeView.setVisibility(View.GONE);
        // Keeps the flag in step with the visible button; the subscribe success path sets both the
        // other way.
        task.clickListener.presenter.subscribeItem.subscribed = false;

        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", task.clickListener.presenter.subscribeItem.itemId);
        bundle.putInt("type", 1);
        ShowLogger.showEventWithBundle("SUBSCRIBE_BUTTON", bundle);
    }
}
