/*
 * Adapts a FutureTask to ResultSource. get blocks until the task finishes, and returns null after
 * logging if the task failed, was cancelled or the wait was interrupted.
 */
package app.camera.record;

import java.util.concurrent.FutureTask;

import app.camera.log.Logger2;

class FutureResult<T> implements ResultSource<T> {
  private static final String TAG = "FutureResult";
  private FutureTask<T> task;

  public FutureResult(FutureTask<T> task) {this.task = task;}

  @Override public T get() {
    try {
      return task.get();
    } catch (Exception e) {
      Logger2.e(TAG, e,"get future task's result failed.");
    }
    return null;
  }
}
