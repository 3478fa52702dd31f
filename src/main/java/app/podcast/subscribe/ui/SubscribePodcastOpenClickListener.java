/*
 * Handles a tap on a podcast card. It logs a PODCAST_CARD task event with the item's id and
 * passback parameter, then opens the podcaster home screen for that item. The item is fixed at
 * construction, so the listener is tied to one SubscribeItem, not to the presenter's current
 * model.
 */
package app.podcast.subscribe.ui;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.podcast.PodCasterHomeActivity;
import com.kuaishou.athena.business.subscribe.presenter.SubscribePodcastPresenter;

import app.log3.TaskEvent;
import subscribe.data.SubscribeItem;

public class SubscribePodcastOpenClickListener implements View.OnClickListener {
    public final SubscribePodcastPresenter presenter;
    public final SubscribeItem subscribeItem;

    public SubscribePodcastOpenClickListener(SubscribePodcastPresenter presenter, SubscribeItem subscribeItem) {
        this.presenter = presenter;
        this.subscribeItem = subscribeItem;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", subscribeItem.itemId);
        bundle.putString("passbackParam", subscribeItem.passbackParam);
        TaskEvent.sendTaskWithParams("PODCAST_CARD", bundle);

        PodCasterHomeActivity.start(presenter.getActivity(), subscribeItem.itemId, subscribeItem.passbackParam);
    }
}
