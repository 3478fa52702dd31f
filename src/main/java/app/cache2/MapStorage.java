package app.cache2;

import java.util.HashMap;
import java.util.Map;

/**
 * 其基于 Map 存储
 */
public class MapStorage implements CacheHelper.CacheStore {
    /**
     * Public and unsynchronized, so callers must handle thread safety themselves.
     */
    public Map<String, Object> map = new HashMap<>();

    public MapStorage() {
    }


    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public void beginTransaction() {

    }

    @Override
    public void endTransaction() {

    }

    @Override
    public boolean put(String key, Object value) {
        map.put(key, value);
        return true;
    }

    @Override
    public int putAll(Map<String, Object> value) {
        map.putAll(value);
        // Returns how many entries were given, not how many keys are new.
        return value.size();
    }

    @Override
    public Map<String, ?> query() {
        // Returns a copy, so callers can change it without affecting the store.
        return new HashMap<>(map);
    }

    @Override
    public boolean remove(String key) {
        return map.remove(key) != null;
    }
}
