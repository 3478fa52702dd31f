/*
 * Registers a fixed set of presenter classes with ViewCheckerRegistry, each under the id 0. The
 * class holds no state, and init is its only work; calling init again repeats the same 33 calls.
 * The registered classes span channel, chat, column, download, guidance, history, message,
 * profile, playback, play-group, podcast, feed, search, settings, subscription, tag and user
 * screens, plus one recommendation card presenter from a separate package.
 */
package app.main;

import com.kuaishou.athena.business.channel.presenter.ChannelDetailPodcastPresenter;
import com.kuaishou.athena.business.channel.presenter.ChannelItemPresenter;
import com.kuaishou.athena.business.chat.presenter.MsgVideoPresenter;
import com.kuaishou.athena.business.column.presenter.ColumnDetailPodcastPresenter;
import com.kuaishou.athena.business.download.presenter.DoDownloadPresenter;
import com.kuaishou.athena.business.guidance.presenter.InterestPresenter;
import com.kuaishou.athena.business.guidance.presenter.InterestTitlePresenter;
import com.kuaishou.athena.business.history.presenter.PlayHistoryInfoPresenter;
import com.kuaishou.athena.business.message.presenter.IMPushPresenter;
import com.kuaishou.athena.business.mine.presenter.FollowFansItemPresenter;
import com.kuaishou.athena.business.play.presenter.GuideLottiePresenter;
import com.kuaishou.athena.business.play.presenter.PlayListInfoPresenter;
import com.kuaishou.athena.business.play.presenter.PlayerUIPresenter;
import com.kuaishou.athena.business.play.presenter.TimeLinePresenter;
import com.kuaishou.athena.business.playgroup.presenter.PlayGroupItemPresenter;
import com.kuaishou.athena.business.podcast.presenter.EpisodesItemPresenter;
import com.kuaishou.athena.business.recommend.presenter.FeedAddPlayListPresenter;
import com.kuaishou.athena.business.recommend.presenter.FeedBannerPresenter;
import com.kuaishou.athena.business.recommend.presenter.FeedColumnAPresenter;
import com.kuaishou.athena.business.recommend.presenter.FeedColumnBPresenter;
import com.kuaishou.athena.business.recommend.presenter.FeedPlayListItemPresenter;
import com.kuaishou.athena.business.recommend.presenter.FeedPlayListThreePresenter;
import com.kuaishou.athena.business.search.presenter.SearchEpisodePresenter;
import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;
import com.kuaishou.athena.business.search.presenter.SearchPodcasterPresenter;
import com.kuaishou.athena.business.settings.model.CommonEntry;
import com.kuaishou.athena.business.subscribe.presenter.SubscribeListItemPresenter;
import com.kuaishou.athena.business.subscribe.presenter.SubscribePodcastPresenter;
import com.kuaishou.athena.business.subscribe.presenter.SubscribeRecommendPresenter;
import com.kuaishou.athena.business.tag.presenter.TagPresenter;
import com.kuaishou.athena.business.user.presenter.HostPodcastPresenter;
import com.kuaishou.athena.business.user.presenter.UserRecommendAuthorPresenter;

import app.bridge.mapping.ViewCheckerRegistry;
import app.user.detail.RecommendCardPresenter;

/**
 * A static-only holder; final prevents subclassing.
 */
public final class PresenterRegistry {
    
    /**
     * Each call passes the class object and id 0, so no presenter here receives a distinct id, and
     * registration order follows the import order.
     */
    public static final void init() {
        // Channel presenters come first: the podcast entry on the channel detail page and the
        // channel list item.
        ViewCheckerRegistry.addId(ChannelDetailPodcastPresenter.class, 0);
        ViewCheckerRegistry.addId(ChannelItemPresenter.class, 0);
        ViewCheckerRegistry.addId(MsgVideoPresenter.class, 0);
        ViewCheckerRegistry.addId(ColumnDetailPodcastPresenter.class, 0);
        ViewCheckerRegistry.addId(DoDownloadPresenter.class, 0);
        // The guidance interest items and their title row are two separate classes, and each gets
        // its own entry.
        ViewCheckerRegistry.addId(InterestPresenter.class, 0);
        ViewCheckerRegistry.addId(InterestTitlePresenter.class, 0);
        ViewCheckerRegistry.addId(PlayHistoryInfoPresenter.class, 0);
        ViewCheckerRegistry.addId(IMPushPresenter.class, 0);
        ViewCheckerRegistry.addId(FollowFansItemPresenter.class, 0);
        ViewCheckerRegistry.addId(GuideLottiePresenter.class, 0);
        ViewCheckerRegistry.addId(PlayListInfoPresenter.class, 0);
        // Playback presenters: the player UI and the timeline.
        ViewCheckerRegistry.addId(PlayerUIPresenter.class, 0);
        ViewCheckerRegistry.addId(TimeLinePresenter.class, 0);
        ViewCheckerRegistry.addId(PlayGroupItemPresenter.class, 0);
        ViewCheckerRegistry.addId(EpisodesItemPresenter.class, 0);
        // Six recommendation feed presenters are registered here, running through
        // FeedPlayListThreePresenter.
        ViewCheckerRegistry.addId(FeedAddPlayListPresenter.class, 0);
        ViewCheckerRegistry.addId(FeedBannerPresenter.class, 0);
        ViewCheckerRegistry.addId(FeedColumnAPresenter.class, 0);
        ViewCheckerRegistry.addId(FeedColumnBPresenter.class, 0);
        ViewCheckerRegistry.addId(FeedPlayListItemPresenter.class, 0);
        ViewCheckerRegistry.addId(FeedPlayListThreePresenter.class, 0);
        // Search presenters for episode results, the main search page and podcaster results.
        ViewCheckerRegistry.addId(SearchEpisodePresenter.class, 0);
        ViewCheckerRegistry.addId(SearchMainPresenter.class, 0);
        ViewCheckerRegistry.addId(SearchPodcasterPresenter.class, 0);
        // A nested presenter class is registered through its own Class object, the same way as the
        // top-level ones.
        ViewCheckerRegistry.addId(
        CommonEntry.CommonEntryPresenter.class, 0);
        ViewCheckerRegistry.addId(SubscribeListItemPresenter.class, 0);
        ViewCheckerRegistry.addId(SubscribePodcastPresenter.class, 0);
        ViewCheckerRegistry.addId(SubscribeRecommendPresenter.class, 0);
        ViewCheckerRegistry.addId(TagPresenter.class, 0);
        ViewCheckerRegistry.addId(HostPodcastPresenter.class, 0);
        ViewCheckerRegistry.addId(UserRecommendAuthorPresenter.class, 0);
        // The last entry comes from the app.user.detail package; a new presenter needs one more
        // addId line in this method, with id 0 to match the rest.
        ViewCheckerRegistry.addId(RecommendCardPresenter.class, 0);
    }
}
