/*
 * Looks up held values by class or by string key, or gathers all of them.
 */
package app.accessor;

import java.util.Set;

public interface Accessible {
    <T> T get(Class<T> cls);
    <T> T get(String key);
    Set<Object> collectAll();
}
