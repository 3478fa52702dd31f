package app;

import com.google.gson.Gson;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Generic cache that lazily parses JSON strings into typed objects on first access
 * and reuses the parsed result for subsequent reads.
 */
public class JsonCache<K> {

    public final Map<K, CacheEntry> cache = new HashMap<>();
    public final Gson mGson;

    public JsonCache(Gson gson, Map<K, String> jsonMap) {
        mGson = gson;
        populate(jsonMap);
    }

    /** Constructs a cache with no pre-populated entries. */
    public JsonCache(Gson gson) {
        this(gson, new HashMap<K, String>());
    }

    /** Clears all cached entries. */
    public void clear() {
        cache.clear();
    }

    /**
     * Returns the cached object for the given key, parsing the JSON on first access.
     * Returns null if the key is not present.
     */
    public <T> T fromCache(K key, Type type) {
        // Returns null both for an absent key and for JSON that parses to null.
        CacheEntry entry = cache.get(key);
        return entry != null ? entry.resolve(mGson, type) : null;
    }

    /** Adds all entries from the given JSON map to the cache. */
    public void populate(Map<K, String> jsonMap) {
        for (Map.Entry<K, String> entry : jsonMap.entrySet()) {
            // Replaces any entry for an existing key, discarding its parsed value.
            cache.put(entry.getKey(), new CacheEntry(entry.getValue()));
        }
    }

    // --- inner class ---

    private static class CacheEntry {

        public final String mJson;
        public Object mValue;

        public CacheEntry(String json) {
            mJson = json;
        }

        @SuppressWarnings("unchecked")
        public <T> T resolve(Gson gson, Type type) {
            // The first type passed wins; later calls with another type get the cached object cast
            // unchecked. A null parse result is re-parsed on each call.
            if (mValue == null) {
                mValue = gson.fromJson(mJson, type);
            }
            return (T) mValue;
        }
    }
}
