/*
 * Static logging entry point backed by one LogDispatcher over a PassThroughLogger. Until setDebug
 * is called, that logger has no next link and prints every call to the Android log. The overloads
 * without a tag use "SpaceShip".
 */
package app.log2;

import app.config.BuildConfig;

/**
 * 系统默认的记录日志的方法
 */
public final class SpaceShipLog {

	public static final LogDispatcher logger = new LogDispatcher(new PassThroughLogger());

	public static boolean DEBUG = BuildConfig.DEBUG;

	public static final String TAG = "SpaceShip";

	public static void setDebug(boolean debug) {
		DEBUG = debug;
		// Each call attaches a new DebugFilterLogger after the pass-through. With false, all later
		// calls are dropped; with true, they print.
		if (logger.getLogger() != null) {
			logger.getLogger().setNext(new DebugFilterLogger(debug));
		}
	}

	public static boolean isDebug() {
		return DEBUG;
	}

	public static void d(String tag, String msg) {
		logger.d(tag, msg, null);
	}

	public static void e(String tag, String msg) {
		logger.e(tag, msg, null);
	}

	public static void e(String tag, String msg, Throwable tr) {
		logger.e(tag, msg, tr);
	}

	public static void e(Throwable tr) {
		// Logs with a null message, which BaseLogger prints as an empty line followed by the stack
		// trace.
		SpaceShipLog.e(TAG, tr);
	}

	public static void e(String tag, Throwable tr) {
		logger.e(tag, null, tr);
	}

	public static void i(String tag, String msg) {
		logger.i(tag, msg, null);
	}

	public static void v(String tag, String msg) {
		logger.v(tag, msg, null);
	}

	public static void w(String tag, String msg) {
		logger.w(tag, msg, null);
	}

	public static void w(String tag, String msg, Throwable tr) {
		logger.w(tag, msg, tr);
	}

	public static void d(String msg) {
		d(TAG, msg);
	}

	public static void e(String msg) {
		e(TAG, msg);
	}

	public static void w(String msg, Throwable tr) {
		w(TAG, msg, tr);
	}

	public static void i(String msg) {
		i(TAG, msg);
	}

	public static void v(String msg) {
		v(TAG, msg);
	}

	public static void w(String msg) {
		w(TAG, msg);
	}
}
