/*
 * Parks arbitrary objects in a static id-keyed map so they can be passed around by id and fetched
 * later. put returns the id and get returns the wrapper, whose getData result the caller must
 * cast. The id carries a random third part, and remove is the only way an entry leaves the map.
 */
package app.cache;

import app.helper.StringUtils2;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class TempDataCache {
    public static final String SEPARATOR = "#";

    public static Random random = new Random();
    public static Map<String, TempDataCache> sMap = new HashMap<>();

    public final String mId;
    public final Object data;

    public static void remove(String id) {
        if (!StringUtils2.isEmpty(id)) {
            sMap.remove(id);
        }
    }

    /**
     * The object argument only feeds the id and is not kept in the entry.
     */
    public static String put(Object object, Object data) {
        String id = generateId(object);
        TempDataCache cache = new TempDataCache(id, data);
        sMap.put(id, cache);
        return id;
    }

    /**
     * The random part ranges from 0 to 999: hashCode 42, millisecond 5000 and draw 7 give
     * "42#5000#7".
     */
    public static String generateId(Object object) {
        return object.hashCode() + SEPARATOR + System.currentTimeMillis()+ SEPARATOR + random.nextInt(1000);
    }

    public static TempDataCache get(String id) {
        if (StringUtils2.isEmpty(id)) {
            return null;
        }

        return sMap.get(id);
    }


    public TempDataCache(String id, Object data) {
        this.mId = id;
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
