package app.download.manager;

import com.velbeno.download.DownloadTask;

import i.v.a.a.a_2;

/**
 * 任务已在下载队列中时返回 1，否则交给 {@link a_2} 处理
 */
public final class DownloadStatusChecker implements i.v.a.k.c_2.a_2 {

  public i.v.a.k.c_2.a_2 delegate;

  public DownloadStatusChecker() {
    delegate = new a_2();
  }

  @Override
  public int a(int taskId, String url, String targetFilePath, long totalBytes) {
    final DownloadTask task = DownloadManager.getInstance().getTask(taskId);
    if (task != null && task.isEnqueue()) {
      return 1;
    } else {
      return delegate.a(taskId, url, targetFilePath, totalBytes);
    }
  }
}
