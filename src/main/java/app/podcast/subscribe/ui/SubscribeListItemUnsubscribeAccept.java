/*
 * Success callback for a list item's unsubscribe request: it shows the subscribe button again,
 * hides the unsubscribe button, clears the item's subscribed flag and logs a show event with the
 * podcast id.
 */
package app.podcast.subscribe.ui;

import android.os.Bundle;
import android.view.View;

import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;
import app.log3.ShowLogger;
import io.reactivex.functions.Consumer;

public class SubscribeListItemUnsubscribeAccept implements Consumer<ApiResponse<ActionResponse>> {
    public final SubscribeListItemUnsubscribeClickListener clickListener;

    /**
     * Holds the click listener directly, since the unsubscribe path has no task object in between.
     */
    public SubscribeListItemUnsubscribeAccept(SubscribeListItemUnsubscribeClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public void accept(ApiResponse<ActionResponse> actionResponseApiResponse) throws Exception {
        clickListener.presenter.subscribeView.setVisibility(View.VISIBLE);
        clickListener.presenter.unsubscribeView.setVisibility(View.GONE);
        // Only the local model changes here; the server call has already succeeded by the time
        // this runs.
        clickListener.presenter.item.subscribed = false;

        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", clickListener.presenter.item.itemId);
        bundle.putInt("type", clickListener.presenter.item.privy ? 2 : 1);
        ShowLogger.showEventWithBundle("SUBSCRIBE_BUTTON", bundle);
    }
}
