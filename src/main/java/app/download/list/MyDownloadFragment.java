/*
 * Shows the locally downloaded audio items in a non-refreshable list, using LocalDownloadLoader as
 * the data source and MyDownloadAdapter for rows, with a footer for the item count and total size
 * and a clear-all button. While the view exists, the fragment listens on the main thread for
 * download events. A completed download or a clear-all puts the list into its refreshing state. A
 * single deletion removes the matching rows in place. After each load or deletion,
 * updateClearAndCount brings the clear button and footer text in line with the data source.
 */
package app.download.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.TitleBar;

import app.log2.SpaceShipLog;
import app.datasource.api.PageDataSource;
import app.db.migration.entity.AudioDownloadEntity;
import app.download.audio.MyDownloadAdapter;
import app.download.event.DownloadEvents;
import app.download.list.loader.LocalDownloadLoader;
import app.download.task.AudioDownloadManager;
import app.util2.EventBusUtils;
import app.util2.FileUtil;
import app.util2.ViewClickUtils;
import app.feed.list2.BaseListFragment2;
import app.feed.list2.PresenterAdapter;
import app.tips.LayoutManagerProvider;
import app.helper.StringUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MyDownloadFragment extends BaseListFragment2<AudioDownloadEntity> {

  /**
   * Assigned in onViewCreated and read by updateClearAndCount, which assumes it is already set.
   */
  public TextView clearView;
  /**
   * Assigned when the base list asks for footer views. It holds the count and size summary.
   */
  public TextView countView;

  @Override
  public int getLayoutResId() {
    return R.layout.hWg;
  }

  @Override
  public void onDataLoaded(boolean refresh, boolean isEmpty) {
    super.onDataLoaded(refresh, isEmpty);
    updateClearAndCount();
  }

  /**
   * With an empty data source, the clear button is disabled, dimmed to 40% opacity, and the
   * summary is blanked. Otherwise, with 3 items for example, the text is "3" followed by the label
   * and a size formatted by FileUtil. That size is the download manager's total, not a sum over
   * the listed items.
   */
  private final void updateClearAndCount() {
    if (getDataSource().isEmpty()) {
      clearView.setEnabled(false);
      clearView.setAlpha(0.4f);
      countView.setText("");
    } else {
      clearView.setEnabled(true);
      clearView.setAlpha(1.0f);
      countView.setText(
          getDataSource().getItems().size()
              + "集节目，共"
              + FileUtil.formatFileSize(AudioDownloadManager.getInstance().getTotalSize()));
    }
  }

  @Override
  @NotNull
  public List<View> getFooterViews() {
    // The footer is inflated without a parent, and countView is taken from it, so the summary text
    // lives inside this footer.
    List<View> footers = new ArrayList<>();
    View view =
        LayoutInflater.from(getContext()).inflate(R.layout.BWg, null, false);
    countView = view.findViewById(R.id.AQg);
    footers.add(view);
    return footers;
  }

  @Override
  @NotNull
  public PresenterAdapter<AudioDownloadEntity> createListAdapter() {
    return new MyDownloadAdapter();
  }

  @Override
  @NotNull
  public PageDataSource<?, AudioDownloadEntity> createDataSource() {
    return new LocalDownloadLoader();
  }

  @Override
  @NotNull
  public LayoutManagerProvider createPageStatus() {
    return new EmptyDownloadView(this, this);
  }

  @Override
  public boolean isRefreshEnabled() {
    return false;
  }

  @Override
  @Nullable
  public View onCreateView(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
    // Registration here is paired with unregistration in onDestroyView, so the event handlers run
    // only while the views they update exist.
    EventBusUtils.register(this);
    return super.onCreateView(inflater, container, bundle);
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
    super.onViewCreated(view, bundle);

    ((TitleBar) view.findViewById(R.id.title_bar)).setTitle("我的下载");
    clearView = view.findViewById(R.id.zQg);
    ViewClickUtils.setOnClickListener(clearView, new ClearAllClickListener(this));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBusUtils.unregister(this);
    // Drops views cached from the destroyed hierarchy so that getViewById looks them up again in
    // the next one.
    clearViewCache();
  }

  /**
   * Delivered on the main thread because the handler changes list UI state.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onAddItemEvent(@NotNull DownloadEvents.DownloadCompleteEvent event) {
    // 有新的下载,添加,刷新一下
    setRefreshing(true);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onDeleteAllEvent(@NotNull DownloadEvents.DownloadClearedEvent event) {
    //刷新列表
    setRefreshing(true);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onDeleteItemFinishEvent(@NotNull DownloadEvents.ItemDeletedEvent event) {
    SpaceShipLog.d(
        "MyDownloadFragment",
        StringUtils2.newBuilder("onDeleteItemFinishEvent ").append(event.itemId).toString());
    // Iterates over a copy because the loop removes from the data source, and removing from the
    // live list while indexing it would skip entries or run past its end.
    List<AudioDownloadEntity> items =
        new ArrayList<>(
            getDataSource().getItems());
    for (int i = 0, size = items.size(); i < size; i++) {
      // TextUtils.equals treats two nulls as equal. Every matching entry, duplicates included, is
      // removed from both the data source and the adapter.
      if (TextUtils.equals(event.itemId, items.get(i).itemId)) {
        getDataSource().remove(items.get(i));
        getPresenterAdapter().remove(items.get(i)); //UI
      }
    }
    // A single full rebind after all removals.
    getPresenterAdapter().notifyDataSetChanged();

    // If the last item is gone, the list is refreshed instead of only updating counts. Otherwise
    // the footer and clear button are synced to the smaller list.
    if (getDataSource().isEmpty()) {
      setRefreshing(true);
    } else {
      updateClearAndCount();
    }
  }

  /**
   * Maps view ids to views found under getView(). It is filled by getViewById and emptied in
   * onDestroyView.
   */
  public HashMap viewCache;

  /**
   * The cache is created on first use. With no root view, the method returns null without caching
   * anything. A lookup that finds nothing stores null, which reads as a miss next time, so that id
   * is searched again.
   */
  public View getViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    Object view = viewCache.get(id);
    if (view == null) {
      View rootView = getView();
      if (rootView == null) {
        return null;
      }
      view = rootView.findViewById(id);
      viewCache.put(id, view);
    }
    return (View) view;
  }

  public void clearViewCache() {
    HashMap cache = viewCache;
    if (cache == null) {
      return;
    }
    cache.clear();
  }
}
