package app.util.function;

public interface ChainableFunction<T, R> {

	/**
	 * Returns a function that applies this function first, then {@code after}.
	 */
	<V> ChainableFunction<T, V> andThen(ChainableFunction<? super R, ? extends V> after);

	/**
	 * Implementations never check for null input; whatever arrives is passed through to the
	 * wrapped functions.
	 */
	R apply(T t);

	/**
	 * Returns a function that applies {@code before} first, then this function.
	 */
	<V> ChainableFunction<V, R> compose(ChainableFunction<? super V, ? extends T> before);
}
