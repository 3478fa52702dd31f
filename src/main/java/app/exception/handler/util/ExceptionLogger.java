package app.exception.handler.util;

import android.util.Log;

/**
 * Problems of the crash reporter (failed init, a zip file missing before upload), written to
 * logcat under the tag "ExceptionLogger".
 */
public final class ExceptionLogger {
    private static final String TAG = "ExceptionLogger";
    private static final ExceptionLogger INSTANCE = new ExceptionLogger();

    private ExceptionLogger() {
    }

    public static ExceptionLogger getInstance() {
        return INSTANCE;
    }

    public void log(String key, String value) {
        Log.w(TAG, key + ": " + value);
    }

    public void reportException(Throwable error) {
        Log.e(TAG, "crash reporter error", error);
    }
}
