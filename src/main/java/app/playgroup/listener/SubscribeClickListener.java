/*
 * Handles a tap on the podcast subscribe button: logs SUBSCRIBE_BUTTON with the podcast id and a
 * type, then passes SubscribeRunnable to the login check, which sends the subscribe request.
 */
package app.playgroup.listener;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.playgroup.presenter.PlayGroupDetailInfoPresenter;

import app.log3.TaskEvent;

public class SubscribeClickListener implements View.OnClickListener {

    public final PlayGroupDetailInfoPresenter presenter;

    public SubscribeClickListener(PlayGroupDetailInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", presenter.playGroupInfo.podcast.itemId);
        // The type is 2 when the podcast is marked privy and 1 otherwise.
        bundle.putInt("type", presenter.playGroupInfo.podcast.privy ? 2 : 1);
        TaskEvent.sendTaskWithParams("SUBSCRIBE_BUTTON", bundle);
        Account.checkLoginAndRun(true, new SubscribeRunnable(this));
    }

}
