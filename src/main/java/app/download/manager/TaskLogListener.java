/*
 * Connects task events to a DownloadQueue's slot bookkeeping and logs them under the queue's tag.
 * Start and resume callbacks go to DownloadQueue.onTaskStarted. Pause, completion, error and
 * cancel callbacks go to DownloadQueue.onTaskStopped, which frees the slot and promotes waiting
 * tasks. The remaining callbacks do nothing.
 */
package app.download.manager;

import com.velbeno.download.DownloadTask;
import com.velbeno.utility.Log;

public class TaskLogListener extends TaskDownloadListener {

  public final DownloadQueue queue;

  public TaskLogListener(DownloadQueue queue) {
    this.queue = queue;
  }

  @Override
  public void onPending(DownloadTask task, int soFarBytes, int totalBytes) {
  }

  @Override
  public void onProgress(DownloadTask task, int soFarBytes, int totalBytes) {
  }

  @Override
  public void onPaused(DownloadTask task, int soFarBytes, int totalBytes) {
    Log.i(queue.TAG, "task pause " + task.mBaseDownloadTask.getUrl());
    // Pauses count as stops, so a paused task gives up its slot and must be enqueued or resumed
    // again to get one back.
    DownloadQueue.onTaskStopped(queue, task);
  }

  @Override
  public void onCompleted(DownloadTask task) {
    Log.i(queue.TAG, "task complete " + task.mBaseDownloadTask.getUrl());
    DownloadQueue.onTaskStopped(queue, task);
  }

  @Override
  public void onError(DownloadTask task, Throwable e) {
    Log.e(queue.TAG, "task error " + task.mBaseDownloadTask.getUrl(), e);
    // The throwable is passed to the log call so its stack trace is recorded.
    DownloadQueue.onTaskStopped(queue, task);
  }

  @Override
  public void onResumed(DownloadTask task, int soFarBytes, int totalBytes) {
    Log.i(queue.TAG, "task resume " + task.mBaseDownloadTask.getUrl());
    DownloadQueue.onTaskStarted(queue, task);
  }

  @Override
  public void onConnected(DownloadTask task, String etag,
      boolean isContinue, int soFarBytes, int totalBytes) {
  }

  @Override
  public void onCancelled(DownloadTask task) {
    Log.i(queue.TAG, "task cancel " + task.mBaseDownloadTask.getUrl());
    DownloadQueue.onTaskStopped(queue, task);
  }

  @Override
  public void onWarn(DownloadTask task) {
  }

  @Override
  public void onBlockComplete(DownloadTask task) {
  }

  @Override
  public void onStarted(DownloadTask task) {
    Log.i(queue.TAG, "task start " + task.mBaseDownloadTask.getUrl());
    DownloadQueue.onTaskStarted(queue, task);
  }

  @Override
  public void onRetry(DownloadTask task) throws Throwable {
  }
}
