/*
 * Success callback for a list item's subscribe request: it hides the subscribe button, shows the
 * unsubscribe button, marks the item as subscribed and logs a show event with the podcast id. It
 * reaches the presenter through the task's click listener.
 */
package app.podcast.subscribe.ui;

import android.os.Bundle;
import android.view.View;

import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;
import app.log3.ShowLogger;
import io.reactivex.functions.Consumer;

public class SubscribeListItemSubscribeAccept implements Consumer<ApiResponse<ActionResponse>> {
    public final SubscribeListItemSubscribeTask task;

    public SubscribeListItemSubscribeAccept(SubscribeListItemSubscribeTask task) {
        this.task = task;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> actionResponseApiResponse) throws Exception {
        task.clickListener.presenter.subscribeView.setVisibility(View.GONE);
        task.clickListener.presenter.unsubscribeView.setVisibility(View.VISIBLE);
        task.clickListener.presenter.item.subscribed = true;

        // The show event is logged only after the server call succeeded, separate from the click
        // event that the click listener sends.
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", task.clickListener.presenter.item.itemId);
        bundle.putInt("type", 0);
        ShowLogger.showEventWithBundle("SUBSCRIBE_BUTTON", bundle);
    }
}
