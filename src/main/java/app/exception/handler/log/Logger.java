package app.exception.handler.log;

import android.util.Log;

/**
 * The crash reporter's own log.
 */
public final class Logger {
    private static final String TAG = "ExceptionHandler";
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.w(TAG, message);
    }
}
