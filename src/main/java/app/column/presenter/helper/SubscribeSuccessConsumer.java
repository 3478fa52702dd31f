/*
 * Applies a successful subscribe to the podcast row. It hides the subscribe button, shows the
 * unsubscribe button, marks the podcast item as subscribed and logs a SUBSCRIBE_BUTTON show event.
 */
package app.column.presenter.helper;

import android.os.Bundle;
import android.view.View;

import com.velbeno.retrofit.model.ActionResponse;

import app.log3.ShowLogger;
import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

public class SubscribeSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {

    public final SubscribeTask subscribeTask;

    public SubscribeSuccessConsumer(SubscribeTask subscribeTask) {
        this.subscribeTask = subscribeTask;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> apiResponse) throws Exception {
        subscribeTask.clickListener.presenter.subscribeView.setVisibility(View.GONE);
        subscribeTask.clickListener.presenter.unsubscribeView.setVisibility(View.VISIBLE);
        // Setting subscribe to true keeps the model in step with the swapped buttons; the show
        // event then carries type 0, the opposite of the click event's type 1.
        subscribeTask.clickListener.presenter.podcastItem.subscribe = true;
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", subscribeTask.clickListener.presenter.podcastItem.itemId);
        bundle.putInt("type", 0);
        ShowLogger.showEventWithBundle("SUBSCRIBE_BUTTON", bundle);
    }
}
