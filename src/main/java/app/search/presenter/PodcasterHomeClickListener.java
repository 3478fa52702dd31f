/*
 * Opens a podcaster's home screen from a search result card: the click logs a PODCAST_CARD task
 * event with the podcaster's item id and passback parameter, then starts PodCasterHomeActivity
 * from the presenter's activity with the same two values.
 */
package app.search.presenter;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;

import com.kuaishou.athena.business.podcast.PodCasterHomeActivity;
import com.kuaishou.athena.business.search.presenter.SearchPodcasterPresenter;

public class PodcasterHomeClickListener implements android.view.View.OnClickListener {

    public final SearchPodcasterPresenter presenter;

    public PodcasterHomeClickListener(SearchPodcasterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The same itemId and passbackParam go to both the event and the activity start.
        bundle.putString("podcast_id", presenter.podcastModel.podcaster.itemId);
        bundle.putString("passbackParam", presenter.podcastModel.podcaster.passbackParam);
        TaskEvent.sendTaskWithParams("PODCAST_CARD", bundle);

        // Needs presenter.podcastModel and its podcaster set when the click happens.
        PodCasterHomeActivity.start(presenter.getActivity(), presenter.podcastModel.podcaster.itemId, presenter.podcastModel.podcaster.passbackParam);
    }
}
