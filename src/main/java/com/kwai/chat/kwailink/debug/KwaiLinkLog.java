package com.kwai.chat.kwailink.debug;

import com.kwai.chat.components.mylogger.ftlog.TraceLevel;
import com.kwai.chat.kwailink.data.LinkLogConfig;
import com.kwai.chat.kwailink.debug.trace.KwaiLinkTracer;

/**
 * Log of the link service side: every line goes to the link tracer (logcat and the link log files,
 * as the link log config says).
 */
public final class KwaiLinkLog {

    private static volatile KwaiLinkTracer sTracer;

    private KwaiLinkLog() {
    }

    private static KwaiLinkTracer tracer() {
        if (sTracer == null) {
            synchronized (KwaiLinkLog.class) {
                if (sTracer == null) {
                    sTracer = new KwaiLinkTracer();
                }
            }
        }
        return sTracer;
    }

    /** Gives the tracer its config; until then nothing is written. */
    public static void init(LinkLogConfig linkLogConfig) {
        tracer().init(linkLogConfig);
    }

    public static void flush() {
        tracer().flush();
    }

    public static void v(String tag, String msg) {
        tracer().trace(TraceLevel.VERBOSE, tag, msg, null);
    }

    public static void i(String tag, String msg) {
        tracer().trace(TraceLevel.INFO, tag, msg, null);
    }

    public static void w(String tag, String msg) {
        tracer().trace(TraceLevel.WARN, tag, msg, null);
    }

    public static void e(String tag, String msg) {
        tracer().trace(TraceLevel.ERROR, tag, msg, null);
    }

    public static void e(String tag, Throwable tr) {
        tracer().trace(TraceLevel.ERROR, tag, "", tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        tracer().trace(TraceLevel.ERROR, tag, msg, tr);
    }
}
