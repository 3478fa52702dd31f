/*
 * Toggles the presenter's host-card section between folded and unfolded. It stores the choice in
 * app preferences and logs an UNFOLD_FOLD event with the podcast id and the direction taken.
 */
package app.podcast.detail;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.podcast.presenter.HomeDetaiPodcastHostPresenter;

import app.log3.TaskEvent;
import app.main.AppPrefs;

public class UnfoldFoldClickListener implements View.OnClickListener {
    public final HomeDetaiPodcastHostPresenter presenter;

    public UnfoldFoldClickListener(HomeDetaiPodcastHostPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", presenter.response.itemId);

        // The section counts as open when either the list or the single-host container is visible,
        // and a tap then folds it. It unfolds only when both are hidden.
        if (presenter.recyclerView.getVisibility() == View.VISIBLE ||
                presenter.singleContainer.getVisibility() == View.VISIBLE) {
            bundle.putString("unfold_fold", "fold");
            HomeDetaiPodcastHostPresenter.setFoldState(presenter, false, false);
            // The preference is written with the same direction just passed to setFoldState.
            AppPrefs.setShowPodcastHostCards(false);
        } else {
            bundle.putString("unfold_fold", "unfold");
            HomeDetaiPodcastHostPresenter.setFoldState(presenter, true, false);
            AppPrefs.setShowPodcastHostCards(true);
        }

        // The event is sent after the state change and carries the direction that was just
        // applied.
        TaskEvent.sendTaskWithParams("UNFOLD_FOLD", bundle);
    }
}
