/*
 * Shows the ordered play queue as a paged list loaded by OrderPlayListPageList, which reads
 * playParams and pushes episode responses into eventSubject. onViewCreated wires that subject, the
 * adapter's row-delete subject and the header buttons to outside listeners and consumers, which
 * read and change fragment state through the static accessors at the bottom. After the first page
 * loads, the list scrolls once toward the item whose id equals playParams.playingItemId. An empty
 * data source triggers clearPlayList, which hands playback to another list type, wipes downloads
 * for source type 3 and closes the activity. EventBus events for finished downloads and removed
 * items arrive between onCreate and onDestroy.
 */
package com.kuaishou.athena.business.play.playlist.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.CollectionUtils;
import app.log2.SpaceShipLog;
import app.datasource.api.PageDataSource;
import app.emotion.thread.Schedulers;
import app.logging.LogManager;
import app.main.AppPrefs;
import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.audio.order.OrderAudioDataHelper;
import app.play.order.PlayDataManager;
import app.audio.model.OrderParams;
import app.db.migration.entity.PlayInfoEntity;
import app.download.event.DownloadEvents;
import app.download.task.DownloadManager;
import app.download.task.AudioDownloadManager;
import app.player.playlist.PlayListPage;
import playlist.order.ui.AutoLogListener;
import playlist.order.ui.ClearClickListener;
import playlist.order.ui.DeleteAllConsumer;
import playlist.order.ui.DeleteItemConsumer;
import playlist.order.ui.DownloadClickListener;
import playlist.order.ui.ErrorLogConsumer;
import playlist.order.ui.OrderPlayListAdapter;
import playlist.order.ui.OrderPlayListPageList;
import playlist.order.ui.RelatedSubjectConsumer;
import playlist.order.ui.SortClickListener;
import playlist.order.ui.SubjectUpdateConsumer;
import playlist.order.ui.ViewBinder;
import app.feed.list2.BaseFragment;
import app.feed.list2.PresenterAdapter;
import app.feed.list2.TipsPresenter;
import app.tips.LayoutManagerProvider;
import app.log3.ShowLogger;
import app.feed.page.EpisodeListResponse;
import app.util2.EventBusUtils;
import app.util2.ResourceUtils;
import app.util2.ViewClickUtils;
import app.helper.StringUtils2;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import androidx.annotation.Nullable;

/**
 * 播放队列列表
 */
public class OrderPlayListFragment extends BaseFragment<PlayInfoEntity> implements ViewBindingProvider {

  /**
   * Final, so the data source built in createDataSource and the outside helpers reached through
   * getPlayListPage share this same object for the fragment's whole life.
   */
  public final PlayListPage playParams = new PlayListPage();
  /**
   * Given to the adapter in onCreateView and consumed by DeleteItemConsumer from onViewCreated on;
   * a PublishSubject drops anything emitted before that subscription.
   */
  public PublishSubject<PlayInfoEntity> itemSubject = PublishSubject.create();
  /**
   * The data source emits into this subject, and RelatedSubjectConsumer handles the emissions on
   * the main thread.
   */
  public PublishSubject<EpisodeListResponse> eventSubject = PublishSubject.create();
  /**
   * Built in onCreateView before the base view is created; createListAdapter returns this field as
   * is, so it is null until onCreateView has run.
   */
  public OrderPlayListAdapter adapter;
  /**
   * Makes the jump to the playing item happen once per load; setRefreshing clears it so the next
   * first page scrolls again.
   */
  public boolean scrolledToCurrent = false;
  /**
   * Picks which label set updateOrderText uses: plain ascending/descending when false, or the
   * three sortType modes when true; outside helpers change it through setHasSeriesOrder.
   */
  public boolean sortEnabled = false;
  /**
   * Read by updateOrderText as 0 for default order, 1 for time order, and any other value for the
   * smart labels.
   */
  public int sortType;

  @BindView(R.id.PQg)
  public TextView tvOrder;
  @BindView(R.id.FLg)
  public TextView playListTitle;

  @BindView(R.id.IRg)
  public TextView tvSource;

  @BindView(R.id.bSg)
  public TextView tvTextSource;

  @BindView(R.id.NHg)
  public ImageView ivClear;

  @BindView(R.id.oPg)
  public View ivDownload;

  /**
   * The flag is cleared before the base refresh starts, so the first page of the reload can run
   * the scroll-to-playing step again.
   */
  @Override
  public void setRefreshing(boolean refreshing) {
    scrolledToCurrent = false;
    super.setRefreshing(refreshing);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.aZg;
  }

  @Override
  public boolean isRefreshEnabled() {
    // Pull-to-refresh is off; reloads only happen through code calls, such as setRefreshing(true)
    // in onAddItemEvent.
    return false;
  }

  @Override
  public PageDataSource<?, PlayInfoEntity> createDataSource() {
    return new OrderPlayListPageList(playParams, eventSubject);
  }

  @Override
  public LayoutManagerProvider createPageStatus() {
    return new TipsPresenter(this);
  }

