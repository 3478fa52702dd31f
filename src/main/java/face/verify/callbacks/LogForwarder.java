/*
 * Logger2 backend that sends each level to the WLogger call of the same level, writing two entries
 * per call: the message built with String.format(fmt, args), then the stack trace text of t in a
 * separate entry. A fmt whose placeholders do not match args makes String.format throw before
 * anything is logged.
 */
package face.verify.callbacks;

import android.util.Log;

import com.webank.normal.tools.WLogger;

import app.camera.log.Logger2;

// Forwards Logger2 messages (debug/verbose/error/info/warn) to WLogger
public class LogForwarder extends Logger2.AbstractLogger {
    public final EmotionPresenter page;
    public LogForwarder(EmotionPresenter page) {
        this.page = page;
    }

    @Override
    public void debug(String tag, Throwable t, String fmt, Object... args) {
        WLogger.d(tag, String.format(fmt, args));
        WLogger.d(tag, Log.getStackTraceString(t));
    }

    @Override
    public void verbose(String tag, Throwable t, String fmt, Object... args) {
        WLogger.v(tag, String.format(fmt, args));
        WLogger.v(tag, Log.getStackTraceString(t));
    }

    @Override
    public void error(String tag, Throwable t, String fmt, Object... args) {
        WLogger.e(tag, String.format(fmt, args));
        WLogger.e(tag, Log.getStackTraceString(t));
    }

    @Override
    public void info(String tag, Throwable t, String fmt, Object... args) {
        WLogger.i(tag, String.format(fmt, args));
        WLogger.i(tag, Log.getStackTraceString(t));
    }

    @Override
    public void warn(String tag, Throwable t, String fmt, Object... args) {
        WLogger.w(tag, String.format(fmt, args));
        WLogger.w(tag, Log.getStackTraceString(t));
    }
}
