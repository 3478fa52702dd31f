/*
 * Handles a tap on a podcaster's unsubscribe button: it logs a SUBSCRIBE_BUTTON task event with
 * type 0, then sends the unsubscribe request for the podcaster item id.
 */
package app.search.presenter;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;
import app.podcast.sayhi.listener.SubscriptionHelper2;

import com.kuaishou.athena.business.search.presenter.SearchPodcasterPresenter;

public class UnsubscribeClickListener implements android.view.View.OnClickListener {

    public final SearchPodcasterPresenter presenter;

    public UnsubscribeClickListener(SearchPodcasterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", presenter.podcastModel.podcaster.itemId);
        bundle.putInt("type", 0); // 1：订阅，0：取消订阅
        TaskEvent.sendTaskWithParams("SUBSCRIBE_BUTTON", bundle);

        // Unlike subscribing, the request goes out straight from the click with no
        // Account.checkLoginAndRun step, and the callbacks hold this listener rather than a task.
        SubscriptionHelper2.buildUnsubscribeRequest(presenter.podcastModel.podcaster.itemId).subscribe(new UnsubscribeSuccessCallback(this), new UnsubscribeErrorCallback(this));

    }
}
