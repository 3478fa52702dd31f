package app.client.module.utils;

import android.util.Log;

/**
 * Logs caught errors of the login pages with a note of where they happened.
 */
public final class ErrorLogger {
    public static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable error, String message) {
        Log.e(TAG, message == null ? "" : message, error);
    }
}
