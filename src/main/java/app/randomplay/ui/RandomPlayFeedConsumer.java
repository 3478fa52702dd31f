/*
 * Rebuilds the random-play pager from a feed response. It clears any old adapter, keeps only the
 * items that carry an episode, shows the first episode's title and background, installs a new
 * CategoryPagerAdapter with a fresh page-change listener, selects page 0 and emits 0 on
 * refreshEpisodeSubject. A response with no items, or with no episodes, leaves the pager without
 * an adapter.
 */
package app.randomplay.ui;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayFeedPresenter;

import app.CollectionUtils;
import app.feed.page.FeedUpdateResponse;
import app.podcast.model.EpisodeInfo;
import app.podcast.model.FeedItem;

import com.media.app.business.randomplay.adapter.CategoryPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class RandomPlayFeedConsumer implements Consumer<FeedUpdateResponse> {

    public final RandomPlayFeedPresenter presenter;

    public RandomPlayFeedConsumer(final RandomPlayFeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(FeedUpdateResponse feedUpdateResponse) throws Exception {
        // adapter is still null before the first response arrives, so clearing is skipped then.
        if (presenter.adapter != null) {
            presenter.adapter.clear();
        }

        if (CollectionUtils.isEmpty(feedUpdateResponse.items)) {
            presenter.viewPager.setAdapter(null);
            return;
        }

        // The cursor is stored only when the response has items, so an empty response keeps the
        // previous cursor.
        presenter.cursor = feedUpdateResponse.nextCursor;

        final List<EpisodeInfo> episodeInfoList = new ArrayList<>();
        for (FeedItem item : feedUpdateResponse.items) {
            if (item.episode != null) {
                episodeInfoList.add(item.episode);
            }
        }

        // Items without an episode are skipped, so the list may still be empty
        if (episodeInfoList.isEmpty()) {
            presenter.viewPager.setAdapter(null);
            return;
        }

        // Example: items [A without episode, B, C] give the list [B, C], so B's title and cover
        // are shown and B is page 0.
        presenter.titleView.setText(episodeInfoList.get(0).title);
        presenter.titleView.startMarquee();
        RandomPlayFeedPresenter.accessLoadBackground(presenter, episodeInfoList.get(0).cover.urls);

        presenter.adapter = new CategoryPagerAdapter(episodeInfoList);
        presenter.viewPager.setAdapter(presenter.adapter);
        // The old listener is removed before the new one is added, so repeated responses do not
        // pile up listeners on the pager.
        presenter.viewPager.removeOnPageChangeListener(presenter.pageChangeListener);
        presenter.viewPager.addOnPageChangeListener(presenter.pageChangeListener = presenter.new PageChangeListener());
        presenter.viewPager.setCurrentItem(0);
        // The emit comes after the adapter and listener are in place, so subscribers hear that
        // page 0 is current only once the pager is ready.
        presenter.refreshEpisodeSubject.onNext(0);
    }
}
