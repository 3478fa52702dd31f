/*
 * Link in a logger chain that prints a leveled message or passes it to the next link.
 */
package app.log2;

/**
 * 日志打印
 */
public interface Logger2 {

	void setNext(Logger2 next);

	void println(int priority, String tag, String msg, Throwable tr);
}
