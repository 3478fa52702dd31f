/*
 * On click, opens the podcaster home page for the presenter's episode, then sends a
 * FUNCTION_BUTTON task event with the item id, the click area "podcast" and the passback.
 */
package app.episode.web;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.episode.presenter.EpisodeDetailInfoPresenter;
import com.kuaishou.athena.business.podcast.PodCasterHomeActivity;

import app.log3.TaskEvent;

public class PodcastEntryClickListener implements View.OnClickListener {
    public final EpisodeDetailInfoPresenter presenter;

    public PodcastEntryClickListener(EpisodeDetailInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // The episode is read again on every click, so the presenter's episode must be set before
        // the first tap, or the dereference fails.
        PodCasterHomeActivity.start(this.presenter.getActivity(), this.presenter.episode.podcastItemId, this.presenter.episode.passbackParam);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", this.presenter.episode.itemId);
        bundle.putString("click_area", "podcast");
        bundle.putString("passbackParam", this.presenter.episode.passbackParam);
        TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
    }
}
