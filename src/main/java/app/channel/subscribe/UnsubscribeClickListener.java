/*
 * Click handler for the unsubscribe button: logs SUBSCRIBE_BUTTON with the podcast id and type 0,
 * then hands an UnsubscribeTask to Account.checkLoginAndRun. The task keeps this listener, so the
 * task and its consumers reach the presenter through it.
 */
package app.channel.subscribe;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.channel.presenter.ChannelDetailPodcastPresenter;

import app.log3.TaskEvent;

public class UnsubscribeClickListener implements View.OnClickListener{
    public final ChannelDetailPodcastPresenter presenter;

    public UnsubscribeClickListener(ChannelDetailPodcastPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", presenter.subscribeItem.itemId);
        bundle.putInt("type", 0);
        TaskEvent.sendTaskWithParams("SUBSCRIBE_BUTTON",bundle);
        Account.checkLoginAndRun(true, new UnsubscribeTask(this));
    }
}
