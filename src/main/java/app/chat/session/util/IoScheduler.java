package app.chat.session.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.async.TaskExecutor;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Threads of the IM code: an ordered IO thread, general IO, worker, background and networking work,
 * and the Android main thread.
 */
public final class IoScheduler implements Executor {

  /** One thread, so database and cache writes run in the order they are handed in. */
  public static final ExecutorService executor = TaskExecutor.newFixedExecutor("im-io", 1);

  /** Scheduler over {@link #executor}. */
  public static final Scheduler ioScheduler = Schedulers.from(executor);

  public static final Scheduler IO = Schedulers.io();

  public static final Scheduler MAIN = AndroidSchedulers.mainThread();

  public static final Scheduler WORKER = Schedulers.from(TaskExecutor.newFixedExecutor("im-worker", 2));

  public static final Scheduler BACKGROUND = Schedulers.from(TaskExecutor.newFixedExecutor("im-background", 1));

  /** Worker for periodic network tasks (pings). */
  public static final Scheduler.Worker NETWORKING =
      Schedulers.from(TaskExecutor.newFixedExecutor("im-networking", 2)).createWorker();

  /** Runs tasks on {@link #executor}. */
  public static final IoScheduler INSTANCE = new IoScheduler();

  private IoScheduler() {}

  @Override
  public void execute(Runnable command) {
    executor.execute(command);
  }
}
