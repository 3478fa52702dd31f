/*
 * Opens RecommendActivity for the episode held by the click listener's presenter, passing its item
 * id, title, podcast title, first cover url and passback parameter.
 */
package app.episode.web;

import com.kuaishou.athena.business.episode.RecommendActivity;

public class RecommendRunnable implements Runnable {
    public final RecommendClickListener clickListener;

    public RecommendRunnable(RecommendClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // Reads the presenter only when run, so it uses the episode current at that moment; the
        // cover must have at least one url, or get(0) throws.
        RecommendActivity.start(clickListener.presenter.getActivity(), clickListener.presenter.episode.itemId, clickListener.presenter.episode.title, clickListener.presenter.episode.podcastTitle, clickListener.presenter.episode.cover.urls.get(0).mUrl, clickListener.presenter.episode.passbackParam);
    }
}
