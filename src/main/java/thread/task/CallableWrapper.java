/*
 * Runs a wrapped Callable and turns any Exception into a printed stack trace and a null result.
 * Errors still propagate, and a failure looks the same as a real null result.
 */
package thread.task;

import java.util.concurrent.Callable;

public final class CallableWrapper implements Callable {
    public final Callable callable;

    public CallableWrapper(Callable callable) {
        this.callable = callable;
    }

    public Object call() {
        try {
            return this.callable.call();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
