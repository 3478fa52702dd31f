/*
 * Keeps FeedItem objects in a process-wide static map under string ids, so one part of the code
 * can hand an item to another by passing only the id. put builds the id from the caller object's
 * hash code and the current time, stores the entry and returns the id. get looks the entry up and
 * remove drops it, and entries stay until remove is called with their id.
 */
package app.cache;

import app.helper.StringUtils2;
import app.podcast.model.FeedItem;

import java.util.HashMap;
import java.util.Map;

public class ProviderCache {
    public static final String SEPARATOR = "#";
    public static Map<String, ProviderCache> sMap = new HashMap<>();

    public final String mId;
    public final FeedItem provider;

    public static void remove(String id) {
        if (!StringUtils2.isEmpty(id)) {
            sMap.remove(id);
        }
    }

    /**
     * For an object whose hashCode is 42 at millisecond 5000 this gives "42#5000".
     */
    public static String generateId(Object object) {
        return object.hashCode() + SEPARATOR + System.currentTimeMillis();
    }

    public static String put(Object object, FeedItem data) {
        String id = generateId(object);
        ProviderCache cache = new ProviderCache(object, id, data);
        sMap.put(id, cache);
        return id;
    }

    /**
     * Returns null both for an id that StringUtils2.isEmpty rejects and for an id with no entry,
     * such as one already removed.
     */
    public static ProviderCache get(String id) {
        if (StringUtils2.isEmpty(id)) {
            return null;
        }

        return sMap.get(id);
    }


    public ProviderCache(Object object, String id, FeedItem data) {
        this.mId = id;
        this.provider = data;
    }

    public FeedItem getProvider() {
        return provider;
    }
}
