/*
 * Binds a freshly loaded EpisodeInfo to the player detail fragment. It pushes the episode into the
 * fragment's state and subjects, fills the recommend count and subscribe button, swaps the child
 * outline area between a timeline page and a blank layout, and posts an ItemEvent on the default
 * EventBus. It then rebinds the podcaster, subscribe, recommend and share clicks; those listeners
 * capture this consumer and the episode, so each new episode replaces handlers bound to the
 * previous one.
 */
package app.player.detail;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.PlayerDetailFragment;
import com.kuaishou.athena.business.play.PlayerDetailOutlineFragment;

import app.CollectionUtils;
import app.cache.TempDataCache;
import app.main.LayoutFragment;
import app.player.detail.event.PlayerEvents;
import app.podcast.model.EpisodeInfo;
import app.util2.ViewClickUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class PlayerDetailConsumer implements Consumer<EpisodeInfo> {
    public final PlayerDetailFragment fragment;

    public PlayerDetailConsumer(PlayerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(EpisodeInfo episodeInfo) throws Exception {
        PlayerDetailFragment.bindEpisode(fragment, episodeInfo);
        PlayerDetailFragment.getEpisodeSubject(fragment).bind(episodeInfo);
        PlayerDetailFragment.setPrivy(fragment, episodeInfo.privy);
        // The outline subject learns whether any timeline exists, matching the branch taken below.
        PlayerDetailFragment.getOutlineSubject(fragment).onNext(!CollectionUtils.isEmpty(episodeInfo.timelines));
        PlayerDetailFragment.setRecoCount(fragment, episodeInfo.userRecoCount);
        fragment.recoCnt.setText(String.valueOf(episodeInfo.userRecoCount));
        // The subscribe button is shown only while the episode is not yet subscribed.
        fragment.tvSubscribe.setVisibility(episodeInfo.subscribed ? View.GONE : View.VISIBLE);
        if (!CollectionUtils.isEmpty(episodeInfo.timelines)) {
            // The timelines go into TempDataCache and only the returned key travels in the Bundle
            // under TIMELINE_KEY, so the arguments carry a key rather than the list.
            PlayerDetailFragment.setTimelineKey(fragment, TempDataCache.put(fragment.getActivity(), episodeInfo.timelines));
            PlayerDetailOutlineFragment fragment1 = new PlayerDetailOutlineFragment();
            Bundle bundle = new Bundle();
            bundle.putString("TIMELINE_KEY", PlayerDetailFragment.getTimelineKey(fragment));
            fragment1.setArguments(bundle);
            // commitAllowingStateLoss lets the swap run even after the fragment's state was saved,
            // accepting that the change may be lost on restore.
            fragment.getChildFragmentManager().beginTransaction().replace(R.id.lEg, fragment1, "fragment_player_outline").commitAllowingStateLoss();
        } else {
            // With no timelines the same container gets a blank LayoutFragment, replacing any
            // outline left from an earlier episode.
            LayoutFragment layoutFragment = new LayoutFragment();
            fragment.getChildFragmentManager().beginTransaction().replace(R.id.lEg, layoutFragment, "fragment_blank").commitAllowingStateLoss();
        }
        EventBus.getDefault().post(new PlayerEvents.ItemEvent(episodeInfo));
        ViewClickUtils.bindClick(fragment.tvPodcast, new PodcasterClickListener(this, episodeInfo));
        ViewClickUtils.bindClick(fragment.tvSubscribe, new SubscribeClickListener(this, episodeInfo));
        ViewClickUtils.bindClick(fragment.recommendContainer, new RecommendClickListener(this, episodeInfo));
        ViewClickUtils.bindClick(fragment.iconShare, v -> fragment.shareEpisode());
    }
}
