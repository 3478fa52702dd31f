/*
 * Thread pool used as the init background pool. After each task finishes, it lets the parent class
 * do its monitoring, then reports the task and any throwable through ThreadUtils.
 */
package app.init;

import app.thread.MonitoredThreadPool;
import app.util.ThreadUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class LoggingThreadPool extends MonitoredThreadPool {
  public LoggingThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                            BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
    super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
  }

  @Override
  public void afterExecute(Runnable r, Throwable t) {
    super.afterExecute(r, t);
    ThreadUtils.reportException(r, t);
  }
}
