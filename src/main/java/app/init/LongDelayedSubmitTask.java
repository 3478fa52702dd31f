/*
 * Deferred step used by InitTask.runOnMainLongDelayed: when the main looper fires it, it submits
 * the wrapped runnable to the shared background pool.
 */
package app.init;

public class LongDelayedSubmitTask implements Runnable {
  private final InitTask task;
  private final Runnable runnable;

  public LongDelayedSubmitTask(InitTask task, Runnable runnable) {
    this.task = task;
    this.runnable = runnable;
  }

  @Override
  public void run() {
    InitTask.BACKGROUND_POOL.submit(runnable);
  }
}
