/*
 * Handles a tap on a host podcast card. It logs a PODCAST_CARD event with the podcast id, the user
 * id from HostPodcastPresenter.getUserId, the adapter position and the click area, then opens the
 * podcaster home screen for that podcast with its passback parameter.
 */
package app.user.detail;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;

import com.kuaishou.athena.business.podcast.PodCasterHomeActivity;
import com.kuaishou.athena.business.user.presenter.HostPodcastPresenter;

public class PodcastCardClickListener implements View.OnClickListener {
    public final HostPodcastPresenter presenter;

    public PodcastCardClickListener(HostPodcastPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("podcast_id", presenter.feed.itemId);
        bundle.putString("user_id",HostPodcastPresenter.getUserId(presenter));
        // pos is the adapter position that HostPodcastInjector copied into the presenter.
        bundle.putInt("pos",presenter.position);
        bundle.putString("click_area","podcast_card");
        TaskEvent.sendTaskWithParams("PODCAST_CARD", bundle);
        PodCasterHomeActivity.start(presenter.getActivity(), presenter.feed.itemId,presenter.feed.passbackParam);
    }
}
