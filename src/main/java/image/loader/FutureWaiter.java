/*
 * Runs on the loader's executor after the task, reads its result and posts it to the main thread
 * for the callback.
 */
package image.loader;

import android.os.Handler;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class FutureWaiter implements Runnable {
    public final AsyncLoader loader;
    public final AsyncLoader.Callback callback;

    public FutureWaiter(AsyncLoader loader, AsyncLoader.Callback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void run() {
        FutureTask task = AsyncLoader.getTask(loader);
        Handler handler = AsyncLoader.getHandler(loader);

        // Interruption or a failing task is printed and leaves result null, and the callback is
        // still posted, so callbacks must accept null.
        Object result = null;
        try {
            result = task.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        handler.post(new CallbackRunnable(this, result));
    }
}
