/*
 * Mirrors the shared player's state onto the presenter's single-host icons. The playing icon shows
 * only while the reported key matches this episode and host; the play icon shows otherwise.
 */
package app.podcast.detail;

import android.text.TextUtils;
import android.view.View;

import com.kuaishou.athena.business.podcast.presenter.HomeDetaiPodcastHostPresenter;

import app.audio.player.OtherAudioPlayManager;
import app.podcast.host.PodcastHost;

public class PlayStateListener implements OtherAudioPlayManager.StateListener {
        public final PodcastHost item;
        public final HomeDetaiPodcastHostPresenter presenter;

        public PlayStateListener(HomeDetaiPodcastHostPresenter presenter, PodcastHost item) {
            this.presenter = presenter;
            this.item = item;
        }

        @Override
        public void onStateChanged(boolean playing, String key) {
            // Unlike the list version, this sends no report and does not check current visibility.
            // It simply sets both icons on every callback.
            if (playing && TextUtils.equals(key, presenter.response.itemId + "_" + item.userId)) {
                presenter.playingIconSingleView.setVisibility(View.VISIBLE);
                presenter.playIconSingleView.setVisibility(View.GONE);
            } else {
                presenter.playingIconSingleView.setVisibility(View.GONE);
                presenter.playIconSingleView.setVisibility(View.VISIBLE);
            }
        }
    }
