/*
 * Runnable that opens the recommend screen for the episode held by its RecommendClickListener,
 * reaching the activity through that listener's consumer and fragment.
 */
package app.player.detail;

import com.kuaishou.athena.business.episode.RecommendActivity;

public class OpenRecommendTask implements Runnable {
    public final RecommendClickListener clickListener;

    public OpenRecommendTask(RecommendClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // The cover URL is read from the first entry of cover.urls, so that list must hold at
        // least one entry.
        RecommendActivity.start(clickListener.consumer.fragment.getActivity(), clickListener.item.itemId, clickListener.item.title, clickListener.item.podcastTitle, clickListener.item.cover.urls.get(0).mUrl, clickListener.item.passbackParam);
    }
}
