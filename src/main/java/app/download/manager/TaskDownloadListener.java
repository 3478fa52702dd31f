/*
 * Base type for download event callbacks, one abstract method per task event. Subclasses can tie
 * the listener to an activity or fragment lifecycle so that it is removed from the DownloadManager
 * on destroy. That removal uses mTaskId, so setId must be called with the task's id before the
 * lifecycle ends.
 */
package app.download.manager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.velbeno.download.DownloadTask;

import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.internal.functions.Functions;

/**
 *
 * @brief 下载事件回调；可绑定到 Activity 或 Fragment 的生命周期，
 *    在其销毁时自动移除该监听器。
 **/
public abstract class TaskDownloadListener {

  /**
   * Defaults to 0 until setId is called, and the destroy consumers use it as the lookup key.
   */
  public int mTaskId;

  public abstract void onPending(
      DownloadTask task, int soFarBytes, int totalBytes);

  public abstract void onProgress(
      DownloadTask task, int soFarBytes, int totalBytes);

  public abstract void onCompleted(DownloadTask task);

  public abstract void onError(DownloadTask task, Throwable e);

  public abstract void onPaused(
      DownloadTask task, int soFarBytes, int totalBytes);

  public abstract void onBlockComplete(DownloadTask task);

  public abstract void onConnected(
      DownloadTask task, String etag, boolean isContinue,
      int soFarBytes, int totalBytes);

  public abstract void onWarn(DownloadTask task);

  public abstract void onStarted(DownloadTask task);

  public abstract void onResumed(
      DownloadTask task, int soFarBytes, int totalBytes);

  public abstract void onCancelled(DownloadTask task);

  public abstract void onRetry(DownloadTask task) throws Throwable;

  public final void setId(int id) {
    this.mTaskId = id;
  }

  public final TaskDownloadListener bindToActivity(RxFragmentActivity activity) {
    // doOnNext passes every lifecycle event to the consumer, and takeUntil with a predicate emits
    // DESTROY and then completes, so the removal runs once and the subscription ends.
    activity.lifecycle().doOnNext(
        new ActivityDestroyConsumer(this))
        .takeUntil(event -> event == ActivityEvent.DESTROY)
        .subscribe(Functions.emptyConsumer());
    // Returns this so registering and binding can be chained.
    return this;
  }

  public final TaskDownloadListener bindToFragment(RxFragment fragment) {
    fragment.lifecycle()
        .doOnNext(new FragmentDestroyConsumer(this))
        .takeUntil(event -> event == FragmentEvent.DESTROY)
        .subscribe(Functions.emptyConsumer());
    return this;
  }
}
