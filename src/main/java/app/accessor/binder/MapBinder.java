/*
 * Registers one string-keyed MapEntryAccessor per map entry, each reading and writing the map
 * live. Keys must be Strings, or the cast throws ClassCastException. Entries added to the map
 * after binding get no accessor.
 */
package app.accessor.binder;

import java.util.Map;
import java.util.Set;

public final class MapBinder implements ObjectBinder {
    @Override
    public ObjectBinder init() {
        return ProviderUtils.self(this);
    }

    @Override
    public void bind(AccessorRegistry accessorRegistry, Object object) {
        bind(accessorRegistry, (Map) object);
    }

    public void bind(AccessorRegistry accessorRegistry, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            accessorRegistry.registerKey(key, new MapEntryAccessor(this, map, key));
        }
    }

    @Override
    public AccessorRegistry toRegistry(Object object) {
        return ProviderUtils.bindToRegistry(this, object);
    }
}
