/*
 * Success callback for a recommended podcast's subscribe request: it logs a show event, hides the
 * subscribe button, shows the unsubscribe button and marks the feed's podcast as subscribed. It
 * then takes one of two paths, chosen by the task's loggedIn flag: it either flags the fragment
 * for a refresh or posts an event bus message.
 */
package app.podcast.subscribe.ui;

import android.os.Bundle;
import android.view.View;

import com.velbeno.retrofit.model.ActionResponse;

import org.greenrobot.eventbus.EventBus;

import app.net.response.ApiResponse;
import app.log3.ShowLogger;
import i.t.e.k.model.ItemIdHolder;
import app.subscribe.ui.SubscribeFragment;
import io.reactivex.functions.Consumer;

public class SubscribeRecommendSubscribeAccept implements Consumer<ApiResponse<ActionResponse>> {
    public final SubscribeRecommendSubscribeTask task;

    public SubscribeRecommendSubscribeAccept(SubscribeRecommendSubscribeTask task) {
        this.task = task;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> actionResponseApiResponse) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", task.clickListener.subscribeItem.itemId);
        bundle.putInt("type", 0);
        ShowLogger.showEventWithBundle("SUBSCRIBE_BUTTON", bundle);

        task.clickListener.presenter.subscribeView.setVisibility(View.GONE);
        task.clickListener.presenter.unsubscribeView.setVisibility(View.VISIBLE);
        task.clickListener.presenter.subscribeModel.podcast.subscribed = true;

        // Logged in only now: refresh the fragment; already logged in: announce the new subscription
        if (!task.loggedIn) {
            // Only a SubscribeFragment can be flagged; any other fragment, or null, gets no
            // refresh.
            if (task.clickListener.presenter.fragment instanceof SubscribeFragment) {
                ((SubscribeFragment) task.clickListener.presenter.fragment).setNeedRefresh(true);
            }
        } else {
            // Posts a TertiaryItem carrying the subscribed item's id to the default EventBus, for
            // any registered subscribers.
            EventBus.getDefault().post(new ItemIdHolder.TertiaryItem(task.clickListener.subscribeItem.itemId));
        }
    }
}
