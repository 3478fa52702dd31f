/*
 * Handles a tap on the recommend area: asks Account to run OpenRecommendTask behind a login check,
 * then logs a FUNCTION_BUTTON task event.
 */
package app.player.detail;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.account.Account;

import app.log3.TaskEvent;
import app.podcast.model.EpisodeInfo;

public class RecommendClickListener implements View.OnClickListener {
    public final PlayerDetailConsumer consumer;
    public final EpisodeInfo item;

    public RecommendClickListener(PlayerDetailConsumer consumer, EpisodeInfo item) {
        this.consumer = consumer;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Account.checkLoginAndRun(true, new OpenRecommendTask(this));
        Bundle bundle = new Bundle();
        bundle.putString("click_area", "recommend");
        // The event is sent on every tap, independent of whether the login check lets the task
        // run.
        TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
    }
}
