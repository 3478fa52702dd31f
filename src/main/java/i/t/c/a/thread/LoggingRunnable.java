package i.t.c.a.thread;

import app.log.control.core.ControlLogger;

/**
 * Wraps a {@code Runnable} such that if the runnable throws an exception, it is logged.
 */
public class LoggingRunnable implements Runnable {

    public final ControlLogger logger;
    public final Runnable runnable;

    public LoggingRunnable(ControlLogger logger, Runnable runnable) {
        this.logger = logger;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Only Exception is caught; an Error still propagates and ends the thread.
        try {
            runnable.run();
        } catch (Exception t) {
            logger.logException(t);
        }
    }
}
