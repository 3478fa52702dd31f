/*
 * Used by InitTask.runWhenIdle to run a runnable on the looper thread once that thread's queue
 * goes idle.
 */
package app.init;

import android.os.MessageQueue;

public class IdleSubmitHandler implements MessageQueue.IdleHandler {
  private final InitTask task;
  private final Runnable runnable;

  public IdleSubmitHandler(InitTask task, Runnable runnable) {
    this.task = task;
    this.runnable = runnable;
  }

  @Override
  public boolean queueIdle() {
    runnable.run();
    // Returning false removes this handler after one call, so the runnable runs once.
    return false;
  }
}
