/*
 * Starts an unsubscribe when the unsubscribe button is tapped. It logs a SUBSCRIBE_BUTTON task
 * event with type 0 and passes an UnsubscribeTask to Account.checkLoginAndRun.
 */
package app.column.presenter.helper;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.column.presenter.ColumnDetailPodcastPresenter;

import app.log3.TaskEvent;

public class UnsubscribeClickListener implements View.OnClickListener {

    public final ColumnDetailPodcastPresenter presenter;

    public UnsubscribeClickListener(ColumnDetailPodcastPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", presenter.podcastItem.itemId);
        // Type 0 here mirrors the subscribe click's type 1, and UnsubscribeSuccessConsumer later
        // logs type 1.
        bundle.putInt("type", 0);
        TaskEvent.sendTaskWithParams("SUBSCRIBE_BUTTON", bundle);
        Account.checkLoginAndRun(true, new UnsubscribeTask(this));
    }
}
