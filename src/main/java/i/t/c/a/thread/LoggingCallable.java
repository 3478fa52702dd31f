package i.t.c.a.thread;

import app.log.control.core.ControlLogger;

import java.util.concurrent.Callable;

/**
 * Wraps a {@code Callable} such that if the callable throws an exception, it is logged.
 */
public class LoggingCallable<V> implements Callable<V> {
    public final ControlLogger logger;
    public final Callable<V> callable;

    public LoggingCallable(ControlLogger logger, Callable<V> callable) {
        this.logger = logger;
        this.callable = callable;
    }

    @Override
    public V call() throws Exception {
        // Failures of the wrapped callable are logged and swallowed rather than thrown on.
        try {
            return callable.call();
        } catch (Exception t) {
            logger.logException(t);
        }
        // Null is returned after a logged failure, so callers cannot tell it apart from a real
        // null result.
        return null;
    }
}
