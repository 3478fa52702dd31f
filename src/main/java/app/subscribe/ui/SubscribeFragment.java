/*
 * Subscribe feed screen on a list fragment. Its SubscribeLoader is also its data source, and the
 * loader's reset state chooses between the normal feed and recommended podcasts. After each load,
 * onDataLoaded passes that mode to the adapter and redraws the style switch, header rows and
 * subscribed counter. EventBus handlers are registered in onCreateView and unregistered in
 * onDestroyView. They refresh the list on account changes, and on subscription changes in the
 * normal feed; in reset mode, subscription and import events update the subscribedIds counter
 * instead. A refresh banner slides in on new-episode messages and out on the next list status
 * change.
 */
package app.subscribe.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.annotation.Nullable;

import app.main.AppPrefs;
import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import app.log3.ShowLogger;
import app.podcast.model.FeedItem;
import subscribe.loader.SubscribeLoader;
import subscribe.adapter.SubscribeAdapter;
import subscribe.model.SubscribeItemList;
import subscribe.model.SubscribePlaceholder;
import app.util2.EventBusUtils;
import app.StatusBarUtils;
import app.util2.ViewClickUtils;
import app.core.main.event.model.AccountChangedEvent;
import i.t.e.k.model.ItemIdHolder;
import i.t.e.c.p.model.UnReadMessageHolder;
import i.t.e.c.i.model.PodcastItem;

import app.helper.StringUtils2;
import app.datasource.api.PageDataSource;
import app.ui.widget.util.DensityUtils;
import app.tips.LayoutManagerProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscribe feed has two modes: the normal feed while subscribeLoader is not reset, and
 * recommended podcasts with a subscription counter while it is reset.
 */
public class SubscribeFragment extends BaseListFragment2<FeedItem> {
  /**
   * Feed style values held in type; SwitchStyleClickListener saves them through AppPrefs, and they
   * are passed to both the loader and the adapter.
   */
  public static final int TYPE_ITEM = 1;
  public static final int TYPE_PODCAST = 2;

  /**
   * Becomes true once the REFRESH_NEW_ITEM show has been logged for the banner's current
   * appearance.
   */
  public boolean newItemShown = false;
  public boolean needRefresh;

  /**
   * One loader instance, reused across createDataSource calls; its reset state selects the feed
   * mode.
   */
  public SubscribeLoader subscribeLoader;
  /**
   * Batch-change row from the header layout; it has zero height outside reset mode and 48dp inside
   * it.
   */
  public View refreshView;
  public ImageView switchButton;
  public int type;
  /**
   * Assigned from the footer layout in getFooterViews; it holds both the empty hint and the
   * subscribed hint.
   */
  public View headerView;
  public TextView emptyHint;
  public View subscribedHint;
  public View refreshBanner;
  public TextView subscribedCountText;
  /**
   * Ids subscribed while in reset mode, kept free of duplicates; cleared when the normal feed
   * returns or the user logs out.
   */
  public List<String> subscribedIds;
  public SubscribeAdapter adapter;
  /**
   * Built on first use and set to null in onDestroyView, so a new view gets animators bound to its
   * own banner.
   */
  public AnimatorSet showAnimator;
  public AnimatorSet hideAnimator;
  public AppBarLayout appBarLayout;

  /**
   * Slides the banner up 10dp while fading it out over 280 ms; FadeOutAnimatorListener hides it
   * and restores its offset and alpha at the end.
   */
  private void hideRefreshBanner() {
    if (hideAnimator == null) {
      hideAnimator = new AnimatorSet();
      Animator transformAnimator = ObjectAnimator.ofFloat(refreshBanner,
          View.TRANSLATION_Y,
          0.0f,
          -DensityUtils.dpToPx(getContext(), 10.0f)).setDuration(280);
      Animator alphaAnimator = ObjectAnimator.ofFloat(refreshBanner, View.ALPHA, 1f, 0f)
          .setDuration(280);
      hideAnimator.setDuration(280);
      hideAnimator.addListener(new FadeOutAnimatorListener(this));
      hideAnimator.playTogether(alphaAnimator, transformAnimator);
    }
    // Later calls reuse the same set, so each hide restarts it.
    hideAnimator.start();
  }

