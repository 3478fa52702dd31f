package app.util.function;

/**
 * ValueProviders that can be used to provide values on the fly.
 */
public interface ValueProvider<T> {

	/**
	 * Gets the underlying value from the provider.
	 *
	 * @return The value from the provider.
	 */
	T get();
}
