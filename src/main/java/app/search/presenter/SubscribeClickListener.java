/*
 * Handles a tap on a podcaster's subscribe button: it logs a SUBSCRIBE_BUTTON task event with the
 * podcast id and type 1, then passes a new PodcasterSubscribeTask to Account.checkLoginAndRun.
 */
package app.search.presenter;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.search.presenter.SearchPodcasterPresenter;

public class SubscribeClickListener implements android.view.View.OnClickListener {

    public final SearchPodcasterPresenter presenter;

    public SubscribeClickListener(SearchPodcasterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", presenter.podcastModel.podcaster.itemId);
        bundle.putInt("type", 1); // 1：订阅，0：取消订阅
        TaskEvent.sendTaskWithParams("SUBSCRIBE_BUTTON", bundle);

        // The event is sent before this call, so it goes out on every tap whatever
        // checkLoginAndRun then does.
        Account.checkLoginAndRun(true, new PodcasterSubscribeTask(this));
    }
}
