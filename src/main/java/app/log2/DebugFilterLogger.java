/*
 * Chain link that drops every log call unless it was built with debug set to true, and otherwise
 * forwards it like BaseLogger.
 */
package app.log2;

/**
 * 仅调试时才能够进行日志打印的Logger
 */
public class DebugFilterLogger extends BaseLogger {

	/**
	 * 是否调试模式
	 */
	public boolean debug = false;

	public DebugFilterLogger(boolean debug) {
		this.debug = debug;
	}

	@Override
	public void setNext(Logger2 next) {
		super.setNext(next);
	}

	@Override
	public void println(int priority, String tag, String msg, Throwable tr) {
		if (!debug)
			return;
		super.println(priority, tag, msg, tr);
	}
}
