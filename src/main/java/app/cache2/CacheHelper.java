package app.cache2;

import java.util.Map;

/**
 * The key-value stores behind the app's caches.
 */
public final class CacheHelper {

    private CacheHelper() {
    }

    /**
     * A key-value store. Between beginTransaction and endTransaction writes may be held back and
     * applied together.
     */
    public interface CacheStore {
        void beginTransaction();

        void endTransaction();

        /** False when the value cannot be stored. */
        boolean put(String key, Object value);

        /** The number of entries stored. */
        int putAll(Map<String, Object> values);

        /** True when the key was there. */
        boolean remove(String key);

        void clear();

        /** All stored entries. */
        Map<String, ?> query();
    }
}
