/*
 * Deprecated supplier that returns a value of type T on each get.
 */
package app.function;

@Deprecated
public interface ValueSupplier<T> {
   T get();
}
