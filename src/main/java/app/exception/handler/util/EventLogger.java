package app.exception.handler.util;

import android.util.Log;

/**
 * Events of the crash SDK itself (a file could not be saved, a handler failed), written to logcat
 * under the tag "ExceptionEvent".
 */
public final class EventLogger {
    private static final String TAG = "ExceptionEvent";
    private static final EventLogger INSTANCE = new EventLogger();

    private EventLogger() {
    }

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void log(String key, String value) {
        Log.w(TAG, key + ": " + value);
    }

    public void logError(String key, Throwable error) {
        Log.e(TAG, key, error);
    }
}
