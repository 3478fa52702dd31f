/*
 * Handles a tap on a list item's unsubscribe button. It logs a task event with the podcast id,
 * then sends the unsubscribe request through SubscriptionHelper2, with callbacks that update the
 * buttons on success or show an error.
 */
package app.podcast.subscribe.ui;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.subscribe.presenter.SubscribeListItemPresenter;

import app.log3.TaskEvent;
import app.podcast.sayhi.listener.SubscriptionHelper2;

public class SubscribeListItemUnsubscribeClickListener implements View.OnClickListener {
    public final SubscribeListItemPresenter presenter;

    public SubscribeListItemUnsubscribeClickListener(SubscribeListItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", presenter.item.itemId);
        bundle.putInt("type", 0);
        TaskEvent.sendTaskWithParams("SUBSCRIBE_BUTTON", bundle);

        // Unlike the subscribe path, there is no login check here; the request is sent straight
        // from the click.
        SubscriptionHelper2.buildUnsubscribeRequest(presenter.item.itemId)
                .subscribe(new SubscribeListItemUnsubscribeAccept(this)
                        , new SubscribeListItemUnsubscribeError(this));
    }
}
