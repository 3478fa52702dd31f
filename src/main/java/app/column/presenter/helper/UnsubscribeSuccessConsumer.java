/*
 * Applies a successful unsubscribe to the podcast row. It shows the subscribe button again, hides
 * the unsubscribe button, clears the item's subscribe flag and logs a SUBSCRIBE_BUTTON show event.
 */
package app.column.presenter.helper;

import android.os.Bundle;
import android.view.View;

import com.velbeno.retrofit.model.ActionResponse;

import app.log3.ShowLogger;
import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

public class UnsubscribeSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {

    public final UnsubscribeTask unsubscribeTask;

    public UnsubscribeSuccessConsumer(UnsubscribeTask unsubscribeTask) {
        this.unsubscribeTask = unsubscribeTask;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> apiResponse) throws Exception {
        unsubscribeTask.clickListener.presenter.subscribeView.setVisibility(View.VISIBLE);
        unsubscribeTask.clickListener.presenter.unsubscribeView.setVisibility(View.GONE);
        // Setting subscribe to false matches the restored subscribe button; the show event carries
        // type 1, the reverse of the unsubscribe click's type 0.
        unsubscribeTask.clickListener.presenter.podcastItem.subscribe = false;
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", unsubscribeTask.clickListener.presenter.podcastItem.itemId);
        bundle.putInt("type", 1);
        ShowLogger.showEventWithBundle("SUBSCRIBE_BUTTON", bundle);
    }
}
