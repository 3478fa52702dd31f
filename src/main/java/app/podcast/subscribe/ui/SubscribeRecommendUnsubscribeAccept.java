/*
 * Success callback for a recommended podcast's unsubscribe request: it logs a show event, shows
 * the subscribe button again, clears the podcast's subscribed flag and posts a SecondaryItem with
 * the item's id to the default EventBus.
 */
package app.podcast.subscribe.ui;

import android.os.Bundle;
import android.view.View;

import com.velbeno.retrofit.model.ActionResponse;

import org.greenrobot.eventbus.EventBus;

import app.net.response.ApiResponse;
import app.log3.ShowLogger;
import i.t.e.k.model.ItemIdHolder;
import io.reactivex.functions.Consumer;

public class SubscribeRecommendUnsubscribeAccept implements Consumer<ApiResponse<ActionResponse>> {
    public final SubscribeRecommendUnsubscribeTask task;

    public SubscribeRecommendUnsubscribeAccept(SubscribeRecommendUnsubscribeTask task) {
        this.task = task;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> actionResponseApiResponse) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", task.clickListener.subscribeItem.itemId);
        bundle.putInt("type", 1);
        ShowLogger.showEventWithBundle("SUBSCRIBE_BUTTON", bundle);

        task.clickListener.presenter.subscribeView.setVisibility(View.VISIBLE);
        task.clickListener.presenter.unsubscribeView.setVisibility(View.GONE);
        task.clickListener.presenter.subscribeModel.podcast.subscribed = false;
        // Unlike the subscribe path, this event is posted whether or not the user logged in during
        // the click.
        EventBus.getDefault().post(new ItemIdHolder.SecondaryItem(task.clickListener.subscribeItem.itemId));
    }
}
