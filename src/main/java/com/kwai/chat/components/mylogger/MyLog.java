package com.kwai.chat.components.mylogger;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Log front of the IM SDK. Lines go to logcat and, after {@link #init}, to the given logger.
 * Levels: 1 verbose, 2 debug, 4 info, 8 warn, 16 error.
 */
public final class MyLog {

    public static final int VERBOSE = 1;
    public static final int DEBUG = 2;
    public static final int INFO = 4;
    public static final int WARN = 8;
    public static final int ERROR = 16;

    private static final String DEFAULT_TAG = "MyLog";
    private static final ConcurrentMap<Integer, Long> START_TIMES = new ConcurrentHashMap<>(32);
    private static final ConcurrentMap<Integer, String> ACTION_NAMES = new ConcurrentHashMap<>(32);
    private static final AtomicInteger CODE_GENERATOR = new AtomicInteger(1);

    private static volatile ILogger sLogger;
    private static volatile String sProcessName = "";
    private static volatile Context sContext;
    private static volatile boolean sEnableDebugLog = false;
    private static volatile boolean sEnableWarnLog = true;
    private static volatile boolean sEnableErrorLog = true;

    private MyLog() {
    }

    public static void init(ILogger logger, String processName, Context context) {
        sLogger = logger;
        sProcessName = processName == null ? "" : processName;
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static String getProcessName() {
        return sProcessName;
    }

    public static boolean enableDebugLog() {
        return sEnableDebugLog;
    }

    public static boolean enableWarnLog() {
        return sEnableWarnLog;
    }

    public static boolean enableErrorLog() {
        return sEnableErrorLog;
    }

    public static void setEnableDebugLog(boolean enable) {
        sEnableDebugLog = enable;
    }

    public static void setEnableWarnLog(boolean enable) {
        sEnableWarnLog = enable;
    }

    public static void setEnableErrorLog(boolean enable) {
        sEnableErrorLog = enable;
    }

    private static boolean isEnabled(int level) {
        if (level >= ERROR) {
            return sEnableErrorLog;
        }
        if (level >= WARN) {
            return sEnableWarnLog;
        }
        return sEnableDebugLog;
    }

    public static void log(int level, String tag, String message, Throwable tr) {
        if (!isEnabled(level)) {
            return;
        }
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        if (message == null) {
            message = "";
        }
        switch (level) {
            case VERBOSE:
                Log.v(tag, message, tr);
                break;
            case DEBUG:
                Log.d(tag, message, tr);
                break;
            case INFO:
                Log.i(tag, message, tr);
                break;
            case WARN:
                Log.w(tag, message, tr);
                break;
            default:
                Log.e(tag, message, tr);
                break;
        }
        ILogger logger = sLogger;
        if (logger != null) {
            logger.log(level, tag, message, tr);
        }
    }

    public static void v(String message) {
        log(VERBOSE, DEFAULT_TAG, message, null);
    }

    public static void v(String tag, String message) {
        log(VERBOSE, tag, message, null);
    }

    public static void d(String message) {
        log(DEBUG, DEFAULT_TAG, message, null);
    }

    public static void d(String tag, String message) {
        log(DEBUG, tag, message, null);
    }

    public static void d(String tag, String message, Throwable tr) {
        log(DEBUG, tag, message, tr);
    }

    public static void i(String message) {
        log(INFO, DEFAULT_TAG, message, null);
    }

    public static void i(String tag, String message) {
        log(INFO, tag, message, null);
    }

    public static void w(String message) {
        log(WARN, DEFAULT_TAG, message, null);
    }

    public static void w(String tag, String message) {
        log(WARN, tag, message, null);
    }

    public static void w(String tag, String message, Throwable tr) {
        log(WARN, tag, message, tr);
    }

    public static void w(String tag, Throwable tr) {
        log(WARN, tag, "", tr);
    }

    public static void e(String message) {
        log(ERROR, DEFAULT_TAG, message, null);
    }

    public static void e(Throwable tr) {
        log(ERROR, DEFAULT_TAG, "", tr);
    }

    public static void e(String tag, String message) {
        log(ERROR, tag, message, null);
    }

    public static void e(String tag, Throwable tr) {
        log(ERROR, tag, "", tr);
    }

    public static void e(String tag, String message, Throwable tr) {
        log(ERROR, tag, message, tr);
    }

    /** Starts a timed action logged at debug level; returns the code to end it with. */
    public static Integer psd(String action) {
        return psInLevel(DEBUG, action);
    }

    public static Integer psInLevel(int level, String action) {
        Integer code = CODE_GENERATOR.incrementAndGet();
        START_TIMES.put(code, System.currentTimeMillis());
        ACTION_NAMES.put(code, action == null ? "" : action);
        log(level, "perf", action + " starts", null);
        return code;
    }

    /** Ends a timed action; unknown or already ended codes are ignored. */
    public static void peInLevel(int level, Integer action) {
        if (action == null) {
            return;
        }
        Long startTime = START_TIMES.remove(action);
        String name = ACTION_NAMES.remove(action);
        if (startTime == null) {
            return;
        }
        log(level, "perf", name + " ends in " + (System.currentTimeMillis() - startTime) + " ms", null);
    }

    public static void flush() {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.flush();
        }
    }
}
