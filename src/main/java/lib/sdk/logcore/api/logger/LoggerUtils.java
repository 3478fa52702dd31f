package lib.sdk.logcore.api.logger;

/**
 * The short forms of {@link Logger2}: each hands on to the logger's tag, message, throwable form
 * (an empty tag when none is given).
 */
public final class LoggerUtils {
    private LoggerUtils() {
    }

    public static void verbose(Logger2 logger, String msg) {
        logger.v("", msg, null);
    }

    public static void verbose(Logger2 logger, String tag, String msg) {
        logger.v(tag, msg, null);
    }

    public static void debug(Logger2 logger, String msg) {
        logger.d("", msg, null);
    }

    public static void debug(Logger2 logger, String tag, String msg) {
        logger.d(tag, msg, null);
    }

    public static void info(Logger2 logger, String msg) {
        logger.i("", msg, null);
    }

    public static void info(Logger2 logger, String tag, String msg) {
        logger.i(tag, msg, null);
    }

    public static void warn(Logger2 logger, String msg) {
        logger.w("", msg, null);
    }

    public static void warn(Logger2 logger, String tag, String msg) {
        logger.w(tag, msg, null);
    }

    public static void error(Logger2 logger, String msg) {
        logger.e("", msg, null);
    }

    public static void error(Logger2 logger, String tag, String msg) {
        logger.e(tag, msg, null);
    }

    public static void error(Logger2 logger, String msg, Throwable tr) {
        logger.e("", msg, tr);
    }

    public static void error(Logger2 logger, Throwable tr) {
        logger.e("", tr == null ? "" : String.valueOf(tr.getMessage()), tr);
    }
}
