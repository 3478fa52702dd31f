/*
 * Two-tier cache: a size-bounded LRU map holds entries strongly, and entries it evicts fall into a
 * WeakHashMap, where they stay reachable until their keys are garbage collected. A weak-tier hit
 * moves the entry back into the LRU map, and every method synchronizes on the cache.
 */
package app.im.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class HybridLruCache<K, V> {
    public final Map<K, V> weakCache = new WeakHashMap<>();
    public final Map<K, V> lruCache;

    public HybridLruCache(final int cacheSize) {
        // Access order (true) makes each get count as a use, so the least recently read entry is
        // evicted first.
        lruCache = new LinkedHashMap<K, V>(cacheSize + 1, 1f, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // entries evicted from the LRU map move into the weak map
                if (size() > cacheSize) {
                    weakCache.put(eldest.getKey(), eldest.getValue());
                    return true;
                }
                return false;
            }
        };
    }

    public synchronized V get(K key) {
        V result = lruCache.get(key);
        if (result != null) {
            return result;
        }

        result = weakCache.get(key);
        if (result != null) {
            // promote the entry back into the LRU map
            weakCache.remove(key);
            lruCache.put(key, result);
        }
        return result;
    }

    public synchronized void clear() {
        weakCache.clear();
        lruCache.clear();
    }

    public synchronized void remove(K key) {
        weakCache.remove(key);
        lruCache.remove(key);
    }

    public synchronized void set(K key, V value) {
        // drop any stale entry from the weak map
        weakCache.remove(key);
        lruCache.put(key, value);
    }
}
