/*
 * Handles a tap on a podcast card. It records a PODCAST_CARD task event with the podcast id and
 * passback parameter, then opens the podcaster home screen for that podcast.
 */
package app.column.presenter.helper;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.column.presenter.ColumnDetailPodcastPresenter;
import com.kuaishou.athena.business.podcast.PodCasterHomeActivity;

import app.log3.TaskEvent;

public class PodcastCardClickListener implements View.OnClickListener {
    public final ColumnDetailPodcastPresenter presenter;

    public PodcastCardClickListener(ColumnDetailPodcastPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // presenter.podcastItem must already be injected; its itemId and passbackParam go into
        // both the event and the screen start.
        Bundle bundle = new Bundle();
        bundle.putString("passbackParam", presenter.podcastItem.passbackParam);
        bundle.putString("podcast_id", presenter.podcastItem.itemId);
        TaskEvent.sendTaskWithParams("PODCAST_CARD", bundle);
        PodCasterHomeActivity.start(presenter.getActivity(), presenter.podcastItem.itemId, presenter.podcastItem.passbackParam);
    }
}
