/*
 * Keeps one host row of the adapter list in step with the shared audio player. When the player
 * reports playing for this episode-and-host key, the row shows its playing icon and hides its play
 * icon; any other state or key does the reverse. Each actual change of the playing icon's
 * visibility also sends a voice-bar report through the adapter: true when it appears, false when
 * it hides.
 */
package app.podcast.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.business.podcast.presenter.HomeDetaiPodcastHostPresenter;

import app.audio.player.OtherAudioPlayManager;
import app.podcast.host.PodcastHost;

public class InnerPlayStateListener implements OtherAudioPlayManager.StateListener {
        public final PodcastHost item;
        public final HomeDetaiPodcastHostPresenter.HostAdapter adapter;
        /**
         * The holder is cast to the adapter's HostViewHolder on every callback. Passing any other
         * holder type fails at that cast.
         */
        public final RecyclerView.ViewHolder holder;

        public InnerPlayStateListener(HomeDetaiPodcastHostPresenter.HostAdapter adapter, PodcastHost item, RecyclerView.ViewHolder holder) {
            this.adapter = adapter;
            this.item = item;
            this.holder = holder;
        }

        @Override
        public void onStateChanged(boolean playing, String key) {
            // Keys take the form itemId + "_" + userId, the same form the voice-bar click passes
            // to play. For example, item 42 and user 7 give 42_7.
            if (playing && TextUtils.equals(key, adapter.presenter.response.itemId + "_" + item.userId)) {
                // The report is sent only if the icon is not already visible. Repeated playing
                // callbacks for the same key therefore log once.
                if (((HomeDetaiPodcastHostPresenter.HostAdapter.HostViewHolder) holder).playingIconView.getVisibility() != View.VISIBLE) {
                    adapter.reportVoiceBar(item.userId, true);
                }
                ((HomeDetaiPodcastHostPresenter.HostAdapter.HostViewHolder) holder).playingIconView.setVisibility(View.VISIBLE);
                ((HomeDetaiPodcastHostPresenter.HostAdapter.HostViewHolder) holder).playIconView.setVisibility(View.GONE);
            } else {
                // Callbacks for every other key land in this branch. The check against GONE stops
                // a row that already shows as stopped from reporting a stop again.
                if (((HomeDetaiPodcastHostPresenter.HostAdapter.HostViewHolder) holder).playingIconView.getVisibility() != View.GONE) {
                    adapter.reportVoiceBar(item.userId, false);
                }
                ((HomeDetaiPodcastHostPresenter.HostAdapter.HostViewHolder) holder).playingIconView.setVisibility(View.GONE);
                ((HomeDetaiPodcastHostPresenter.HostAdapter.HostViewHolder) holder).playIconView.setVisibility(View.VISIBLE);
            }
        }
    }
