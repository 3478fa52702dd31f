/*
 * Callbacks that the download layer calls when a task starts, makes progress, finishes or is
 * cancelled.
 */
package app.download.manager;

import com.velbeno.download.DownloadTask;

public interface DownloadCallback {

  void onStart(DownloadTask task);

  void onProgress(DownloadTask task);

  void onFinish(DownloadTask task, boolean backToForeground);

  void onCancel(int id);
}