  /**
   * Sizes the header rows and picks which hint shows, from the loader mode and the number of
   * subscribed ids.
   */
  private void updateSubscribedHint() {
    LinearLayout.LayoutParams headerParam = (LinearLayout.LayoutParams) headerView.getLayoutParams();
    LinearLayout.LayoutParams refreshParam = (LinearLayout.LayoutParams) refreshView.getLayoutParams();
    if (subscribeLoader != null && subscribeLoader.isReset()) {
      headerParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      refreshParam.height = DensityUtils.dpToPx(getContext(), 48f);
      if (subscribedIds.size() > 0) {
        // With 12 ids the text starts with a four-character prefix, so the colored span runs from
        // index 4 to 6 and covers just the digits.
        SpannableString text =
            new SpannableString(
                StringUtils2.newBuilder("已订阅 ")
                    .append(subscribedIds.size())
                    .append(" 个播客，下拉刷新查看最新节目")
                    .toString());
        text.setSpan(
            new ForegroundColorSpan(getResources().getColor(R.color.tng)),
            4,
            4 + String.valueOf(subscribedIds.size()).length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subscribedCountText.setText(text);
        subscribedHint.setVisibility(View.VISIBLE);
        emptyHint.setVisibility(View.GONE);
      } else {
        subscribedHint.setVisibility(View.GONE);
        emptyHint.setVisibility(View.VISIBLE);
      }
    } else {
      // Outside reset mode both rows collapse to zero height and the counter starts over.
      headerParam.height = 0;
      refreshParam.height = 0;
      subscribedIds.clear();
    }
  }

  /**
   * The style switch appears only in the normal feed, and its icon reflects the current type.
   */
  private void updateSwitchButton() {
    if (subscribeLoader != null && !subscribeLoader.isReset()) {
      switchButton.setVisibility(View.VISIBLE);

      if (type == TYPE_PODCAST) {
        switchButton.setImageResource(R.drawable.Vrg);
      } else {
        switchButton.setImageResource(R.drawable.Urg);
      }
    } else {
      switchButton.setVisibility(View.GONE);
    }
  }

  /**
   * Mirror of hideRefreshBanner: the banner slides from -10dp to 0 while fading in.
   */
  private void showRefreshBanner() {
    newItemShown = false;
    if (showAnimator == null) {
      showAnimator = new AnimatorSet();
      Animator transformAnimator = ObjectAnimator.ofFloat(refreshBanner,
          View.TRANSLATION_Y,
          -DensityUtils.dpToPx(getContext(), 10.0f),
          0.0f).setDuration(280);
      Animator alphaAnimator = ObjectAnimator.ofFloat(refreshBanner, View.ALPHA, 0f, 1f)
          .setDuration(280);
      showAnimator.setDuration(280);
      showAnimator.addListener(new FadeInAnimatorListener(this));
      showAnimator.playTogether(alphaAnimator, transformAnimator);
    }
    showAnimator.start();

    // The show is logged now only if the fragment is visible; otherwise dispatchVisible logs it
    // when the fragment next becomes visible while the banner is up.
    if (isFragmentVisible()) {
      ShowLogger.showLog("REFRESH_NEW_ITEM");
      newItemShown = true;
    }
  }

  /**
   * Expands the app bar and jumps the list to its first item without animation.
   */
  public void scrollToTop() {
    appBarLayout.setExpanded(true);
    getRecyclerView().scrollToPosition(0);
  }

  @Override
  public void dispatchVisible(boolean visible) {
    super.dispatchVisible(visible);
    // Set after a subscribe that needed a fresh login: the list reloads once on its next show.
    if (needRefresh) {
      needRefresh = false;
      reloadData();
    }
    // Logs a banner that appeared while the fragment was hidden, once per appearance.
    if (refreshBanner.getVisibility() == View.VISIBLE && !newItemShown) {
      ShowLogger.showLog("REFRESH_NEW_ITEM");
      newItemShown = true;
    }
  }

  /**
   * In the normal feed this hook starts a load of the data source; in reset mode it does nothing.
   */
  @Override
  public void hideLoading() {
    if (subscribeLoader == null || !subscribeLoader.isReset()) {
      dataSource.load();
    }
  }

  /**
   * The batch-change row starts at zero height until updateSubscribedHint enlarges it in reset
   * mode; a click reloads the data source.
   */
  @Override
  public List<View> getHeaderViews() {
    List<View> headerViews = new ArrayList<>();
    View refresh =
        LayoutInflater.from(getContext()).inflate(R.layout.bXg, null, false);
    refreshView = refresh.findViewById(R.id.aJg);
    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) refreshView.getLayoutParams();
    param.height = 0;
    ViewClickUtils.setClickListener(refreshView, new BatchChangeClickListener(this));
    headerViews.add(refresh);
    return headerViews;
  }

