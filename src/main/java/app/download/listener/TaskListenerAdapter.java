/*
 * Relays FileDownloader task callbacks to a TaskDownloadListener, swapping each BaseDownloadTask
 * for the DownloadTask in mTasks with the same id. The list is held by reference, so tasks added
 * to it later are matched too. Every callback uses the same guard: if there is no listener, or no
 * task in the list has that id, the event is dropped silently.
 */
package app.download.listener;

import com.velbeno.download.DownloadTask;

import app.download.manager.TaskDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.util.List;

/**
 * Forwards callbacks for FileDownloader tasks to the listener, matched by id against the DownloadTask list.
 */
public class TaskListenerAdapter extends FileDownloadListener {
  public final TaskDownloadListener mDownloadListener;
  /**
   * This is the caller's list, not a copy; each callback scans it, so its current contents decide
   * which events get through.
   */
  public final List<DownloadTask> mTasks;

  public TaskListenerAdapter(TaskDownloadListener listener, List<DownloadTask> tasks) {
    mDownloadListener = listener;
    mTasks = tasks;
  }

  /**
   * Linear scan that returns the first DownloadTask whose getId() equals the FileDownloader task's
   * id, or null if none does; e.g. with tasks of ids 3 and 7, an event for id 7 returns the second
   * entry and one for id 9 returns null.
   */
  private DownloadTask findTask(BaseDownloadTask task) {
    for (DownloadTask downloadTask : mTasks) {
      if (downloadTask.getId() == task.getId()) {
        return downloadTask;
      }
    }

    return null;
  }

  @Override
  public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    // findTask runs twice here, once for the guard and once for the argument, so each event scans
    // mTasks two times.
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onConnected(findTask(task), etag, isContinue, soFarBytes, totalBytes);
    }
  }

  @Override
  public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onPending(findTask(task), soFarBytes, totalBytes);
    }
  }

  @Override
  public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onProgress(findTask(task), soFarBytes, totalBytes);
    }
  }

  @Override
  public void blockComplete(BaseDownloadTask task) throws Throwable {
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onBlockComplete(findTask(task));
    }
  }

  @Override
  public void completed(BaseDownloadTask task) {
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onCompleted(findTask(task));
    }
  }

  @Override
  public void started(BaseDownloadTask task) {
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onStarted(findTask(task));
    }
  }

  @Override
  public void warn(BaseDownloadTask task) {
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onWarn(findTask(task));
    }
  }

  @Override
  public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onPaused(findTask(task), soFarBytes, totalBytes);
    }
  }

  @Override
  public void error(BaseDownloadTask task, Throwable ex) {
    if (mDownloadListener != null && findTask(task) != null) {
      mDownloadListener.onError(findTask(task), ex);
    }
  }
}
