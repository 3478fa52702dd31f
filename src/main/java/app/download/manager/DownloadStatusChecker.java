/*
 * Decides how many connections the downloader library opens for a task. Tasks that the
 * DownloadManager knows and that report isEnqueue get one connection; every other case, including
 * an id with no task, goes to the library's default adapter.
 */
package app.download.manager;

import com.velbeno.download.DownloadTask;

import com.liulishuo.filedownloader.connection.DefaultConnectionCountAdapter;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

/**
 * 任务已在下载队列中时返回 1，否则交给 {@link DefaultConnectionCountAdapter} 处理
 */
public final class DownloadStatusChecker implements FileDownloadHelper.ConnectionCountAdapter {

  public FileDownloadHelper.ConnectionCountAdapter delegate;

  public DownloadStatusChecker() {
    delegate = new DefaultConnectionCountAdapter();
  }

  @Override
  public int determineConnectionCount(int taskId, String url, String targetFilePath, long totalBytes) {
    final DownloadTask task = DownloadManager.getInstance().getTask(taskId);
    if (task != null && task.isEnqueue()) {
      return 1;
    } else {
      return delegate.determineConnectionCount(taskId, url, targetFilePath, totalBytes);
    }
  }
}
