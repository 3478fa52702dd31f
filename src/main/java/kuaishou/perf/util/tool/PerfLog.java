package kuaishou.perf.util.tool;

import android.util.Log;

/**
 * Log of the performance monitor SDK; messages are String.format patterns. OPEN_LOG switches it.
 */
public final class PerfLog {
    public static final String TAG = "PerfMonitor";
    public static boolean OPEN_LOG = true;

    private PerfLog() {
    }

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }

    public static void d(String msg, Object... args) {
        if (OPEN_LOG) {
            Log.d(TAG, format(msg, args));
        }
    }

    public static void i(String msg, Object... args) {
        if (OPEN_LOG) {
            Log.i(TAG, format(msg, args));
        }
    }

    public static void e(String msg, Object... args) {
        if (OPEN_LOG) {
            Log.e(TAG, format(msg, args));
        }
    }
}