  @Override
  public void onDataLoaded(boolean firstPage, boolean dataEmpty) {
    super.onDataLoaded(firstPage, dataEmpty);
    LogManager.log(2, "onFinishLoading   firstPage: " + firstPage, "OrderPlayListFragment");
    // This runs before the scroll step: an empty queue clears playback state and finishes the
    // activity instead of showing an empty list.
    if (getDataSource().isEmpty()) {
      clearPlayList();
    }
    // Scans for the first item whose itemId equals the playing id; TextUtils.equals also treats
    // two nulls as equal.
    if (firstPage && !scrolledToCurrent) {
      scrolledToCurrent = true;
      int position = -1;
      List<PlayInfoEntity> items = getDataSource().getItems();
      for (int i = 0; i < items.size(); i++) {
        PlayInfoEntity model = items.get(i);
        if (TextUtils.equals(model.itemId, playParams.playingItemId)) {
          position = i;
          break;
        }
      }
      if (position > -1) {
        SpaceShipLog.d("OrderPlayListFragment", "smoothScrollToPosition  " + position);
        // Asks for the row three past the match, so a match at index 5 requests position 8; no
        // match leaves position at -1 and nothing scrolls.
        getRecyclerView().scrollToPosition(position + 3);
      }
    }
  }

  @Override
  public PresenterAdapter<PlayInfoEntity> createListAdapter() {
    return adapter;
  }

  @Override
  @SuppressLint({"CheckResult", "RxJavaEmptyErrorConsumer"})
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    playListTitle.setText("顺序播放");
    tvTextSource.setVisibility(View.VISIBLE);
    tvSource.setVisibility(View.VISIBLE);
    // The adapter shares the fragment's page status so its rows can reach the same tips presenter.
    adapter.setPageStatus(getPageStatus());
    ViewClickUtils.setClickListener(tvOrder, new SortClickListener(this));
    // Handles row deletions; the error consumer logs the stack trace at level 16 so a failing
    // stream does not go to RxJava's global error handler.
    itemSubject.subscribe(new DeleteItemConsumer(this), throwable -> LogManager.log(16, Log.getStackTraceString(throwable), "OrderPlayListFragment"));
    // Moves to the main thread before the consumer runs, because the consumer updates the fragment
    // on the UI.
    eventSubject.observeOn(Schedulers.MAIN).subscribe(new RelatedSubjectConsumer(this));

    ViewClickUtils.setClickListener(ivClear, new ClearClickListener(this));
    ViewClickUtils.setClickListener(ivDownload, new DownloadClickListener(this));
    // The cast requires the list view from this layout to be an AutoLogRecyclerView, and throws
    // ClassCastException otherwise.
    StringUtils2.setAutoLogListener((AutoLogRecyclerView) mRecyclerView, new AutoLogListener(this));

