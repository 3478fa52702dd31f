/*
 * Deprecated callback that produces a result of type T with no arguments.
 */
package app.function;

@Deprecated
public interface ResultCallable<T> {
   T call();
}