  @Override
  public List<View> getFooterViews() {
    List<View> footerViews = new ArrayList<>();
    // Inflates the hint block and caches its views for updateSubscribedHint.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.cXg, null, false);
    headerView = view.findViewById(R.id.bJg);
    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) headerView.getLayoutParams();
    param.height = 0;
    emptyHint = headerView.findViewById(R.id.fQg);
    // The 41-character message gets a link span over indices 33 to 41, its last eight characters,
    // and that span opens the import flow through PodcastLinkSpan.
    SpannableString text = new SpannableString("你还没有订阅任何播客，可试试以下推荐，如果你已有订阅猎豹，可以尝试从其他APP导入");
    text.setSpan(new PodcastLinkSpan(this),
            33,
            41,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // A transparent highlight removes the press tint; LinkMovementMethod is what makes the
    // ClickableSpan respond to taps.
    emptyHint.setHighlightColor(Color.TRANSPARENT);
    emptyHint.setText(text);
    emptyHint.setMovementMethod(LinkMovementMethod.getInstance());
    subscribedCountText = headerView.findViewById(R.id.eQg);
    subscribedHint = headerView.findViewById(R.id.cJg);

    footerViews.add(view);

    return footerViews;
  }

  /**
   * Creates the loader once and reapplies the current type each time the base class asks for a
   * data source.
   */
  @Override
  public PageDataSource<?, FeedItem> createDataSource() {
    if (subscribeLoader == null) {
      subscribeLoader = new SubscribeLoader();
    }
    subscribeLoader.setType(type);
    return subscribeLoader;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.ZVg;
  }

  @Override
  public LayoutManagerProvider createPageStatus() {
    return new SubscribeStateLayout(this, this);
  }

  public int getType() {
    return type;
  }

  /**
   * Any list status change while the banner is visible fades it out, for example after
   * RefreshClickListener starts a refresh.
   */
  @Override
  public void onStatusChanged(boolean firstPageLoaded, boolean hasMore) {
    super.onStatusChanged(firstPageLoaded, hasMore);
    if (refreshBanner != null && refreshBanner.getVisibility() == View.VISIBLE) {
      hideRefreshBanner();
    }
  }

  /**
   * Same reuse as createDataSource: one adapter, updated with the current type.
   */
  @Override
  public PresenterAdapter<FeedItem> createListAdapter() {
    if (adapter == null) {
      this.adapter = new SubscribeAdapter();
    }

    adapter.setType(type);
    return adapter;
  }

