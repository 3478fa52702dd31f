/*
 * Keeps one process-wide debug switch, DEBUG, that the logging helpers check before doing any
 * work, and turns a Throwable into stack-trace text. setDebug and enableDebug both just assign
 * that switch. The Parts variants join tag, title and message with "++++++" separators when the
 * switch is on.
 */
package app.sensor;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.UnknownHostException;

public class ErrorLogger {

    public static final String TAG = "Ctq";

    /**
     * Defaults to off; while false, the logging helpers and printStackTrace skip their work.
     */
    public static boolean DEBUG = false;

    public static void setDebug(boolean enable) {
        DEBUG = enable;
    }

    public static void enableDebug(boolean enable) {
        DEBUG = enable;
    }

    public static void logVerbose(String msg) {
        if (DEBUG) {
        }
    }

    public static void logDebug(String msg) {
        if (DEBUG) {
        }
    }

    public static void logInfo(String msg) {
        if (DEBUG) {
        }
    }

    public static void logWarn(String msg) {
        if (DEBUG) {
        }
    }

    public static void logVerboseParts(String tag, String title, String msg) {
        if (DEBUG) {
            String verboseMsg = tag + "++++++" + title + "++++++" + msg;
        }
    }

    public static void logDebugParts(String tag, String title, String msg) {
        if (DEBUG) {
            String verboseMsg = tag + "++++++" + title + "++++++" + msg;
        }
    }

    public static void logInfoParts(String tag, String title, String msg) {
        if (DEBUG) {
            String verboseMsg = tag + "++++++" + title + "++++++" + msg;
        }
    }

    public static void logWarnParts(String tag, String title, String msg) {
        if (DEBUG) {
            String verboseMsg = tag + "++++++" + title + "++++++" + msg;
        }
    }

    /**
     * Prints only when DEBUG is on and tr is non-null; anything thrown while printing is swallowed
     * so logging cannot fail the caller.
     */
    public static void printStackTrace(Throwable tr) {
        try {
            if (DEBUG && null != tr) {
                tr.printStackTrace();
            }
        } catch (Exception e) {

        }
    }

    static public String getStackTrace(Throwable t) {
        if (t == null) {
            return "";
        }

        Throwable cause = t;
        // Walks the whole cause chain: if any link is an UnknownHostException, no trace is
        // produced. For example, an IOException caused by one yields "" instead of a trace.
        while (cause != null) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
            cause = cause.getCause();
        }

        // Renders the full trace, causes included, into an in-memory writer.
        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        t.printStackTrace(printWriter);
        return result.toString();
    }

}
