package app.download.listener;

import com.velbeno.download.DownloadTask;

import app.download.manager.TaskDownloadListener;
import i.v.a.a_2;
import i.v.a.t_2;

import java.util.List;

/**
 * Forwards callbacks for a_2 tasks to the listener, matched by id against the DownloadTask list.
 */
public class TaskListenerAdapter extends t_2 {
  public final TaskDownloadListener mDownloadListener;
  public final List<DownloadTask> mTasks;

  public TaskListenerAdapter(TaskDownloadListener listener, List<DownloadTask> tasks) {
    mDownloadListener = listener;
    mTasks = tasks;
  }

  /**
   * Linear scan by id; returns null for tasks not in the list, which silences their events.
   */
  private DownloadTask findTask(a_2 task) {
    for (DownloadTask downloadTask : mTasks) {
      if (downloadTask.getId() == task.getId()) {
        return downloadTask;
      }
    }

    return null;
  }

  @Override
  public void a(a_2 task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    // findTask runs twice per event; with a large list, caching the first result halves the scans.
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onConnected(findTask(task), etag, isContinue, soFarBytes, totalBytes);
    }
  }

  @Override
  public void b(a_2 task, int soFarBytes, int totalBytes) {
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onProgress(findTask(task), soFarBytes, totalBytes);
    }
  }

  @Override
  public void c(a_2 task, int soFarBytes, int totalBytes) {
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onPending(findTask(task), soFarBytes, totalBytes);
    }
  }

  @Override
  public void f(a_2 task) throws Throwable {
    // Declared to throw Throwable, but only forwards a retry notice.
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onRetry(findTask(task));
    }
  }

  @Override
  public void g(a_2 task) {
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onCompleted(findTask(task));
    }
  }

  @Override
  public void h(a_2 task) {
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onStarted(findTask(task));
    }
  }

  @Override
  public void i(a_2 task) {
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onBlockComplete(findTask(task));
    }
  }

  @Override
  public void a(a_2 task, int soFarBytes, int totalBytes) {
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onPaused(findTask(task), soFarBytes, totalBytes);
    }
  }

  @Override
  public void a(a_2 task, Throwable ex) {
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onError(findTask(task), ex);
    }
  }
}
