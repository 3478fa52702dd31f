/*
 * Handles a tap on a recommended podcast's unsubscribe button. It logs a task event with the
 * podcast id, then passes a SubscribeRecommendUnsubscribeTask to Account.checkLoginAndRun, so the
 * request goes through the login check that the list-item unsubscribe button skips.
 */
package app.podcast.subscribe.ui;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.subscribe.presenter.SubscribeRecommendPresenter;

import app.log3.TaskEvent;
import subscribe.data.SubscribeItem;

public class SubscribeRecommendUnsubscribeClickListener implements View.OnClickListener {
    public final SubscribeRecommendPresenter presenter;
    public final SubscribeItem subscribeItem;

    public SubscribeRecommendUnsubscribeClickListener(SubscribeRecommendPresenter presenter, SubscribeItem subscribeItem) {
        this.presenter = presenter;
        this.subscribeItem = subscribeItem;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", subscribeItem.itemId);
        bundle.putInt("type", 0);
        TaskEvent.sendTaskWithParams("SUBSCRIBE_BUTTON", bundle);

        // No login state is captured here, since the unsubscribe callback has no branch that
        // depends on it.
        Account.checkLoginAndRun(true, new SubscribeRecommendUnsubscribeTask(SubscribeRecommendUnsubscribeClickListener.this));
    }
}
