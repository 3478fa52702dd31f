/*
 * Shows a per-item download icon with three states: not queued, downloading or done. onBind picks
 * the state from AudioDownloadManager and registers a progress callback, and onUnbind removes it.
 * An EventBus completion event, registered from onCreate to onDestroy, switches a matching item to
 * the done icon. The item comes in either as a PlayInfoEntity or directly as an
 * AudioDownloadEntity, both optional.
 */
package com.kuaishou.athena.business.play.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.db.migration.entity.AudioDownloadEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.download.event.DownloadEvents;
import app.download.task.DownloadManager;
import app.download.task.AudioDownloadManager;
import app.play.binding.DownloadPresenterBinding;
import app.play.binding.DownloadPresenterInjector;
import app.play.binding.DownloadTaskCallback;
import app.feed.presenter.TrackedPresenter;
import app.util2.EventBusUtils;
import app.util2.ResourceUtils;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import androidx.annotation.Nullable;

public class DownloadPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

  public final static String TAG = DownloadPresenter.class.getSimpleName();
  @TagName
  @Nullable
  public PlayInfoEntity downloadItem;

  @BindView(R.id.bFg)
  public ImageView imageDownload;

  @TagName
  @Nullable
  public AudioDownloadEntity downloadTask;

  /**
   * Created once per presenter, so removeCallback in onUnbind gets the same instance that onBind
   * added.
   */
  public AudioDownloadManager.DownloadCallback listener = new DownloadTaskCallback(this);

  /**
   * Bound to the main looper and exposed to the callback helpers through getHandler.
   */
  public Handler mHandler = new Handler(Looper.getMainLooper());

  @Override
  public Object getObjectByTag(String name) {
    if (name.equals("injector")) {
      return new DownloadPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String name) {
    Map<Class, Object> objContainer = new HashMap<>();
    if (name.equals("injector")) {
      objContainer.put(DownloadPresenter.class, new DownloadPresenterInjector());
    } else {
      objContainer.put(DownloadPresenter.class, null);
    }
    return objContainer;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddDownloadEvent(DownloadEvents.DownloadCompleteEvent event) {
    // Matches on itemId only; before the first bind downloadTask may still be null, and then the
    // event is ignored.
    if (downloadTask != null && TextUtils.equals(event.itemId, downloadTask.itemId)) {
      imageDownload.setImageDrawable(ResourceUtils.getDrawable(R.drawable.Cug));
    }
  }

  @Override
  public void onCreate() {
    EventBusUtils.register(this);
  }

  @Override
  public void onDestroy() {
    EventBusUtils.unregister(this);
  }

  @Override
  public void onBind() {
    // With neither object injected, the bind returns early, leaving the icon untouched and adding
    // no callback.
    if (downloadItem == null && downloadTask == null) {
      return;
    }
    if (downloadTask == null) {
      // The entity is made from the play item only while the field is empty.
      downloadTask = DownloadManager.convertToEntity(downloadItem);
    }
    // Queued is checked before running: a task that is queued and running shows the downloading
    // icon, and one that is queued but not running shows the done icon.
    if (!AudioDownloadManager.getInstance().isQueued(downloadTask)) {
      // 未下载
      imageDownload.setImageDrawable(ResourceUtils.getDrawable(R.drawable.xtg));
    } else if (AudioDownloadManager.getInstance().isTaskRunning(downloadTask.itemId)) {
      // 下载中
      imageDownload.setImageDrawable(ResourceUtils.getDrawable(R.drawable.qtg));
    } else {
      // 已下载
      imageDownload.setImageDrawable(ResourceUtils.getDrawable(R.drawable.Cug));
    }
    // Added on every bind, which is safe to repeat because onUnbind removes the same instance.
    AudioDownloadManager.getInstance().addCallback(listener);
  }

  @Override
  public void onUnbind() {
    AudioDownloadManager.getInstance().removeCallback(listener);
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new DownloadPresenterBinding((DownloadPresenter) target, source);
  }

    public static Handler getHandler(DownloadPresenter presenter) {
        return presenter.mHandler;
    }
}
