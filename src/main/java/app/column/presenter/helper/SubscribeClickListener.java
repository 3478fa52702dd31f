/*
 * Starts a subscribe when the subscribe button is tapped. It logs a SUBSCRIBE_BUTTON task event
 * with type 1, then hands a SubscribeTask to Account.checkLoginAndRun to run.
 */
package app.column.presenter.helper;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.column.presenter.ColumnDetailPodcastPresenter;

import app.log3.TaskEvent;

public class SubscribeClickListener implements View.OnClickListener {

    public final ColumnDetailPodcastPresenter presenter;

    public SubscribeClickListener(ColumnDetailPodcastPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", presenter.podcastItem.itemId);
        // The click logs type 1, while SubscribeSuccessConsumer logs type 0 for the same button.
        bundle.putInt("type", 1);
        TaskEvent.sendTaskWithParams("SUBSCRIBE_BUTTON", bundle);
        Account.checkLoginAndRun(true, new SubscribeTask(this));
    }
}
