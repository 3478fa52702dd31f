/*
 * Applies a successfully loaded episode detail to the episode detail tab fragment. It hides the
 * loading tips, makes the title bar transparent, and binds the title, info, play and audio
 * presenters, each given the fragment as a "FRAGMENT" named value. It then stores the detail,
 * wraps it in a new FeedItem with the same item id, saves the summary page address, rebuilds the
 * tabs and reselects the stored tab index. The comment input presenter is bound last because it
 * takes the FeedItem built in these steps.
 */
package app.picker;

import android.graphics.Color;
import android.net.Uri;

import app.bridge.NamedValue;
import app.main.AppPrefs;
import app.podcast.model.EpisodeInfo;
import app.podcast.model.FeedItem;

import io.reactivex.functions.Consumer;

/**
 * 详情加载成功后刷新页面
 */
public class ItemSelectConsumer implements Consumer<EpisodeInfo> {
    /**
     * 宿主引用
     */
    public final EpisodeDetailTabFragment fragment;

    /**
     * 构造消费者对象
     *
     * @param fragment 宿主详情选项卡Fragment
     */
    public ItemSelectConsumer(EpisodeDetailTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(EpisodeInfo episodeInfo) throws Exception {
        // Hides the loading tips before binding the loaded episode.
        if (EpisodeDetailTabFragment.getVisibilityHelper(fragment) != null) {
            EpisodeDetailTabFragment.visibilityHelperOf(fragment).hideLoadingTips();
        }
        // "#00000000" has zero alpha, so the title bar becomes fully transparent.
        EpisodeDetailTabFragment.getTitleBar(fragment).setBackgroundColor(Color.parseColor("#00000000"));
        EpisodeDetailTabFragment.getTitlePresenter(fragment).bind(new NamedValue("FRAGMENT", fragment), episodeInfo);
        EpisodeDetailTabFragment.getInfoPresenter(fragment).bind(new NamedValue("FRAGMENT", fragment), episodeInfo);
        EpisodeDetailTabFragment.getPlayPresenter(fragment).bind(new NamedValue("FRAGMENT", fragment), episodeInfo);
        EpisodeDetailTabFragment.getAudioPresenter(fragment).bind(new NamedValue("FRAGMENT", fragment), episodeInfo);
        // The detail must be stored before the wrapper below reads its itemId and episode from
        // getDetail.
        EpisodeDetailTabFragment.setDetail(fragment, episodeInfo);
        EpisodeDetailTabFragment.setEpisode(fragment, new FeedItem());
        EpisodeDetailTabFragment.getEpisode(fragment).itemId = EpisodeDetailTabFragment.getDetail(fragment).itemId;
        EpisodeDetailTabFragment.getEpisode(fragment).episode = EpisodeDetailTabFragment.getDetail(fragment);
        EpisodeDetailTabFragment.getEpisode(fragment).itemType = 1;
        // Saves the summary address with its query string removed, so an address ending in
        // "?from=x" is stored without that part.
        AppPrefs.setArticleUrl(Uri.parse(EpisodeDetailTabFragment.getDetail(fragment).summaryH5Url).buildUpon().clearQuery().toString());
        fragment.refreshTabs();
        // Reselects the stored tab index after refreshTabs has rebuilt the tabs.
        EpisodeDetailTabFragment.getViewPager(fragment).setCurrentItem(EpisodeDetailTabFragment.getIndex(fragment));
        EpisodeDetailTabFragment.getCommentInputPresenter(fragment).bind(new NamedValue("FRAGMENT", fragment), episodeInfo, EpisodeDetailTabFragment.getEpisode(fragment));
    }

}
