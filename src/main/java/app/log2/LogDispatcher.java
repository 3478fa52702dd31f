/*
 * Routes leveled log calls to one Logger2 by mapping each method to its Android Log priority.
 * Every method returns without logging when the logger field is null.
 */
package app.log2;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * 日志打印的门面类
 */
public class LogDispatcher {

	public Logger2 logger;

	public LogDispatcher(@NonNull Logger2 logger) {
		this.logger = logger;
	}

	public void d(String tag, String msg, Throwable tr) {
		// The constructor's NonNull annotation is not enforced, and the field is public, so each
		// method checks for null before use.
		if (logger == null) {
			return;
		}
		logger.println(Log.DEBUG, tag, msg, tr);
	}

	public void e(String tag, String msg, Throwable tr) {
		if (logger == null) {
			return;
		}
		logger.println(Log.ERROR, tag, msg, tr);
	}

	public void i(String tag, String msg, Throwable tr) {
		if (logger == null) {
			return;
		}
		logger.println(Log.INFO, tag, msg, tr);
	}

	public Logger2 getLogger() {
		return logger;
	}

	public void v(String tag, String msg, Throwable tr) {
		if (logger == null) {
			return;
		}
		logger.println(Log.VERBOSE, tag, msg, tr);
	}

	public void w(String tag, String msg, Throwable tr) {
		if (logger == null) {
			return;
		}
		logger.println(Log.WARN, tag, msg, tr);
	}

	public void wtf(String tag, String msg, Throwable tr) {
		if (logger == null) {
			return;
		}
		logger.println(Log.ASSERT, tag, msg, tr);
	}
}