    // Looks up the saved order entity for the signed-in user and the stored pass-back value, which
    // clearPlayList resets; SubjectUpdateConsumer applies the result on the main thread.
    OrderAudioDataHelper.findEntity(KwaiApp.ME.userId, AppPrefs.getCurrentOrderPlayPassBack())
            .observeOn(Schedulers.MAIN).subscribe(new SubjectUpdateConsumer(this));
  }

  @Override
  public void onResume() {
    super.onResume();

    ShowLogger.showLog("PANEL_PLAY_LIST");
  }

  /**
   * Only the download list (source type 3) reacts: it drops its items and reloads, and
   * setRefreshing also re-arms the scroll to the playing item.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddItemEvent(DownloadEvents.DownloadCompleteEvent event) {
    LogManager.log(2, "onAddItemEvent", "OrderPlayListFragment");
    if (playParams.sourceType == 3) {
      clear();
      setRefreshing(true);
    }
  }

  /**
   * An empty or null id is ignored; otherwise the first entry with that id is removed from both
   * the data source and the adapter so they stay in step.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRemoveTaskEvent(OrderParams.ItemIdHolder event) {
    LogManager.log(2, "onRemoveTaskEvent", "OrderPlayListFragment");
    if (!TextUtils.isEmpty(event.itemId)) {
      for (PlayInfoEntity mode : dataSource.getItems()) {
        if (TextUtils.equals(mode.itemId, event.itemId)) {
          dataSource.remove(mode);
          adapter.remove(mode);
          break;
        }
      }
      // When the removal empties the queue, the activity closes only if it still exists and is not
      // already finishing; clearPlayList is not called on this path.
      if (CollectionUtils.isEmpty(dataSource.getItems()) && getActivity() != null && !getActivity().isFinishing()) {
        getActivity().finish();
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Registered here and unregistered in onDestroy, so events arrive for the whole fragment life,
    // including while no view exists.
    EventBusUtils.register(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The adapter gets itemSubject here, before super.onCreateView; ButterKnife.bind afterwards
    // fills the BindView fields before onViewCreated uses them.
    adapter = new OrderPlayListAdapter(itemSubject);
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    EventBusUtils.unregister(this);
  }

  /**
   * 清空播放列表，切换在播列表并关闭页面
   */
  private void clearPlayList() {
    LogManager.log(2, "onClearPlayList", "OrderPlayListFragment");
    if (getDataSource() != null) {
      getDataSource().clear();
    }
    if (adapter != null) {
      adapter.clear();
    }
    // Both list types are read before anything is changed, because the branch below depends on the
    // current type.
    int playingListType = PlayDataManager.getInstance().getCurrentPlayListType();
    int nextListType = PlayDataManager.getInstance().getOtherSourceType(playParams.sourceType);
    AppPrefs.setCurrentOrderPlayPassBack("");
    // For any playing list type other than 1, playback moves to the other source's type: -1 calls
    // processNoData, and anything else stops the player and drops its task; both paths then record
    // nextListType as the playing and last list type. For type 1, playback is left alone.
    if (playingListType != 1) {
      LogManager.log(2, "当前在播是顺序列表，且 无 待播列表", "OrderPlayListFragment");
      if (nextListType == -1) {
        LogManager.log(2, "当前在播是顺序列表，且 TYPE_NOTHING", "OrderPlayListFragment");
        PlayDataManager.getInstance().processNoData();
      } else {
        LogManager.log(2, "当前在播是顺序列表，且 有 待播列表", "OrderPlayListFragment");
        AudioPlayManager.getInstance().stop();
        AudioPlayManager.getInstance().setCurrentTask((AudioTask) null);
      }
      PlayDataManager.getInstance().setPlayingListType(nextListType);
      PlayDataManager.getInstance().setLastListType(nextListType);
    } else {
      LogManager.log(2, "当前在播是待播列表", "OrderPlayListFragment");
    }
    // Source type 3, which getSourceTag labels "download", also cancels running downloads and
    // clears stored ones, with results handled on the main thread.
    if (playParams.sourceType == 3) {
      AudioDownloadManager.getInstance().cancelAll();
      DownloadManager.clearAll().observeOn(Schedulers.MAIN).subscribe(new DeleteAllConsumer(this), new ErrorLogConsumer(this));
    }
    // Finishes only an attached activity that is not already finishing, so a second call does
    // nothing.
    if (getActivity() != null && !getActivity().isFinishing()) {
      getActivity().finish();
    }
  }

  private String getSourceTag(int sourceType) {
    if (sourceType == 3) {
      return "download";
    } else if (sourceType == 4) {
      return "playlist";
    } else {
      return "podcast";
    }
  }

  /**
   * The label depends on both flags: with sortEnabled false, ascending gives "正序"; with
   * sortEnabled true and sortType 1, descending gives "时间倒序". The end icon follows only the
   * ascending flag.
   */
  private void updateOrderText(boolean ascending, int sortType) {
    if (!sortEnabled) {
      tvOrder.setText(ascending ? "正序" : "倒序");
    } else {
      if (sortType == 0) {
        tvOrder.setText("默认顺序");
      } else if (sortType == 1) {
        tvOrder.setText(ascending ? "时间正序" : "时间倒序");
      } else {
        tvOrder.setText(ascending ? "智能倒序" : "智能正序");
      }
    }
    ResourceUtils.setDrawableEnd(tvOrder, ascending ? R.drawable.Ttg : R.drawable.Vtg);
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new ViewBinder((OrderPlayListFragment) target, source);
  }

  /**
   * These static accessors let the outside listener and consumer classes read and change this
   * fragment's state and call its private methods; each setter returns the value it stored.
   */
  public static PlayListPage getPlayListPage(OrderPlayListFragment fragment) {
    return fragment.playParams;
  }

  public static OrderPlayListAdapter getListAdapter(OrderPlayListFragment fragment) {
    return fragment.adapter;
  }

  public static int getSortType(OrderPlayListFragment fragment) {
    return fragment.sortType;
  }

  public static int setSortType(OrderPlayListFragment fragment, int sortType) {
    fragment.sortType = sortType;
    return sortType;
  }

  /** Whether the list can also be ordered by series (smart order). */
  public static boolean hasSeriesOrder(OrderPlayListFragment fragment) {
    return fragment.sortEnabled;
  }

  public static boolean setHasSeriesOrder(OrderPlayListFragment fragment, boolean hasSeriesOrder) {
    fragment.sortEnabled = hasSeriesOrder;
    return hasSeriesOrder;
  }

  /**
   * Passes straight to updateOrderText, so it must run on the main thread while tvOrder is bound.
   */
  public static void applyOrder(OrderPlayListFragment fragment, boolean ascending, int sortType) {
    fragment.updateOrderText(ascending, sortType);
  }

  public static String getSourceTypeName(OrderPlayListFragment fragment, int sourceType) {
    return fragment.getSourceTag(sourceType);
  }

  /**
   * Lets outside listeners, such as the clear button's handler, run the same teardown used when a
   * load comes back empty.
   */
  public static void clearPlayList(OrderPlayListFragment fragment) {
    fragment.clearPlayList();
  }
}
