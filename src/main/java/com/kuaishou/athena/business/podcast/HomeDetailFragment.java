package com.kuaishou.athena.business.podcast;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.podcast.presenter.AppbarPresenter;
import com.kuaishou.athena.business.podcast.presenter.HomeDetaiPodcastHostPresenter;
import com.kuaishou.athena.business.podcast.presenter.HomeDetailHeaderPresenter;
import com.kuaishou.athena.widget.PagerSlidingTabStrip;

import app.comment.detail.FragmentTipsController;
import app.feed.page.PodcastChannel;
import app.feed.presenter.TrackedPresenter;
import app.helper.StringUtils2;
import app.podcast.sayhi.listener.EpisodeDetailFragment;
import app.podcast.sayhi.listener.EpisodesFragment;
import app.podcast.sayhi.listener.HomeDetailClickListener;
import app.podcast.sayhi.listener.HomeDetailConsumer;
import app.podcast.sayhi.listener.HomeDetailFragment_ViewBinding;
import app.podcast.sayhi.listener.HomeTabListener;
import app.podcast.sayhi.listener.PlaylistFragment;
import app.podcast.sayhi.listener.SayHiUpdateEvent;
import app.emotion.thread.Schedulers;
import app.ui.pager.BaseTabFragment;
import app.ui.pager.TabSpec;
import app.util2.EventBusUtils;
import app.util2.RxUtils;

import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The podcast home: appbar, header and hosts bound from the podcast detail, then the tabs
 * "update" (episodes), "playlist" (only when the podcast has play lists) and "detail".
 */
public class HomeDetailFragment extends BaseTabFragment {
    public static final String PODCAST_ID_KEY = "podcastId";
    public static final String PASSBACK_KEY = "passbackParam";

    public View mHeaderContentView;

    public String podcastId;
    public String passbackParam;
    public PodcastChannel detailInfo;
    public TrackedPresenter headerPresenter;
    public TrackedPresenter hostPresenter;
    public HomeDetailFragment_ViewBinding binding;
    public Disposable disposable;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_podcast_home_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        podcastId = getArguments() == null ? null : getArguments().getString(PODCAST_ID_KEY);
        passbackParam = getArguments() == null ? null : getArguments().getString(PASSBACK_KEY);
    }

    @Override
    public List<TabSpec> createDelegates() {
        List<TabSpec> tabSpecs = new ArrayList<>();
        if (detailInfo == null) {
            return tabSpecs;
        }
        Bundle episodes = new Bundle();
        episodes.putString(EpisodesFragment.EPISODES_ITEM_KEY, podcastId);
        episodes.putBoolean(EpisodesFragment.HAS_SERIES_ORDER, detailInfo.hasSeriesOrder);
        tabSpecs.add(new TabSpec(new PagerSlidingTabStrip.Tab("item_update",
                PagerSlidingTabStrip.createTabView(getContext(), "更新", true)), EpisodesFragment.class, episodes));
        if (detailInfo.hasPlaylist) {
            Bundle playlist = new Bundle();
            playlist.putString("itemId", podcastId);
            tabSpecs.add(new TabSpec(new PagerSlidingTabStrip.Tab("playlist",
                    PagerSlidingTabStrip.createTabView(getContext(), "播单", false)), PlaylistFragment.class, playlist));
        }
        tabSpecs.add(new TabSpec(new PagerSlidingTabStrip.Tab("item_detail",
                PagerSlidingTabStrip.createTabView(getContext(), "详情", false)), EpisodeDetailFragment.class, new Bundle()));
        return tabSpecs;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (podcastId == null) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
            return;
        }
        binding = new HomeDetailFragment_ViewBinding(this, view);
        headerPresenter = new HomeDetailHeaderPresenter();
        headerPresenter.add(new AppbarPresenter());
        headerPresenter.create(view);
        hostPresenter = new HomeDetaiPodcastHostPresenter();
        hostPresenter.create(view);
        if (tabStrip != null) {
            tabStrip.setOnTabSwitchListener(new HomeTabListener(this));
        }
        if (visibilityHelper != null) {
            visibilityHelper.setClickListener(new HomeDetailClickListener(this));
        }
        loadDetail();
        EventBusUtils.register(this);
    }

    /** A host's new voice greeting (SayHiRecordActivity) shows on the hosts' card once the detail is reloaded. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSayHiUpdateEvent(SayHiUpdateEvent event) {
        loadDetail();
    }

    /**
     * The tabs depend on the loaded detail (hasPlaylist), so they are built once it is known.
     */
    public void refreshTabs() {
        List<TabSpec> tabSpecs = createDelegates();
        if (mViewPager == null || tabSpecs.isEmpty()) {
            return;
        }
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(adapter);
            adapter.setDelegates(tabSpecs);
            adapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(0, false);
            if (tabStrip != null) {
                tabStrip.setViewPager(mViewPager);
                tabStrip.setOnPageChangeListener(mOnPageChangeListener);
                tabStrip.setOnCurrentItemClickListener(tabClickForwarder);
            }
        } else {
            replaceDelegates(tabSpecs);
        }
    }

    private void loadDetail() {
        RxUtils.dispose(disposable);
        if (visibilityHelper != null) {
            visibilityHelper.showLoadingTips(true, false);
        }
        disposable = StringUtils2.unwrap(KwaiApp.getApiService().podcastDetail(podcastId))
                .subscribeOn(Schedulers.NETWORKING)
                .observeOn(Schedulers.MAIN)
                .subscribe(new HomeDetailConsumer(this), throwable -> {
                    if (visibilityHelper != null) {
                        visibilityHelper.showError(true, throwable);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
        RxUtils.dispose(disposable);
        if (headerPresenter != null) {
            headerPresenter.destroy();
        }
        if (hostPresenter != null) {
            hostPresenter.destroy();
        }
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    public static void refresh(HomeDetailFragment fragment) {
        fragment.loadDetail();
    }

    public static FragmentTipsController getPageView(HomeDetailFragment fragment) {
        return fragment.visibilityHelper;
    }

    public static FragmentTipsController getPageViewRef(HomeDetailFragment fragment) {
        return fragment.visibilityHelper;
    }

    public static PodcastChannel setDetailInfo(HomeDetailFragment fragment, PodcastChannel detailInfo) {
        fragment.detailInfo = detailInfo;
        return detailInfo;
    }

    public static PodcastChannel getDetailInfo(HomeDetailFragment fragment) {
        return fragment.detailInfo;
    }

    public static TrackedPresenter getHeaderPresenter(HomeDetailFragment fragment) {
        return fragment.headerPresenter;
    }

    public static TrackedPresenter getHostPresenter(HomeDetailFragment fragment) {
        return fragment.hostPresenter;
    }

    public static String getPodcastId(HomeDetailFragment fragment) {
        return fragment.podcastId;
    }

    public static String getPassbackParam(HomeDetailFragment fragment) {
        return fragment.passbackParam;
    }
}
