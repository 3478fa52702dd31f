/*
 * Plays the host's first audio URL through the shared player under the key itemId_userId. That is
 * the key the state listeners compare when choosing which icon to show.
 */
package app.podcast.detail;

import android.view.View;

import com.kuaishou.athena.business.podcast.presenter.HomeDetaiPodcastHostPresenter;

import app.audio.player.OtherAudioPlayManager;
import app.podcast.host.PodcastHost;

public class PlayVoiceClickListener implements View.OnClickListener {
    public final HomeDetaiPodcastHostPresenter presenter;
    public final PodcastHost item;

    public PlayVoiceClickListener(HomeDetaiPodcastHostPresenter presenter, PodcastHost item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // audio.urls.get(0) is read with no guard. The listener needs a host with non-null audio
        // and at least one url.
        OtherAudioPlayManager.getInstance().play(item.audio.urls.get(0).mUrl,
                presenter.response.itemId + "_" + item.userId);
    }
}
