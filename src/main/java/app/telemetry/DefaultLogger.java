/*
 * Implements Telemetry.Logger by forwarding each method to the matching LogUtils method, with
 * itself as the operator. Only log does work: LogUtils.logException builds the text and calls back
 * logMessage on this logger, whose default body is empty.
 */
package app.telemetry;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import app.telemetry.Telemetry.Logger;

public final class DefaultLogger implements Logger
{
	@Override public void attachContext(Context context) { LogUtils.attachContext(this, context); }
	@Override public void logEvent(LogEvent event) { LogUtils.logEvent(this, event); }
	@Override public void logTouch(boolean pressed, MotionEvent event) { LogUtils.logTouch(this, pressed, event); }
	/**
	 * Named log on the interface but routed to logException, and the call returns to logMessage
	 * below.
	 */
	@Override public void log(int level, String tag, String msg, Throwable e) { LogUtils.logException(this, level, tag, msg, e); }
	@Override public void logMessage(int level, String logcat, String msg) { LogUtils.logMessage(this, level, logcat, msg); }
	@Override public void logDebug(Object object, String msg) { LogUtils.logDebug(this, object, msg); }
	@Override public void logError(Object object, String msg) { LogUtils.logError(this, object, msg); }

	@Override public void onActivityStarted(Activity activity) { LogUtils.onActivityStarted(this, activity); }
	@Override public void onActivityStopped(Activity activity) { LogUtils.onActivityStopped(this, activity); }
	/**
	 * Opening the viewer does nothing by default.
	 */
	@Override public void open(Context context) { LogUtils.open(this, context); }
}
