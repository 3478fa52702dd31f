package com.velbeno.utility;

import androidx.annotation.Nullable;

/**
 * The SDK's log facade: hands each line to the installed {@link LogPrinter}, or to android.util.Log.
 */
public final class Log {

    public enum LEVEL {
        VERBOSE, DEBUG, INFO, WARN, ERROR
    }

    public interface LogPrinter {
        void print(LEVEL level, String tag, String message, Throwable ex);
    }

    @Nullable
    private static volatile LogPrinter sPrinter;

    private Log() {
    }

    public static void setLogPrinter(@Nullable LogPrinter printer) {
        sPrinter = printer;
    }

    public static void v(String tag, String msg) {
        log(LEVEL.VERBOSE, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        log(LEVEL.DEBUG, tag, msg, null);
    }

    public static void i(String tag, String msg) {
        log(LEVEL.INFO, tag, msg, null);
    }

    public static void w(String tag, String msg) {
        log(LEVEL.WARN, tag, msg, null);
    }

    public static void e(String tag, String msg) {
        log(LEVEL.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable ex) {
        log(LEVEL.ERROR, tag, msg, ex);
    }

    public static String getStackTraceString(Throwable ex) {
        return android.util.Log.getStackTraceString(ex);
    }

    private static void log(LEVEL level, String tag, String msg, Throwable ex) {
        LogPrinter printer = sPrinter;
        if (printer != null) {
            printer.print(level, tag, msg, ex);
        } else {
            printLog(level, tag, msg, ex);
        }
    }

    /** Writes one line to android.util.Log at the given level. */
    public static void printLog(LEVEL level, String tag, String message, Throwable ex) {
        String text = ex == null ? String.valueOf(message) : message + '\n' + android.util.Log.getStackTraceString(ex);
        switch (level) {
            case VERBOSE:
                android.util.Log.v(tag, text);
                break;
            case DEBUG:
                android.util.Log.d(tag, text);
                break;
            case INFO:
                android.util.Log.i(tag, text);
                break;
            case WARN:
                android.util.Log.w(tag, text);
                break;
            default:
                android.util.Log.e(tag, text);
                break;
        }
    }
}
