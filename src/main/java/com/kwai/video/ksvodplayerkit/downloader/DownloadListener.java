/*
 * Callbacks for one download task: start with its size, byte progress, and then completion with a
 * path, cancellation, or failure with an error code.
 */
package com.kwai.video.ksvodplayerkit.downloader;

public interface DownloadListener {

  void onStart(BaseDownloadTask task, Long fileSize);

  void onProgress(BaseDownloadTask task, Long finished, Long length);

  void onCompleted(BaseDownloadTask task, String taskId, String filePath);

  void onCancel(BaseDownloadTask task, String taskId);

  void onFailed(BaseDownloadTask task, String taskId, int errCode);
}
