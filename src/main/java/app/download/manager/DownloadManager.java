/*
 * Keeps one process-wide registry of DownloadTask objects keyed by id, plus a URL-to-id index, and
 * turns DownloadRequest objects into tasks submitted to FileDownloader. Before a submission it can
 * swap FileDownloader's connection factory between the default OkHttp client and an HTTP/1.1-only
 * client chosen for GAME_HOST URLs; mNeedsReschedule records that a swap happened. init must run
 * first, because it creates the static mTaskStore that every connection factory and several
 * methods use, and it sets up DownloadContext and FileDownloader. A registered NetworkReceiver
 * resumes tasks that stopped for lack of Wi-Fi once Wi-Fi becomes the active network.
 */
package app.download.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.util.Pair;

import com.velbeno.download.DownloadTask;
import com.velbeno.download.DownloadTask.DownloadRequest;
import com.velbeno.download.PhotoAdDownloadTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download.okhttp.config.UrlTimeoutConfig;
import app.download.listener.TaskListenerAdapter;
import app.download.okhttp.timeout.TimeoutInterceptor;
import app.NetworkUtil;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class DownloadManager {

  /**
   * Any request URL containing this host gets three retries and the HTTP/1.1 client in enqueue.
   */
  public static final String GAME_HOST = "downali.game.uc.cn";

  /**
   * Both maps gain entries together in enqueue and enqueueNoCheck and lose them together in
   * removeTask; concurrent maps let NetworkReceiver iterate tasks while others are added or
   * removed.
   */
  public final Map<Integer, DownloadTask> mTasks = new ConcurrentHashMap<Integer, DownloadTask>();
  /**
   * Holds one id per URL, so registering a second task with the same URL overwrites the earlier
   * mapping.
   */
  public final Map<String, Integer> mUrlToTaskId = new ConcurrentHashMap<String, Integer>();
  public Context mContext;
  public NetworkReceiver mWifiReceiver;

  /**
   * Static and null until init runs; every OkHttpDownloadConnection.Factory built here receives
   * it, so the factories and the methods below all work on the same object.
   */
  public static UrlTimeoutConfig mTaskStore;

  /**
   * Set only by applyProxyClient and never cleared in this class, so after the first GAME_HOST
   * request every ordinary enqueue and every batch reinstalls the default client.
   */
  public boolean mNeedsReschedule = false; // 当前通道是否需要重新调度

  /**
   * Holder idiom: the instance is built on the first getInstance call, and class initialisation
   * makes that creation happen once even across threads.
   */
  private static final class SingletonHolder {
    public static final DownloadManager INSTANCE = new DownloadManager();
  }

  public static DownloadManager getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Adds the task's URL to mTaskStore and attaches a ResumeOnFinishListener that removes the URL
   * again when the task completes or is cancelled. The id must be registered, because getUrlById
   * dereferences the map entry.
   */
  public void limitSpeed(int taskId) {
    new StringBuilder("limit ").append(getUrlById(taskId)).toString();
    mTaskStore.addUrl(getUrlById(taskId));
    addListeners(taskId, new TaskDownloadListener[] {new ResumeOnFinishListener()});
  }

  /**
   * Throws NullPointerException when the id is not in mTasks.
   */
  private String getUrlById(int taskId) {
    return mTasks.get(taskId).getUrl();
  }

  /**
   * Reacts only to completion and cancellation; every other callback does nothing.
   */
  private class ResumeOnFinishListener extends TaskDownloadListener {
    @Override
    public void onBlockComplete(DownloadTask task) {}

    @Override
    public void onCompleted(DownloadTask task) {
      // Removes the URL that limitSpeed added, using the id of the finished task.
      DownloadManager.this.resumeByUrl(task.getId());
    }

    @Override
    public void onPending(DownloadTask task, int soFarBytes, int totalBytes) {}

    @Override
    public void onProgress(DownloadTask task, int soFarBytes, int totalBytes) {}

    @Override
    public void onCancelled(DownloadTask task) {
      DownloadManager.this.resumeByUrl(task.getId());
    }

    @Override
    public void onWarn(DownloadTask task) {}

    @Override
    public void onStarted(DownloadTask task) {}

    @Override
    public void onConnected(
        DownloadTask task,
        String etag,
        boolean isContinue,
        int soFarBytes,
        int totalBytes) {}

    @Override
    public void onResumed(DownloadTask task, int soFarBytes, int totalBytes) {}

    @Override
    public void onRetry(DownloadTask task) {}

    @Override
    public void onPaused(DownloadTask task, int soFarBytes, int totalBytes) {}

    @Override
    public void onError(DownloadTask task, Throwable e) {}
  }

  /**
   * Takes a task id, not a URL: it looks up the task's URL and removes it from mTaskStore, undoing
   * limitSpeed.
   */
  public void resumeByUrl(int taskId) {
    new StringBuilder("resume ").append(getUrlById(taskId)).toString();
    mTaskStore.removeUrl(getUrlById(taskId));
  }

  /**
   * Passes the value straight to mTaskStore.setTimeout.
   */
  public void removeFromCache(int timeout) {
    mTaskStore.setTimeout(timeout);
  }

  /**
   * Stores the application context so the registration outlives any activity passed in; the
   * receiver object is built once and reused across registrations.
   */
  public void registerNetworkReceiver(Context context) {
    if (mContext == null) {
      mContext = context.getApplicationContext();
    }
    if (mWifiReceiver == null) {
      mWifiReceiver = new NetworkReceiver();
    }
    IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    mContext.registerReceiver(mWifiReceiver, filter);
  }

  /**
   * unregisterReceiver throws IllegalArgumentException when the receiver is not registered, so
   * that failure is caught and printed; the receiver field stays set so it can be reused.
   */
  public void unregisterNetworkReceiver() {
    if (mWifiReceiver != null) {
      try {
        mContext.unregisterReceiver(mWifiReceiver);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Sends the request to the default queue and returns the task id.
   */
  public int download(@NonNull DownloadTask.DownloadRequest request, TaskDownloadListener... listeners) {
    return enqueue(request, DownloadQueueProvider.Holder.DEFAULT_QUEUE, listeners);
  }

  /**
   * Returns the task id whether a new task was created or an existing one with the same id was
   * resumed. For example, enqueuing a request whose id is already in mTasks resumes the stored
   * task with this request, drops the newly built task object, and replaces the stored task's
   * listeners with the given ones.
   */
  public int enqueue(@NonNull DownloadTask.DownloadRequest request, @NonNull DownloadQueue downloadQueue, TaskDownloadListener... taskDownloadListenerArr) {
    // Set on the request before the task is built from it.
    if (request.getDownloadUrl().contains(GAME_HOST)) {
      request.setRetryTimes(3);
    }

    DownloadTask task;
    // Photo ad requests get the PhotoAdDownloadTask subclass; all other requests get a plain
    // DownloadTask.
    if (request.isPhotoAdDownloadRequest()) {
      task = new PhotoAdDownloadTask(request, downloadQueue);
    } else {
      task = new DownloadTask(request, downloadQueue);
    }

    // The client is chosen before the task is submitted: a GAME_HOST URL installs the HTTP/1.1
    // client and sets mNeedsReschedule, and any later URL without that host reinstalls the default
    // client.
    if (request.getDownloadUrl().contains(GAME_HOST)) {
      applyProxyClient();
    } else if (mNeedsReschedule) {
      applyDefaultClient();
    }

    if (mTasks.get(task.getId()) != null) {
      resumeWithRequest(task.getId(), request);
      // Old listeners are cleared first, so callers from the earlier enqueue stop receiving this
      // task's events.
      clearTaskListeners(task.getId());
      addListeners(task.getId(), taskDownloadListenerArr);
    } else {
      // The task is registered in both maps before submit, so lookups by id or URL find it as soon
      // as it starts.
      mTasks.put(task.getId(), task);
      mUrlToTaskId.put(task.getUrl(), task.getId());
      task.submit();
      addListeners(task.getId(), taskDownloadListenerArr);
    }
    return task.getId();
  }

  /**
   * Registers a task on the default queue and attaches listeners, but does not submit it, does not
   * apply the GAME_HOST handling, and does not check for an existing entry, so a task with the
   * same id is replaced.
   */
  public void enqueueNoCheck(DownloadTask.DownloadRequest request, TaskDownloadListener... listeners) {
    DownloadTask task = new DownloadTask(request, DownloadQueueProvider.Holder.DEFAULT_QUEUE);
    mTasks.put(task.getId(), task);
    mUrlToTaskId.put(task.getUrl(), task.getId());
    clearTaskListeners(task.getId());
    addListeners(task.getId(), listeners);
  }

  /**
   * Builds a DownloadTask for each request and hands the wrapped FileDownloader tasks to a
   * FileDownloadQueueSet that reports through one shared listener adapter. These tasks are not put
   * in mTasks or mUrlToTaskId, so getTask, pause and cancel by id do not find them. isParallel
   * chooses downloadTogether over downloadSequentially.
   */
  public void enqueueBatch(
      @NonNull List<DownloadRequest> list,
      @Nullable TaskDownloadListener taskDownloadListener,
      boolean isParallel,
      boolean ignoreEachTaskProgress) {
    List<BaseDownloadTask> baseTasks = new ArrayList<>();
    List<DownloadTask> downloadTasks = new ArrayList<>();
    // Only the default client is restored here; batch URLs are not checked against GAME_HOST.
    if (mNeedsReschedule) {
      applyDefaultClient();
    }
    for (DownloadRequest downloadRequest : list) {
      DownloadTask downloadTask = new DownloadTask(downloadRequest, DownloadQueueProvider.Holder.DEFAULT_QUEUE);
      downloadTasks.add(downloadTask);
      baseTasks.add(downloadTask.unwrap());
    }
    FileDownloadQueueSet fileDownloader = new FileDownloadQueueSet(new TaskListenerAdapter(taskDownloadListener, downloadTasks));
    if (ignoreEachTaskProgress) {
      fileDownloader.ignoreEachTaskInternalProgress();
    }
    if (isParallel) {
      fileDownloader.downloadTogether(baseTasks).start();
    } else {
      fileDownloader.downloadSequentially(baseTasks).start();
    }
  }

  /**
   * Cancels the task, then drops it from both maps; an unknown id does nothing.
   */
  public void cancel(int id) {
    DownloadTask task = mTasks.get(id);
    if (task != null) {
      task.cancel();
      removeTask(task);
    }
  }

  /**
   * Pausing keeps the task registered, so resume can find it later.
   */
  public void pause(int id) {
    DownloadTask task = mTasks.get(id);
    if (task != null) {
      task.userPause();
    }
  }

  public void resume(int id) {
    resumeWithRequest(id, null);
  }

  /**
   * Clears the task's enqueue flag before resuming it with no new request.
   */
  public void resumeWithoutEnqueue(int id) {
    final DownloadTask task = mTasks.get(id);
    if (task != null) {
      task.setEnqueue(false);
      task.resume(null);
    }
  }

  /**
   * A null request resumes the task as stored; an unknown id does nothing.
   */
  private void resumeWithRequest(int id, DownloadRequest request) {
    final DownloadTask task = mTasks.get(id);
    if (task != null) {
      task.resume(request);
    }
  }

  public DownloadTask getTask(int id) {
    return mTasks.get(id);
  }

  /**
   * Returns false for an unknown id, as isTaskWaiting does.
   */
  public boolean isTaskRunning(int id) {
    DownloadTask task = mTasks.get(id);
    return task != null && task.isRunning();
  }

  public boolean isTaskWaiting(int id) {
    DownloadTask task = mTasks.get(id);
    return task != null && task.isWaiting();
  }

  /**
   * Prefers live byte counts from a registered, valid task. Otherwise it falls back to
   * FileDownloader's database record for the id, for example after cancel has removed the task,
   * and returns null when neither exists.
   */
  @Nullable
  public Pair<Long, Long> getProgress(int id) {
    final DownloadTask task = getTask(id);
    if (task != null && !task.isInvalid()) {
      return new Pair<>(task.unwrap().getLargeFileSoFarBytes(), task.unwrap().getLargeFileTotalBytes());
    } else {
      FileDownloadDatabase store = CustomComponentHolder.getImpl().getDatabaseInstance();
      FileDownloadModel record = store.find(id);
      if (record != null) {
        return new Pair<>(record.getSoFar(), record.getTotal());
      }
    }
    return null;
  }

  @Nullable
  public void saveProgress(int id, long total) {
    FileDownloadDatabase store = CustomComponentHolder.getImpl().getDatabaseInstance();
    FileDownloadModel record = store.find(id);
    if (record != null) {
      store.updateProgress(record.getId(), total);
    }
  }

  public void removeListener(int id, @Nullable TaskDownloadListener listener) {
    final DownloadTask task = mTasks.get(id);
    if (task != null) {
      task.removeListener(listener);
    }
  }

  /**
   * Only forgets the task and does not stop the download; cancel calls this after cancelling.
   */
  public void removeTask(@NonNull DownloadTask task) {
    mTasks.remove(task.getId());
    mUrlToTaskId.remove(task.getUrl());
  }

  public void clearTaskListeners(int id) {
    final DownloadTask task = mTasks.get(id);
    if (task != null) {
      task.clearListener();
    }
  }

  public boolean isPaused(int taskId) {
    if (mTasks == null) {
      return false;
    }
    DownloadTask task = mTasks.get(taskId);
    return task != null && task.isPaused();
  }

  /**
   * Returns null when the URL was never registered or its task was removed.
   */
  public Integer getIdByUrl(String url) {
    return mUrlToTaskId.get(url);
  }

  /**
   * Replaces FileDownloader's custom-component maker with one using unlimited network threads and
   * an HTTP/1.1 OkHttp connection factory; unlike init, it sets no connection count adapter.
   */
  public void applyProxyClient() {
    // 代理通道目前使用http1.1
    CustomComponentHolder.getImpl().setInitCustomMaker(new DownloadMgrInitialParams.InitCustomMaker().maxNetworkThreadCount(Integer.MAX_VALUE).connectionCreator(new OkHttpDownloadConnection.Factory(
        DownloadManager.buildHttp11Client(),mTaskStore
    )));
    mNeedsReschedule = true;
  }

  /**
   * Installs the same kind of maker with the default client and leaves mNeedsReschedule set.
   */
  public void applyDefaultClient() {
    CustomComponentHolder.getImpl().setInitCustomMaker(new DownloadMgrInitialParams.InitCustomMaker().maxNetworkThreadCount(Integer.MAX_VALUE).connectionCreator(new OkHttpDownloadConnection.Factory(
        DownloadManager.buildHttpClient(),mTaskStore)));
  }

  public void setLogEnabled(boolean enabled) {
    mTaskStore.setEnabled(enabled);
  }

  /**
   * Each listener is tagged with the task id before it is added; a null array or an unknown id
   * adds nothing.
   */
  public void addListeners(int taskId, TaskDownloadListener... listeners) {
    DownloadTask task = mTasks.get(taskId);
    if (task != null && listeners != null) {
      for (TaskDownloadListener taskDownloadListener : listeners) {
        taskDownloadListener.setId(taskId);
        task.addListener(taskDownloadListener);
      }
    }
  }

  /**
   * Cancels and removes every task through the iterator, clears the URL index and unregisters the
   * receiver; failures are printed so super.finalize still runs.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      Iterator<Map.Entry<Integer, DownloadTask>> iterator = mTasks.entrySet().iterator();
      while (iterator.hasNext()) {
        iterator.next().getValue().cancel();
        iterator.remove();
      }
      mUrlToTaskId.clear();
      unregisterNetworkReceiver();
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.finalize();
  }

  /**
   * Type 1 is ConnectivityManager.TYPE_WIFI, so only a change to an active Wi-Fi network resumes
   * tasks, and only those whose error was that Wi-Fi was required.
   */
  public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      NetworkInfo networkInfo = NetworkUtil.getActiveNetworkInfo(context);
      if (networkInfo != null && 1 == networkInfo.getType()) {
        // Iterating a ConcurrentHashMap key set does not throw on concurrent changes, but a key
        // can be removed before get runs, hence the null check.
        for (Integer num : mTasks.keySet()) {
          DownloadTask task = mTasks.get(num);
          if (task != null && task.isErrorBecauseWifiRequired()) {
            task.resume(null);
          }
        }
      }
    }
  }

  /**
   * mTaskStore is created before FileDownloader.init because the connection factory passed there
   * receives it; the context and download directory go to DownloadContext and the callback goes to
   * TaskEventDispatcher.
   */
  public static void init(
      @NonNull Context context, @NonNull File downloadDir, @Nullable DownloadCallback listener) {

    DownloadContext.sContext = context.getApplicationContext();
    DownloadContext.downloadDir = downloadDir;
    TaskEventDispatcher.getInstance().setListener(listener);
    mTaskStore = new UrlTimeoutConfig();
    FileDownloader.init(
        context,
        new DownloadMgrInitialParams.InitCustomMaker()
            .maxNetworkThreadCount(Integer.MAX_VALUE)
            .connectionCountAdapter(new DownloadStatusChecker())
            .connectionCreator(
                new OkHttpDownloadConnection.Factory(buildHttpClient(),mTaskStore)));
  }

  /**
   * Returns a new, unbuilt default builder so callers can add settings before building.
   */
  public static OkHttpClient.Builder newHttpClientBuilder() {
    return buildHttpClient();
  }

  /**
   * Sets connect, read and write timeouts of TIMEOUT_SECONDS (60) each. Interceptors run in the
   * order added, TimeoutInterceptor then DownloadInterceptor; the pool keeps up to 6 idle
   * connections for 60 seconds, and failed connections are retried.
   */
  public static OkHttpClient.Builder buildHttpClient() {
    return new OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(new TimeoutInterceptor())
        .addInterceptor(new DownloadInterceptor())
        .connectionPool(new ConnectionPool(6, TIMEOUT_SECONDS, TimeUnit.SECONDS))
        .retryOnConnectionFailure(true);
  }

  /** 代理通道使用http1.1协议 */
  public static OkHttpClient.Builder buildHttp11Client() {
    // Starts from the default builder and limits protocol negotiation to HTTP/1.1 only.
    return buildHttpClient()
        .protocols(java.util.Collections.singletonList(Protocol.HTTP_1_1));
  }

  /**
   * 下载超时时间，单位秒
   */
  public static final int TIMEOUT_SECONDS = 60;

  /**
   * These hold the same values as Integer.MIN_VALUE and Integer.MAX_VALUE.
   */
  public static final int MIN_INT = -2147483648;
  public static final int MAX_INT = 2147483647;
}
