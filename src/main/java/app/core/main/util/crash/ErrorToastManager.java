package app.core.main.util.crash;

import android.app.Application;

import app.main.CrashHandler;

/**
 * Installs the app's handler of uncaught exceptions (it counts the crash for the protector and ends
 * launch tracking, then hands on to the previous handler).
 */
public final class ErrorToastManager {
    private static final ErrorToastManager INSTANCE = new ErrorToastManager();
    private boolean installed;

    private ErrorToastManager() {
    }

    public static ErrorToastManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        if (installed) {
            return;
        }
        installed = true;
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }
}
