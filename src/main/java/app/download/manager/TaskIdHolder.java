/*
 * Holds a settable task id for subclasses, which decide through accept whether a given task
 * matches.
 */
package app.download.manager;

import com.velbeno.download.DownloadTask;

public abstract class TaskIdHolder {

  public int mTaskId;

  public void setTaskId(int taskId) {
    this.mTaskId = taskId;
  }

  public int getTaskId() {
    return mTaskId;
  }

  public abstract boolean accept(DownloadTask task);

}
