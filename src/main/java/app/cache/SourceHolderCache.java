/*
 * Holds a FeedItem together with the PageDataSource that supplies its pages in a static id-keyed
 * map, so both can be handed across by a single string id. put derives the id from the caller's
 * hash code and the current time, stores one entry holding both objects and returns the id. get
 * looks the entry up and remove drops it, and nothing else shown clears the map.
 */
package app.cache;

import app.helper.StringUtils2;
import app.datasource.api.PageDataSource;
import app.podcast.model.FeedItem;

import java.util.HashMap;
import java.util.Map;

public class SourceHolderCache {
    public static final String SEPARATOR = "#";
    public static Map<String, SourceHolderCache> sMap = new HashMap<>();

    public final String mId;
    public final FeedItem source;
    public final PageDataSource<?, FeedItem> holder;

    public static void remove(String id) {
        if (!StringUtils2.isEmpty(id)) {
            sMap.remove(id);
        }
    }

    /**
     * An object with hashCode 7 at millisecond 1200 yields "7#1200".
     */
    public static String generateId(Object object) {
        return object.hashCode() + SEPARATOR + System.currentTimeMillis();
    }

    public static String put(Object object, FeedItem source, PageDataSource<?, FeedItem> holder) {
        String id = generateId(object);
        SourceHolderCache cache = new SourceHolderCache(object, id, source, holder);
        sMap.put(id, cache);
        return id;
    }

    /**
     * Null for an id rejected by StringUtils2.isEmpty as well as for one with no entry.
     */
    public static SourceHolderCache get(String id) {
        if (StringUtils2.isEmpty(id)) {
            return null;
        }

        return sMap.get(id);
    }


    public SourceHolderCache(Object object, String id, FeedItem source, PageDataSource<?, FeedItem> holder) {
        this.mId = id;
        this.source = source;
        this.holder = holder;
    }

    public FeedItem getSource() {
        return source;
    }

    /**
     * Returns the raw PageDataSource type, so callers lose the type parameters declared on the
     * holder field.
     */
    public PageDataSource getHolder() {
        return holder;
    }
}
