/*
 * Opens the episode detail screen for the episode the presenter currently holds, then logs an
 * ITEM_CARD event with its id, its passback parameter and its row position.
 */
package app.podcast.detail;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.podcast.presenter.EpisodesItemPresenter;

import app.log3.TaskEvent;

public class EpisodeItemClickListener implements View.OnClickListener {
    public final EpisodesItemPresenter presenter;

    public EpisodeItemClickListener(EpisodesItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Episode and position are read from the presenter at click time. They therefore reflect
        // whatever the injector last assigned to it.
        EpisodeDetailActivity.start(presenter.getActivity(), presenter.episode.itemId, presenter.episode.passbackParam);

        Bundle bundle = new Bundle();
        bundle.putString("item_id", presenter.episode.itemId);
        // The presenter keeps a zero-based position, but the log is one-based. For example, the
        // first row (position 0) reports pos 1.
        bundle.putInt("pos", presenter.position + 1);
        bundle.putString("click_area", "item");
        bundle.putString("passbackParam", presenter.episode.passbackParam);

        TaskEvent.sendTaskWithParams("ITEM_CARD", bundle);
    }
}
