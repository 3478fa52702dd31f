/*
 * Process-wide singleton that hands download events to the single DownloadCallback installed by
 * DownloadManager.init, and does nothing while none is set. The dispatch methods are synchronized,
 * so two dispatches never call the callback at the same time.
 */
package app.download.manager;

import com.velbeno.download.DownloadTask;

public class TaskEventDispatcher {
  public DownloadCallback mListener;

  public static final class SingletonHolder {
    public static final TaskEventDispatcher INSTANCE = new TaskEventDispatcher();
  }

  public static TaskEventDispatcher getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public synchronized void dispatchStart(DownloadTask task) {
    if (mListener != null) {
      mListener.onStart(task);
    }
  }

  /**
   * A cancelled task reports onCancel instead of progress; dispatchStatus does the same in place
   * of onFinish.
   */
  public synchronized void dispatchProgress(DownloadTask task) {
    if (task.isCanceled()) {
      dispatchCancel(task.getId());
    } else {
      if (mListener != null) {
        mListener.onProgress(task);
      }
    }
  }

  public synchronized void dispatchStatus(DownloadTask task, boolean toastComplete) {
    if (task.isCanceled()) {
      dispatchCancel(task.getId());
    } else {
      if (mListener != null) {
        mListener.onFinish(task, toastComplete);
      }
    }
  }

  public synchronized void dispatchCancel(int taskId) {
    if (mListener != null) {
      mListener.onCancel(taskId);
    }
  }

  public void setListener(DownloadCallback downloadCallback) {
    this.mListener = downloadCallback;
  }
}
