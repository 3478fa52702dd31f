/*
 * Adapts FileDownloader's listener to a single DownloadTask. Each library callback passes the
 * BaseDownloadTask and its arguments unchanged to the task's matching handler, so all state
 * changes happen inside DownloadTask.
 */
package app.download.manager;

import com.velbeno.download.DownloadTask;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class TaskListenerAdapter extends FileDownloadListener {

  public final DownloadTask downloadTask;

  public TaskListenerAdapter(DownloadTask downloadTask) {
    this.downloadTask = downloadTask;
  }

  @Override
  protected void connected(
      BaseDownloadTask baseTask, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    this.downloadTask.onConnected(baseTask, etag, isContinue, soFarBytes, totalBytes);
  }

  @Override
  protected void pending(BaseDownloadTask baseTask, int soFarBytes, int totalBytes) {
    this.downloadTask.onPending(baseTask, soFarBytes, totalBytes);
  }

  /**
   * The library's progress event maps to onDownloading, and its paused event maps to onPause.
   */
  @Override
  protected void progress(BaseDownloadTask baseTask, int soFarBytes, int totalBytes) {
    this.downloadTask.onDownloading(baseTask, soFarBytes, totalBytes);
  }

  /**
   * Anything onBlockCompleted throws propagates to FileDownloader, which this override's throws
   * clause allows.
   */
  @Override
  protected void blockComplete(BaseDownloadTask baseTask) throws Throwable {
    this.downloadTask.onBlockCompleted(baseTask);
  }

  @Override
  protected void completed(BaseDownloadTask baseTask) {
    this.downloadTask.onCompleted(baseTask);
  }

  @Override
  protected void started(BaseDownloadTask baseTask) {
    this.downloadTask.onStarted(baseTask);
  }

  @Override
  protected void warn(BaseDownloadTask baseTask) {
    this.downloadTask.onWarn(baseTask);
  }

  @Override
  protected void paused(BaseDownloadTask baseTask, int soFarBytes, int totalBytes) {
    this.downloadTask.onPause(baseTask, soFarBytes, totalBytes);
  }

  @Override
  protected void error(BaseDownloadTask baseTask, Throwable throwable) {
    this.downloadTask.onError(baseTask, throwable);
  }
}
