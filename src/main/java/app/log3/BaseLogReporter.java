/*
 * Base for log reporters that store entries locally and upload them periodically, all on one
 * background HandlerThread owned by each instance. The constructor starts the thread, queues init,
 * builds an Rx scheduler on the same looper and schedules the first upload. Because the handler
 * runs posts in order, init runs before any later task or upload. Subclasses supply the interval,
 * the emptiness check and the upload stream.
 */
package app.log3;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.kuaishou.athena.log.LogPolicy;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class BaseLogReporter {

  public Handler handler;
  public Scheduler scheduler;

  public Runnable uploadRunnable;

  /**
   * True means nothing was left to upload and no next upload is scheduled; the next wrapped log
   * task clears it and restarts the timer.
   */
  public boolean pending;

  public LogPolicy mLogPolicy = LogPolicy.DEFAULT;

  public void setLogPolicy(LogPolicy logPolicy) {
    if (logPolicy == null) {
      return;
    }
    mLogPolicy = logPolicy;
  }

  public LogPolicy getPolicy() {
    return mLogPolicy;
  }

  public abstract long getReportIntervalMs();

  public void init() {
  }

  public abstract boolean isUploadEmpty(boolean reUpload);

  public abstract Observable uploadLogs(boolean reUpload);

  protected boolean hasPending() {
    return pending;
  }

  public boolean setPending(boolean pending) {
    return this.pending = pending;
  }

  public BaseLogReporter() {
    this.pending = true;
    this.uploadRunnable = new LogUploadRunnable(this);
    HandlerThread thread = new HandlerThread(getClass().getName(), Process.THREAD_PRIORITY_BACKGROUND);
    thread.start();
    handler = new Handler(thread.getLooper());
    handler.post(this::init);
    scheduler = AndroidSchedulers.from(thread.getLooper());
    scheduleUpload();
  }

  protected void scheduleNext() {
    this.scheduleUpload();
  }

  private void scheduleUpload() {
    handler.postDelayed(uploadRunnable, getReportIntervalMs());
  }

  public void triggerUpload() {
    handler.post(uploadRunnable);
  }

  public void postTask(Runnable task) {
    handler.post(new LogTaskWrapper(this, task));
  }
}
