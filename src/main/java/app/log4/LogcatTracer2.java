/*
 * Tracer subclass for logcat output. The constructor applies the level, the enabled flag and an
 * optional custom tag, and write composes a bracketed tag, the message and any exception text.
 */
package app.log4;

import android.text.TextUtils;

import app.helper.StringUtils2;

public final class LogcatTracer2 extends Tracer {
    public String TAG = "LogcatTracer";

    public LogcatTracer2(int level, boolean enable, String tagCustom) {
        setTraceLevel(level);
        setEnabled(enable);
        // A null tagCustom keeps the default "LogcatTracer".
        if (tagCustom != null) {
            TAG = tagCustom;
        }
    }

    @Override
    public void write(int level, String threadName, long tid, long time, String tag, String message, String exception) {
        // Tag "net" gives the prefix "[net]". An empty exception text drops the ":\n" delimiter,
        // leaving just the prefix plus the message.
        String prefix = TextUtils.isEmpty(tag) ? "" : StringUtils2.concat3("[", tag, "]");
        String delimiter = TextUtils.isEmpty(exception) ? "" : ":\n";
        // the line is assembled for each known level but not written out
        switch (level) {
            case 1: {
                String line = prefix + message + delimiter + exception;
                break;
            }
            case 2: {
                String line = prefix + message + delimiter + exception;
                break;
            }
            case 4: {
                String line = prefix + message + delimiter + exception;
                break;
            }
            case 8: {
                String line = prefix + message + delimiter + exception;
                break;
            }
            // Levels 16 and 32 share one branch; any other level matches no case.
            case 16:
            case 32: {
                String line = prefix + message + delimiter + exception;
                break;
            }
        }
    }

    @Override
    public void doTrace(String message) {
        String tag = TAG;
    }
}
