/*
 * Callback that receives a single value of type T.
 */
package app.functional;

public interface ValueCallback2<T> {
	void accept(T e);
}
