/*
 * Handles a loaded podcast channel for the home detail screen. It hides the loading tips when a
 * page view exists, stores the channel, rebuilds the tabs and binds the header and host
 * presenters. Summary, mark and episode count are posted as sticky events, so the episode
 * fragments get them even if they register later. The podcast id goes out as a non-sticky primary
 * item.
 */
package app.podcast.sayhi.listener;

import com.kuaishou.athena.business.podcast.HomeDetailFragment;

import app.feed.page.PodcastChannel;
import i.t.e.k.model.ItemIdHolder;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class HomeDetailConsumer implements Consumer<PodcastChannel> {

    public final HomeDetailFragment fragment;

    public HomeDetailConsumer(HomeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(PodcastChannel response) throws Exception {
        if (HomeDetailFragment.getPageView(fragment) != null) {
            HomeDetailFragment.getPageViewRef(fragment).hideLoadingTips();
        }

        // Stored before the tabs are rebuilt; HomeTabListener reads it back to name the tabs.
        HomeDetailFragment.setDetailInfo(fragment, response);
        fragment.refreshTabs();

        HomeDetailFragment.getHeaderPresenter(fragment).bind(response);
        HomeDetailFragment.getHostPresenter(fragment).bind(response);
        EventBus.getDefault().postSticky(new EpisodeDetailEvent(response.summary, response.mark));
        EventBus.getDefault().postSticky(new EpisodeDetailEvent.EpisodeCountEvent(response.episodeCnt));
        EventBus.getDefault().post(new ItemIdHolder.PrimaryItem(HomeDetailFragment.getPodcastId(fragment)));
    }
}
