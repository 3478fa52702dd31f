/*
 * Process-wide uncaught-exception hook. It counts the crash and closes launch tracking, then hands
 * the throwable to the handler that was the default before it.
 */
package app.main;

import com.kuaishou.athena.KwaiApp;

import app.launch.LaunchListener;
import app.protector.Protector;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Failures in this bookkeeping are swallowed so they cannot replace the original crash;
        // the finally block still forwards the crash.
        try {
            Protector.getInstance().countCrash(KwaiApp.theApp);
            LaunchListener launchListener = KwaiApp.LAUNCH_TRACKER;
            if (launchListener != null) {
                launchListener.onLaunchFinished();
            }
        } catch (Exception ignored) {

        } finally {
            this.defaultHandler.uncaughtException(thread, throwable);
        }

    }

    public CrashHandler() {
        // This captures whichever handler is the default at construction time, and every crash is
        // later forwarded to it, so the order of installation decides the chain.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

}
