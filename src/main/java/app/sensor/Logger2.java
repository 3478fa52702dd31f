package app.sensor;

import android.util.Log;

/**
 * Error log of the device-id sensors: messages go to logcat only while debug is on.
 */
public class Logger2 {
    public static final String TAG = "Logger2";

    public static boolean debug = false;

    public static void log(Throwable e) {
        if (debug && e != null) {
            Log.d(TAG, Log.getStackTraceString(e));
        }
    }

    public static void logError(Throwable e) {
        if (debug && e != null) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    public static void logException(Throwable e) {
        if (debug && e != null) {
            Log.w(TAG, Log.getStackTraceString(e));
        }
    }
}
