package app.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import app.thread.ThreadPool;

/**
 * Runs short background tasks on the app's shared pool, and makes executors for modules that
 * keep their own threads.
 */
public final class TaskExecutor {

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        ThreadPool.execute(task);
    }

    public static Future<?> submit(Runnable task) {
        return ThreadPool.submit(task);
    }

    /** A new pool for async work, as many threads as processors (at least two). */
    public static ExecutorService newAsyncExecutor() {
        return ThreadPool.newExecutor("async-executor", Math.max(2, Runtime.getRuntime().availableProcessors()));
    }

    /** A new pool of a fixed number of named threads. */
    public static ExecutorService newFixedExecutor(String name, int threads) {
        return ThreadPool.newExecutor(name, threads);
    }
}
