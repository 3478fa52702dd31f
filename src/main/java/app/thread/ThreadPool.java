package app.thread;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's background threads: one shared pool for short tasks (execute, submit), and named
 * executors for the modules that keep their own (a serial one per preference file, a pool of n
 * threads for network calls). Threads are daemon threads and end when idle for a while.
 */
public final class ThreadPool {

    static final String TAG = "ThreadPool";
    /** When set, the pools time each task and report slow ones (MonitoredThreadPool). */
    public static volatile boolean sMonitorEnabled;

    private static final ThreadPool INSTANCE = new ThreadPool();
    private static volatile ExecutorService sShared;

    private ThreadPool() {
    }

    public static ThreadPool get() {
        return INSTANCE;
    }

    public static ExecutorService asyncExecutor() {
        if (sShared == null) {
            synchronized (ThreadPool.class) {
                if (sShared == null) {
                    int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
                    MonitoredThreadPool pool = new MonitoredThreadPool(threads, threads, 30L, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<>(), factory("async"));
                    pool.allowCoreThreadTimeOut(true);
                    sShared = pool;
                }
            }
        }
        return sShared;
    }

    public static Executor getExecutor() {
        return asyncExecutor();
    }

    public static void execute(Runnable task) {
        asyncExecutor().execute(task);
    }

    public static Future<?> submit(Runnable task) {
        return asyncExecutor().submit(task);
    }

    /** A pool of the given number of named threads. */
    public static ExecutorService newExecutor(String name, int threads) {
        MonitoredThreadPool pool = new MonitoredThreadPool(threads, threads, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory(name));
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    /** One named thread: tasks run one after another, in order. */
    public static ExecutorService create(String name) {
        return newExecutor(name, 1);
    }

    public static Executor createExecutor(String name) {
        return create(name);
    }

    /** Logs a task that ran too long; source names the task's classes. */
    public void reportSlowTask(String source, String threadName, int describeMs, int runMs) {
        Log.w(TAG, "slow task " + source + " on " + threadName + ": ran " + runMs + " ms (described in " + describeMs + " ms)");
    }

    static ThreadFactory factory(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
