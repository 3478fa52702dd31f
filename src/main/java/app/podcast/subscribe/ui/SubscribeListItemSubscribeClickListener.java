/*
 * Handles a tap on a list item's subscribe button. It logs a task event keyed by the podcast id,
 * then hands a SubscribeListItemSubscribeTask to Account.checkLoginAndRun, so the request goes
 * through the login check.
 */
package app.podcast.subscribe.ui;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.subscribe.presenter.SubscribeListItemPresenter;

import app.log3.TaskEvent;

public class SubscribeListItemSubscribeClickListener implements View.OnClickListener {
    public final SubscribeListItemPresenter presenter;

    public SubscribeListItemSubscribeClickListener(SubscribeListItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The task event is sent on every click, before the login check decides whether the
        // request runs.
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", presenter.item.itemId);
        bundle.putInt("type", presenter.item.privy ? 2 : 1);
        TaskEvent.sendTaskWithParams("SUBSCRIBE_BUTTON", bundle);

        // The subscribe request is sent only once the user is logged in
        Account.checkLoginAndRun(true, new SubscribeListItemSubscribeTask(SubscribeListItemSubscribeClickListener.this));
    }
}
