/*
 * One upload pass, run on the reporter's handler thread. It keeps uploading batch after batch, one
 * interval apart, while stored entries remain, and it stops when they run out.
 */
package app.log3;

import com.kuaishou.athena.log.LogPolicy;

import io.reactivex.internal.functions.Functions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LogUploadRunnable implements Runnable {

  private final BaseLogReporter reporter;

  public Disposable disposable;

  public LogUploadRunnable(BaseLogReporter reporter) {
    this.reporter = reporter;
  }

  @Override
  public void run() {
    if (reporter.getPolicy().getUploadPolicy() == LogPolicy.Upload.NONE) {
      return;
    }

    // An upload still in flight blocks a second one, so triggerUpload during an upload does
    // nothing.
    if (disposable != null && !disposable.isDisposed()) {
      return;
    }
    // Policy ALL also sends entries flagged as delayed; otherwise only undelayed ones count.
    boolean reUpload = reporter.getPolicy().getUploadPolicy() == LogPolicy.Upload.ALL;
    reporter.setPending(reporter.isUploadEmpty(reUpload));
    if (!reporter.hasPending()) {
      Consumer<Object> ignore = Functions.emptyConsumer();
      disposable = reporter.uploadLogs(reUpload)
              .observeOn(reporter.scheduler)
              .doFinally(() -> {
                disposable = null;
                // Example with each batch accepted: 250 undelayed rows go out as 100, 100, then
                // 50, each after the interval. The next check finds none, sets pending and stops.
                reporter.setPending(reporter.isUploadEmpty(reUpload));
                if (!reporter.hasPending()) {
                  reporter.scheduleNext();
                }
              })
              .subscribe(ignore, ignore);
    } else {
      reporter.setPending(true);
    }
  }
}
