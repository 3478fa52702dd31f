/*
 * Single-method callback taking one value; ProviderUtils invokes it only for non-null lookups.
 */
package app.inject;

public interface ValueConsumer<T> {
    void apply(T object);
}
