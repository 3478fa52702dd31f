/*
 * Hosts the player detail screen: a child PlayerDetailFragment fills a top frame, and an optional
 * show-note section below it shows an episode's HTML content in a child web fragment inside a
 * nested scroll view. Item events from the event bus choose the layout. When an item has non-empty
 * contentHtml, the top frame shrinks and the notes are shown. Otherwise, or when the web fragment
 * transaction throws, the layout goes back to a full-height frame with the notes hidden. A
 * vertical drag layout lets the whole page be dragged, but it only intercepts touches while the
 * scroll view is near its top.
 */
package com.kuaishou.athena.business.play;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.VerticalDragLinearLayout;

import app.base.BaseFragment;
import app.player.detail.SlideDragListener;
import app.player.detail.SlideFragmentBinder;
import app.player.detail.SlideScrollListener;
import app.player.detail.event.PlayerEvents;
import app.picker.RecommendWebFragment;
import app.podcast.model.EpisodeInfo;
import app.cache.TempDataCache;
import app.util2.EventBusUtils;
import app.util2.ResourceUtils;
import app.StatusBarUtils;
import app.util2.ViewClickUtils;
import app.log2.SpaceShipLog;
import app.helper.StringUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 整个player fragment
 */
public class SlideFragment extends BaseFragment implements ViewBindingProvider {

    public static final String TAG = "SlideFragment";

    @BindView(R.id.tDg)
    public VerticalDragLinearLayout mDragLinearLayout;

    /**
     * Set from each non-null item event and read from outside through the static getCurrentItemId
     * accessor.
     */
    public String currentItemId;

    @BindView(R.id.RHg)
    public View iconDown;

    @BindView(R.id.hIg)
    public View iconShare;

    /**
     * Reset to false on every non-null item event; the static accessors read and write it from
     * outside.
     */
    public boolean noteVisible;

    @BindView(R.id.YDg)
    public FrameLayout mFrameLayout1;
    public PlayerDetailFragment fragment;
    public RecommendWebFragment playWebFragment;
    @BindView(R.id.MIg)
    public LinearLayout contentContainer;
    @BindView(R.id.SJg)
    public View showNoteContainer;
    @BindView(R.id.QMg)
    public NestedScrollView scrollView;
    @BindView(R.id.yEg)
    public View mSlideTitle;
    @BindView(R.id.NPg)
    public TextView tvEpsSummary;
    @BindView(R.id.hNg)
    public View showNoteDivider;
    /**
     * Largest scroll offset at which the drag layout may take over touches; onViewCreated sets it
     * to 0, so dragging only starts when the notes are scrolled fully to the top.
     */
    public int scrollThreshold;

    private void setupDragLayout() {
        mDragLinearLayout.setHeaderEnabled();
        // Dragging is allowed only at scrollY <= scrollThreshold, so a downward drag does not
        // compete with scrolling back up through the notes.
        mDragLinearLayout.setInterceptListener(()-> scrollView.getScrollY() <= scrollThreshold);
        mDragLinearLayout.setDragListener(new SlideDragListener(this));
    }

    /**
     * Full-height state: nested scrolling is turned off, the frame height becomes screen height
     * plus status bar height, and the notes container is hidden. requestLayout is needed because
     * the LayoutParams object is changed in place.
     */
    private void resetNoteLayout() {
        scrollView.setNestedScrollingEnabled(false);
        ViewGroup.LayoutParams mFrame1LayoutParams = mFrameLayout1.getLayoutParams();
        int screenHeight = KwaiApp.getScreenHeight();
        mFrame1LayoutParams.height = screenHeight + StatusBarUtils.getStatusBarHeight(getContext());
        showNoteContainer.setVisibility(View.GONE);
        mFrameLayout1.requestLayout();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.uWg, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scrollThreshold = 0;

        /**
         * 1. 使用PlayerDetailFragment
         */
        fragment = (PlayerDetailFragment) getChildFragmentManager()
                .findFragmentByTag("fragment_player_detail");
        if (fragment == null) {
            fragment = new PlayerDetailFragment();
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.YDg, fragment, "fragment_player_detail")
                .commitAllowingStateLoss();

        // The share action is delegated to the child player fragment.
        ViewClickUtils.setOnClick(iconShare, v -> {
            fragment.shareEpisode();
        });
        ViewClickUtils.setOnClick(iconDown, v -> {
            // The guard avoids calling finish again on an activity that is already closing, or
            // with no activity attached.
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        });

        scrollView.setOnScrollChangeListener(new SlideScrollListener(this));
        setupDragLayout();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two subscribers below receive
        // events for the fragment's whole lifetime.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPrivyEvent(PlayerEvents.FlagEvent event){
        // A true flag hides the share icon and a false flag shows it.
        iconShare.setVisibility(event.flag ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSummaryEvent(PlayerEvents.ItemEvent event){

        EpisodeInfo itemId = event.item;
        // Events without an item are ignored, so the current layout and currentItemId stay as they
        // were.
        if (itemId == null){
            return;
        }

        noteVisible = false;

        currentItemId = itemId.itemId;

        SpaceShipLog.d(TAG,"onShowSummaryEvent   " + event.item);

        // Only items with HTML content get the notes section; empty or null content falls through
        // to resetNoteLayout.
        if (!TextUtils.isEmpty(event.item.contentHtml)) {

            scrollView.setNestedScrollingEnabled(true);
            showNoteContainer.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams mFrame1LayoutParams = mFrameLayout1.getLayoutParams();
            int screenHeight = KwaiApp.getScreenHeight();
            // The frame is shortened by the R.dimen.Fog size. For example, with a 2000 px screen,
            // a 60 px status bar and a 100 px dimension, the frame becomes 1960 px instead of the
            // 2060 px used by resetNoteLayout.
            mFrame1LayoutParams.height = screenHeight + StatusBarUtils.getStatusBarHeight(getContext()) - ResourceUtils
                    .getDimensionPixelSize(R.dimen.Fog);
            mFrameLayout1.requestLayout();

            //显示详情html
            playWebFragment = (RecommendWebFragment) getChildFragmentManager().findFragmentByTag("fragment_player_web");

            playWebFragment = new RecommendWebFragment();
            // pageType is set on the shared item before it is cached, so the web fragment reads
            // the item with this value.
            event.item.pageType = 2;
            // The item is cached keyed by itself, and the web fragment's argument bundle carries
            // only the returned id under PARAM_FETCHER_ID.
            String fetcherId = TempDataCache.put(event.item, event.item);
            Bundle args = StringUtils2.bundleOf("PARAM_FETCHER_ID", fetcherId);
            playWebFragment.setArguments(args);
            try {
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.ZDg, playWebFragment, "fragment_player_web")
                        .commitAllowingStateLoss();
            } catch (Exception e) {
                // If the transaction throws, the full-height layout is restored so the shortened
                // frame and the empty notes container are not left on screen.
                resetNoteLayout();
            }
        } else {
            resetNoteLayout();
        }
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        // Supplies the ButterKnife binder that fills the @BindView fields when ButterKnife.bind
        // runs in onCreateView.
        return new SlideFragmentBinder((SlideFragment) target, source);
    }

    public static String getCurrentItemId(SlideFragment fragment) {
        return fragment.currentItemId;
    }

    public static boolean getNoteVisible(SlideFragment fragment) {
        return fragment.noteVisible;
    }

    /**
     * Returns the value it stored so the call can be used as an expression.
     */
    public static boolean setNoteVisible(SlideFragment fragment, boolean visible) {
        fragment.noteVisible = visible;
        return visible;
    }
}
