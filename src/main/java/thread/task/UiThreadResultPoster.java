/*
 * Delivers a stored result to its owning task's callback when run, and does nothing if the
 * callback is null. An Exception thrown by the callback is printed and not rethrown, so it does
 * not reach the handler's thread.
 */
package thread.task;

import com.webank.normal.thread.ThreadOperate;

public class UiThreadResultPoster implements Runnable {
    public final UiThreadCallbackTask owner;
    public final Object result;

    public UiThreadResultPoster(UiThreadCallbackTask owner, Object arg) {
        this.owner = owner;
        this.result = arg;
    }

    public void run() {
        ThreadOperate.UiThreadCallback callback = this.owner.callback;
        if(callback != null) {
            try {
                callback.callback(this.result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
