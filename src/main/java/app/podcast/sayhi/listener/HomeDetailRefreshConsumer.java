/*
 * Rebinds only the host presenter with a newly received podcast channel. The header, the tabs and
 * the events that HomeDetailConsumer handles on a full load are left alone.
 */
package app.podcast.sayhi.listener;

import com.kuaishou.athena.business.podcast.HomeDetailFragment;

import app.feed.page.PodcastChannel;

import io.reactivex.functions.Consumer;

public class HomeDetailRefreshConsumer implements Consumer<PodcastChannel> {

    public final HomeDetailFragment fragment;

    public HomeDetailRefreshConsumer(HomeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(PodcastChannel podcast) throws Exception {
        HomeDetailFragment.getHostPresenter(fragment).bind(podcast);
    }
}
