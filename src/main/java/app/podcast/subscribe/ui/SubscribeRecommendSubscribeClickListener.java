/*
 * Handles a tap on a recommended podcast's subscribe button. It logs a task event, records whether
 * the user is logged in, and hands a SubscribeRecommendSubscribeTask to Account.checkLoginAndRun.
 */
package app.podcast.subscribe.ui;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.subscribe.presenter.SubscribeRecommendPresenter;

import app.log3.TaskEvent;
import subscribe.data.SubscribeItem;

public class SubscribeRecommendSubscribeClickListener implements View.OnClickListener {
    public final SubscribeRecommendPresenter presenter;
    public final SubscribeItem subscribeItem;

    public SubscribeRecommendSubscribeClickListener(SubscribeRecommendPresenter presenter, SubscribeItem subscribeItem) {
        this.presenter = presenter;
        this.subscribeItem = subscribeItem;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", subscribeItem.itemId);
        bundle.putInt("type", 1);
        TaskEvent.sendTaskWithParams("SUBSCRIBE_BUTTON", bundle);

        // Read before checkLoginAndRun, so the task gets the login state at click time, not the
        // state after any login the check triggers.
        boolean loggedIn = KwaiApp.ME.isLogin();

        Account.checkLoginAndRun(true, new SubscribeRecommendSubscribeTask(SubscribeRecommendSubscribeClickListener.this, loggedIn));
    }
}
