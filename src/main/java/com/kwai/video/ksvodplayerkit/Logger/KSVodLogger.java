package com.kwai.video.ksvodplayerkit.Logger;

/**
 * The player kit's log: lines go to the app's logger once initKwaiPlayerLog() has run.
 */
public final class KSVodLogger {
    public static KSVodDebugLogger sDebugLogger;
    private static volatile boolean sEnabled;

    private KSVodLogger() {
    }

    public static void initKwaiPlayerLog() {
        sEnabled = sDebugLogger != null;
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            sDebugLogger.d(tag, msg, null);
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (sEnabled) {
            sDebugLogger.e(tag, msg, throwable);
        }
    }
}
