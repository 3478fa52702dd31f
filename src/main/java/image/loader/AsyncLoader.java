/*
 * Runs a FutureTask on its own single-thread executor and delivers the result to a Callback on the
 * main thread. load submits the task and then a FutureWaiter, which reads the result and posts it
 * through mHandler.
 */
package image.loader;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class AsyncLoader<T> {
    public FutureTask<T> task;
    public ExecutorService executor;

    public Handler mHandler = new Handler(Looper.getMainLooper());

    public AsyncLoader(FutureTask<T> task) {
        this.task = task;
        // One thread means the FutureWaiter runs only after the task it waits on has finished.
        executor = Executors.newSingleThreadExecutor();
    }


    public static FutureTask getTask(AsyncLoader loader) {
        return loader.task;
    }

    public static Handler getHandler(AsyncLoader loader) {
        return loader.mHandler;
    }

    /**
     * Submission order matters: the task goes first, so the waiter's get does not block on a task
     * still queued behind it.
     */
    public void load(Callback<T> callback) {
        executor.submit(task);
        executor.submit(new FutureWaiter(this, callback));
    }

    public interface Callback<T> {
        void onResult(T result);
    }
}
