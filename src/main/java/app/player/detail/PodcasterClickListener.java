/*
 * Click listener that opens the podcaster home screen with the episode's podcastItemId and
 * passbackParam, using the activity of the fragment held by the shared PlayerDetailConsumer. The
 * episode is captured at construction, so each episode needs its own listener.
 */
package app.player.detail;

import android.view.View;

import com.kuaishou.athena.business.podcast.PodCasterHomeActivity;

import app.podcast.model.EpisodeInfo;

public class PodcasterClickListener implements View.OnClickListener {
    public final PlayerDetailConsumer consumer;
    public final EpisodeInfo      podcastInfo;

    public PodcasterClickListener(PlayerDetailConsumer consumer, EpisodeInfo podcastInfo) {
        this.consumer = consumer;
        this.podcastInfo = podcastInfo;
    }

    @Override
    public void onClick(View v) {
        PodCasterHomeActivity
                .start(consumer.fragment.getActivity(), podcastInfo.podcastItemId,
                        podcastInfo.passbackParam);
    }
}
