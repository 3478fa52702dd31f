package app.inject;

import androidx.annotation.MainThread;

import app.accessor.Accessible;
import app.accessor.binder.AccessorRegistry;

import java.util.Set;

/**
 * Lookup by string key or by class; getAccessors exposes the underlying registry.
 */
public interface ObjectProvider
        extends Accessible {

    @Override
    <T> T get(String key);

    /**
     * <pre>
     *     objectProvider.set(new Type());
     * </pre>
     * or
     * <pre>
     *     objectProvider.set("key", new Type());
     * </pre>
     *
     * @param value shouldn't be null
     */
    void set(Object value);

    /**
     * <pre>
     *     objectProvider.set("key", new Type());
     * </pre>
     */
    void set(String key, Object value);

    <T> void put(Class<T> type, T value);

    @Override
    <T> T get(Class<T> type);

    @Override
    Set<Object> collectAll();

    @MainThread
    AccessorRegistry getAccessors();
}
