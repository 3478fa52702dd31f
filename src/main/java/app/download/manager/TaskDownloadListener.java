package app.download.manager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.velbeno.download.DownloadTask;

import io.reactivex.internal.functions.Functions;

/**
 *
 * @brief 下载事件回调；可绑定到 Activity 或 Fragment 的生命周期，
 *    在其销毁时自动移除该监听器。
 **/
public abstract class TaskDownloadListener {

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
    activity.Ha().doOnNext(
        new ActivityDestroyConsumer(this))
        .compose(i.D.a.i_2.a(activity.Ha(), ActivityEvent.DESTROY))
        .subscribe(Functions.Xcj);
    return this;
  }

  public final TaskDownloadListener bindToFragment(i.D.a.b.c_2 fragment) {
    fragment.Ha()
        .doOnNext(new FragmentDestroyConsumer(this))
        .compose(i.D.a.i_2.a(fragment.Ha(), FragmentEvent.DESTROY))
        .subscribe(Functions.Xcj);
    return this;
  }
}
