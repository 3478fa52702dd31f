/*
 * Opens the recording screen for the single host card with the constant 2, the presenter's item id
 * and the host's first avatar URL. No task event is logged beforehand.
 */
package app.podcast.detail;

import android.view.View;

import com.kuaishou.athena.business.podcast.SayHiRecordActivity;
import com.kuaishou.athena.business.podcast.presenter.HomeDetaiPodcastHostPresenter;

import app.podcast.host.PodcastHost;

public class SayHiRecordClickListener implements View.OnClickListener {
    public final HomeDetaiPodcastHostPresenter presenter;
    public final PodcastHost item;

    public SayHiRecordClickListener(HomeDetaiPodcastHostPresenter presenter, PodcastHost item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String url;
        try {
            // Missing or empty avatar data is caught and turned into a null url.
            url = item.avatar.urls.get(0).mUrl;
        } catch (Exception e) {
            url = null;
        }
        SayHiRecordActivity.start(presenter.getActivity(), 2, presenter.response.itemId, url);
    }
}
