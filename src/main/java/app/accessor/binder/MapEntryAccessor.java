/*
 * An Accessor bound to one key of a backing map. get returns the map's current value for that key,
 * or null once the key is removed. set puts the value, so it re-creates a removed entry.
 */
package app.accessor.binder;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import java.util.Map;

public class MapEntryAccessor extends Accessor<Object> {
    public final Map backingMap;
    public final MapBinder mapBinder;
    public final String key;

    public MapEntryAccessor(MapBinder mapBinder, Map map, String key) {
        this.mapBinder = mapBinder;
        this.backingMap = map;
        this.key = key;
    }

    @Override
    public Object get() {
        return this.backingMap.get(this.key);
    }

    @Override
    public void set(Object value) {
        this.backingMap.put(this.key, value);
    }
}
