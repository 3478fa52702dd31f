/*
 * Runs a Callable on whatever thread executes this task. It then posts the result to
 * ThreadOperate.mHandler inside a UiThreadResultPoster, which hands it to the callback.
 */
package thread.task;

import com.webank.normal.thread.ThreadOperate;

import java.util.concurrent.Callable;

public final class UiThreadCallbackTask implements Runnable {
    public final Callable callable;
    public final ThreadOperate.UiThreadCallback callback;

    public void run() {
        Object result;
        try {
            result = this.callable.call();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        // Posted even when the call failed, so in that case the callback receives null after the
        // printed stack trace.
        ThreadOperate.mHandler.post(new UiThreadResultPoster(this, result));
    }

    public UiThreadCallbackTask(Callable callable, ThreadOperate.UiThreadCallback callback) {
        this.callable = callable;
        this.callback = callback;
    }
}
