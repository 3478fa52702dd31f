/*
 * Handles a tap on a recommended podcast. It logs a RECOMMEND_PODCAST task event with the item's
 * id and passback parameter, then opens the podcaster home screen for it. It matches the podcast
 * card listener except for the event name, and it reads from the SubscribeItem given at
 * construction.
 */
package app.podcast.subscribe.ui;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.podcast.PodCasterHomeActivity;
import com.kuaishou.athena.business.subscribe.presenter.SubscribeRecommendPresenter;

import app.log3.TaskEvent;
import subscribe.data.SubscribeItem;

public class SubscribeRecommendOpenClickListener implements View.OnClickListener {
    public final SubscribeRecommendPresenter presenter;
    public final SubscribeItem subscribeItem;

    public SubscribeRecommendOpenClickListener(SubscribeRecommendPresenter presenter, SubscribeItem subscribeItem) {
        this.presenter = presenter;
        this.subscribeItem = subscribeItem;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", subscribeItem.itemId);
        bundle.putString("passbackParam", subscribeItem.passbackParam);
        TaskEvent.sendTaskWithParams("RECOMMEND_PODCAST", bundle);

        PodCasterHomeActivity.start(presenter.getActivity(), subscribeItem.itemId, subscribeItem.passbackParam);
    }
}
