/*
 * Catches uncaught Java exceptions and reports the first one through ExceptionReporter. It always
 * forwards the exception to whichever handler was the default when this object was constructed.
 */
package app.crash;

import android.content.Context;

import com.kwai.breakpad.message.JavaExceptionMessage;

import app.AppGlobals;
import app.exception.handler.ExceptionReporter;

/**
 * 捕获JAVA层未处理的崩溃
 */
public class JavaCrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Volatile, and set before reporting, so that a second crash (for example one raised while
     * reporting) is not reported again.
     */
    public volatile boolean handlingCrash = false;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public Context context;

    public JavaCrashHandler(Context context) {
        // Captured in the constructor, so this object should be built before it is installed as
        // the default. Otherwise it would forward to itself.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            if (!handlingCrash) {
                handlingCrash = true;
                ExceptionReporter.getInstance().report(e, new JavaExceptionMessage(), context);
            }
        } catch (Throwable throwable) {
            if (AppGlobals.DEBUG) {
                // Only debug builds surface a failure inside reporting. Otherwise the failure is
                // swallowed.
                throw new RuntimeException(throwable);
            }
        } finally {
            // Runs in finally, so the previous handler still sees the crash when reporting fails
            // or the debug rethrow fires.
            defaultHandler.uncaughtException(t, e);
        }
    }
}
