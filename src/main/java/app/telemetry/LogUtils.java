/*
 * Static bodies behind DefaultLogger, each taking the Logger that called it. All are empty except
 * logException, which formats an exception and hands it back to that Logger.
 */
package app.telemetry;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

import app.telemetry.Telemetry.Logger;

public final class LogUtils
{
	/**
	 * Appends the stack trace of e to msg and passes the result to logMessage.
	 */
	public static void logException(Logger operator, int level, String tag, String msg, Throwable e)
	{
		// For msg "save failed" the text becomes "save failed", a newline, then the trace, and a
		// null msg turns into "null".
		StringBuilder sb = new StringBuilder().append(msg).append("\n");
		sb.append(Log.getStackTraceString(e));
		// Going through operator lets a Logger that overrides logMessage receive the combined
		// text.
		operator.logMessage(level, tag, sb.toString());
	}

	public static void logMessage(Logger operator, int level, String logcat, String msg) {}

	public static void attachContext(Logger operator, Context context) {}
	public static void onActivityStarted(Logger operator, Activity activity) {}
	public static void onActivityStopped(Logger operator, Activity activity) {}
	public static void open(Logger operator, Context context) {}
	public static void logEvent(Logger operator, Logger.LogEvent event) {}
	public static void logTouch(Logger operator, boolean pressed, MotionEvent event) {}

	public static void logDebug(Logger operator, Object object, String msg) {}
	public static void logError(Logger operator, Object object, String msg) {}
}
