package com.kuaishou.android.security.ku.klog;

import android.util.Log;

/**
 * Log of the security SDK (tag "KSecurity"); debug lines only when debug logging is on.
 */
public final class KLog {

    public static final String TAG = "KSecurity";
    private static volatile boolean debugEnabled = false;

    private KLog() {
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void debug(String msg) {
        if (debugEnabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void logFormat(String format, Object[] args) {
        Log.i(TAG, format(format, args));
    }

    private static String format(String format, Object[] args) {
        if (format == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
