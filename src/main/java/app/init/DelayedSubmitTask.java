/*
 * Deferred step used by InitTask.runOnMainDelayed: when the main-thread handler fires it, it
 * submits the wrapped runnable to the shared background pool.
 */
package app.init;

public class DelayedSubmitTask implements Runnable {
  private final InitTask task;
  private final Runnable runnable;

  public DelayedSubmitTask(InitTask task, Runnable runnable) {
    this.task = task;
    this.runnable = runnable;
  }

  @Override
  public void run() {
    InitTask.BACKGROUND_POOL.submit(runnable);
  }
}
