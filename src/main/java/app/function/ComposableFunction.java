/*
 * Deprecated one-argument function that can be chained after another (andThen) or before one
 * (compose).
 */
package app.function;

@Deprecated
public interface ComposableFunction<T, R> {
   <V> ComposableFunction<T, V> andThen(ComposableFunction<? super R, ? extends V> after);

   R apply(T input);

   <V> ComposableFunction<V, R> compose(ComposableFunction<? super V, ? extends T> before);
}
