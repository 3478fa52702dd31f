/*
 * A no-argument task whose call returns one value of type T.
 */
package app.util.function;

public interface CallableTask<T> {
    T call();
}
