package com.kwai.chat.components.mylogger.ftlog;

import android.util.Log;

/**
 * Writes trace lines to logcat, for the levels in its mask.
 */
public class LogcatTracer {

    private int traceLevel;
    private boolean enabled;
    private final String tag;

    public LogcatTracer(int traceLevel, boolean enabled, String tag) {
        this.traceLevel = traceLevel;
        this.enabled = enabled;
        this.tag = tag;
    }

    public void setTraceLevel(int traceLevel) {
        this.traceLevel = traceLevel;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void trace(int level, String threadName, int tid, long time, String tag, String msg, Throwable tr) {
        if (!enabled || (traceLevel & level) == 0) {
            return;
        }
        String line = "[" + threadName + "(" + tid + ")][" + tag + "] " + (msg == null ? "" : msg);
        switch (level) {
            case TraceLevel.VERBOSE:
                Log.v(this.tag, line, tr);
                break;
            case TraceLevel.DEBUG:
                Log.d(this.tag, line, tr);
                break;
            case TraceLevel.INFO:
                Log.i(this.tag, line, tr);
                break;
            case TraceLevel.WARN:
                Log.w(this.tag, line, tr);
                break;
            default:
                Log.e(this.tag, line, tr);
                break;
        }
    }
}
