/*
 * Subscribe-button handler that hands a SubscribeRunnable to the login check and then records a
 * SUBSCRIBE_BUTTON event with the podcast id and type 1.
 */
package app.player.detail;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.account.Account;

import app.log3.TaskEvent;
import app.podcast.model.EpisodeInfo;

public class SubscribeClickListener implements View.OnClickListener {
    public final PlayerDetailConsumer consumer;
    public final EpisodeInfo          subscribeInfo;

    public SubscribeClickListener(PlayerDetailConsumer consumer, EpisodeInfo subscribeInfo) {
        this.consumer = consumer;
        this.subscribeInfo = subscribeInfo;
    }

    @Override
    public void onClick(View v) {
        Account.checkLoginAndRun(true, new SubscribeRunnable(this));
        // The event is sent on every click, after checkLoginAndRun returns, whatever that call
        // decided about running the subscription.
        Bundle arguments = new Bundle();
        arguments.putString("podcast_id", subscribeInfo.podcastItemId);
        arguments.putInt("type", 1);
        TaskEvent.sendTaskWithParams("SUBSCRIBE_BUTTON", arguments);
    }
}
