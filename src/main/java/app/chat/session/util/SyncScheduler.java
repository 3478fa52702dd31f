package app.chat.session.util;

import app.async.TaskExecutor;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Threads of the session sync: one worker thread (syncs run in order) and the Android main thread.
 */
public final class SyncScheduler {

  public static final Scheduler WORKER = Schedulers.from(TaskExecutor.newFixedExecutor("im-sync", 1));

  public static final Scheduler MAIN = AndroidSchedulers.mainThread();

  private SyncScheduler() {}
}
