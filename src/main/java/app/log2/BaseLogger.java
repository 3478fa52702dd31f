/*
 * Base link of a logger chain, where each println either hands its call to the next logger or, at
 * the chain's end, writes to the Android log. A null message is printed as empty text, and a
 * throwable's stack trace is appended after a newline.
 */
package app.log2;

import android.util.Log;

/**
 * 基础的Logger实现，拓展Logger功能时，应从此方法继承
 */
public abstract class BaseLogger implements Logger2 {

	/**
	 * 持有下一个Logger
	 */
	public Logger2 next;

	@Override
	public void setNext(Logger2 next) {
		this.next = next;
	}

	@Override
	public void println(int priority, String tag, String msg, Throwable e) {
		String logMsg = msg;
		if (logMsg == null) {
			logMsg = "";
		}
		if (e != null) {
			logMsg = new StringBuilder(logMsg).append("\n").append(Log.getStackTraceString(e)).toString();
		}

		// Forwarding passes the original message and throwable, so only the last logger in the
		// chain builds and prints the merged text.
		if (this.next != null) {
			this.next.println(priority, tag, msg, e);
		} else {
			Log.println(priority, tag, logMsg);
		}
	}
}