  /**
   * Any account change refreshes the list with the app bar expanded; on logout the counter also
   * drops its ids.
   */
  @Subscribe
  public void onAccountChangeEvent(AccountChangedEvent event) {
    setRefreshing(true);
    appBarLayout.setExpanded(true);
    if (!KwaiApp.ME.isLogin()) {
      subscribedIds.clear();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Restores the feed style that SwitchStyleClickListener last saved.
    type = AppPrefs.getHomeSubscribeListType();

    subscribedIds = new ArrayList<>();
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Events arrive only between this call and onDestroyView, while the views the handlers touch
    // exist.
    EventBusUtils.register(this);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    EventBusUtils.unregister(this);
    if (showAnimator != null) {
      showAnimator.cancel();
      showAnimator = null;
    }
    if (hideAnimator != null) {
      hideAnimator.cancel();
      hideAnimator = null;
    }
    super.onDestroyView();
  }

  /**
   * In the normal feed a subscribe refreshes the list. In reset mode the id is added once and the
   * hint is recounted, so repeated events for the same id count only once.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEpisodeSubscribeEvent(ItemIdHolder.TertiaryItem event) {
    if (subscribeLoader != null && !subscribeLoader.isReset()){
      setRefreshing(true);
    } else {
      if (!subscribedIds.contains(event.itemId)) {
        subscribedIds.add(event.itemId);
        updateSubscribedHint();
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEpisodeUnsubscribeEvent(ItemIdHolder.SecondaryItem event) {
    if (subscribeLoader != null && !subscribeLoader.isReset()){
      setRefreshing(true);
    } else {
      // Removing an unknown id changes nothing, but the hint is still redrawn.
      subscribedIds.remove(event.itemId);
      updateSubscribedHint();
    }
  }

  /**
   * Imports only matter in reset mode, where each new podcast id joins the counter; ids already
   * counted from earlier imports or subscribe events are skipped.
   */
  @Subscribe
  public void onImportPodcastEvent(SubscribeItemList event) {
    if (subscribeLoader != null && subscribeLoader.isReset()) {
      for (PodcastItem podcast : event.items) {
        if (!subscribedIds.contains(podcast.itemId)) {
          subscribedIds.add(podcast.itemId);
        }
      }
      updateSubscribedHint();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNewMessageEvent(UnReadMessageHolder holder) {
    // The banner shows only when the unread response flags new episodes from subscriptions.
    if (holder.response.hasNewSubscribeEpisode) {
      showRefreshBanner();
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    View topHolder = view.findViewById(R.id.fEg);
    FrameLayout.LayoutParams topParam = (FrameLayout.LayoutParams) topHolder.getLayoutParams();
    topParam.topMargin = StatusBarUtils.getStatusBarHeight(getActivity());
    topHolder.setLayoutParams(topParam);

    appBarLayout = view.findViewById(R.id.GBg);
    switchButton = view.findViewById(R.id.ZFg);
    refreshBanner = view.findViewById(R.id.gQg);
    // The banner sits 30dp below the status bar: a 72 px status bar at density 3 gives 72 + 90 =
    // 162 px of top margin.
    FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) refreshBanner.getLayoutParams();
    int statusHeight = StatusBarUtils.getStatusBarHeight(getActivity());
    int dimens = DensityUtils.dpToPx(getContext(), 30f);
    param.topMargin = statusHeight + dimens;
    refreshBanner.setOnClickListener(new RefreshClickListener(this));
    ViewClickUtils.setClickListener(switchButton, new SwitchStyleClickListener(this));
    // updateSwitchButton runs once here and again after every load.
    updateSwitchButton();

    StringUtils2.setAutoLogAdapter(recyclerView, new PodcastExposureCallback(this));
  }

  /**
   * Changes only the fragment's copy and returns the assigned value; SwitchStyleClickListener
   * pushes the new type to the loader itself.
   */
  public static int setType(SubscribeFragment fragment, int type) {
    return fragment.type = type;
  }

  @Override
  public void onDataLoaded(boolean successful, boolean firstPageLoaded) {
    // The adapter's header flag follows reset mode; the switch button and hints are then updated
    // before the base class handles the result.
    if (adapter != null && subscribeLoader != null) {
      adapter.setHeader(subscribeLoader.isReset());
      adapter.setType(type);
    }
    updateSwitchButton();
    updateSubscribedHint();
    // subscribeLoader is dereferenced without a null check here, so it must exist by the time data
    // loads.
    if (subscribeLoader.isReset() && this.getPresenterAdapter() != null) {
      // In reset mode the feed items are cleared from the presenter adapter before
      // super.onDataLoaded runs.
      this.getPresenterAdapter().setList(new ArrayList<>());
      this.getPresenterAdapter().notifyDataSetChanged();
    }
    super.onDataLoaded(successful, firstPageLoaded);

    // Posted after every load, whether it succeeded or not.
    EventBus.getDefault().post(new SubscribePlaceholder());
  }

  /**
   * These static accessors let the listener and callback classes in this package reach fragment
   * state.
   */
  public static AnimatorSet getShowAnimator(SubscribeFragment fragment) {
    return fragment.showAnimator;
  }

  public static AppBarLayout getAppBarLayout(SubscribeFragment fragment) {
    return fragment.appBarLayout;
  }

  /**
   * Returns the concrete loader, which is the same object createDataSource returned as the data
   * source.
   */
  public static SubscribeLoader getDataSource(SubscribeFragment fragment) {
    return fragment.subscribeLoader;
  }

  public static int getFeedType(SubscribeFragment fragment) {
    return fragment.type;
  }

  /**
   * Read and cleared by dispatchVisible.
   */
  public void setNeedRefresh(boolean needRefresh) {
    this.needRefresh = needRefresh;
  }

  public static void reloadData(SubscribeFragment fragment) {
    // Loads through the base class's dataSource field, which createDataSource set to
    // subscribeLoader.
    fragment.dataSource.load();
  }

  public static View getRefreshBanner(SubscribeFragment fragment) {
    return fragment.refreshBanner;
  }
}
