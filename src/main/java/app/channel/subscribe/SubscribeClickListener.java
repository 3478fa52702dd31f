/*
 * Click handler for the subscribe button: logs SUBSCRIBE_BUTTON with the podcast id and type 1,
 * then hands a SubscribeTask to Account.checkLoginAndRun. The task keeps this listener, so the
 * task and its consumers reach the presenter through it.
 */
package app.channel.subscribe;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.channel.presenter.ChannelDetailPodcastPresenter;

import app.log3.TaskEvent;

public class SubscribeClickListener implements View.OnClickListener{
    public final ChannelDetailPodcastPresenter presenter;

    public SubscribeClickListener(ChannelDetailPodcastPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", presenter.subscribeItem.itemId);
        bundle.putInt("type", 1);
        TaskEvent.sendTaskWithParams("SUBSCRIBE_BUTTON",bundle);
        Account.checkLoginAndRun(true, new SubscribeTask(this));
    }
}
