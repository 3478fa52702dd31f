/*
 * Runs a log task on the reporter's handler thread, skipping it when the save policy is DROP.
 */
package app.log3;

import app.async.GuardedRunnable;
import com.kuaishou.athena.log.LogPolicy;

class LogTaskWrapper extends GuardedRunnable {
  private final Runnable logTask;
  private final BaseLogReporter reporter;

  LogTaskWrapper(BaseLogReporter reporter, Runnable logTask) {
    this.reporter = reporter;
    this.logTask = logTask;
  }

  @Override
  public void doWork() {
    if (reporter.getPolicy().getSavePolicy() == LogPolicy.Save.DROP) {
      return;
    }
    logTask.run();
    // Restarts the upload timer once if the last upload pass had found nothing to send.
    if (reporter.hasPending()) {
      reporter.setPending(false);
      reporter.scheduleNext();
    }
  }
}
