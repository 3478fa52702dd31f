/*
 * Logs a "SUBSCRIBE_BUTTON" event with the episode's podcast id and type 1, then passes a
 * SubscribeRunnable to Account.checkLoginAndRun.
 */
package app.episode.web;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.episode.presenter.EpisodeDetailInfoPresenter;

import app.log3.TaskEvent;

public class SubscribeClickListener implements View.OnClickListener {
    public final EpisodeDetailInfoPresenter presenter;

    public SubscribeClickListener(EpisodeDetailInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The event is sent before the login check, so a tap is logged even if the subscribe work
        // never runs.
        Bundle bundle = new Bundle();
        // Reads the presenter's episode directly; a null episode throws NullPointerException
        // before anything is logged.
        bundle.putString("podcast_id", this.presenter.episode.podcastItemId);
        bundle.putInt("type", 1);
        TaskEvent.sendTaskWithParams("SUBSCRIBE_BUTTON", bundle);
        Account.checkLoginAndRun(true, new SubscribeRunnable(this));
    }
}
