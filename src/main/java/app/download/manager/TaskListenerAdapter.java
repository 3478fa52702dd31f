package app.download.manager;

import com.velbeno.download.DownloadTask;

import i.v.a.a_2;

/**
 * Forwards each callback of the underlying downloader to the DownloadTask that wraps it.
 */
public class TaskListenerAdapter extends i.v.a.t_2 {

  public final DownloadTask downloadTask;

  public TaskListenerAdapter(DownloadTask downloadTask) {
    this.downloadTask = downloadTask;
  }

  @Override
  public void a(
      a_2 baseTask, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    this.downloadTask.onConnected(baseTask, etag, isContinue, soFarBytes, totalBytes);
  }

  @Override
  public void b(a_2 baseTask, int soFarBytes, int totalBytes) {
    this.downloadTask.onPending(baseTask, soFarBytes, totalBytes);
  }

  @Override
  public void c(a_2 baseTask, int soFarBytes, int totalBytes) {
    this.downloadTask.onDownloading(baseTask, soFarBytes, totalBytes);
  }

  /**
   * Exceptions from the block-complete handler pass straight through to the caller.
   */
  @Override
  public void f(a_2 baseTask) throws Throwable {
    this.downloadTask.onBlockCompleted(baseTask);
  }

  @Override
  public void g(a_2 baseTask) {
    this.downloadTask.onCompleted(baseTask);
  }

  @Override
  public void h(a_2 baseTask) {
    this.downloadTask.onStarted(baseTask);
  }

  @Override
  public void i(a_2 baseTask) {
    this.downloadTask.onWarn(baseTask);
  }

  @Override
  public void a(a_2 baseTask, int soFarBytes, int totalBytes) {
    this.downloadTask.onPause(baseTask, soFarBytes, totalBytes);
  }

  @Override
  public void a(a_2 baseTask, Throwable throwable) {
    this.downloadTask.onError(baseTask, throwable);
  }
}
