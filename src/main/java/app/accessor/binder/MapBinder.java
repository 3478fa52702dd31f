package app.accessor.binder;

import java.util.Map;
import java.util.Set;

public final class MapBinder implements ObjectBinder {
    @Override
    public ObjectBinder init() {
        return ProviderUtils.self(this);
    }

    @Override
    public void bind(AccessorRegistry accessorRegistry, Object obj) {
        bind(accessorRegistry, (Map) obj);
    }

    public void bind(AccessorRegistry accessorRegistry, Map map) {
        // Each key must be a String or a ClassCastException is thrown. Keys added to the map after
        // binding get no accessor.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            accessorRegistry.registerKey(str, new MapEntryAccessor(this, map, str));
        }
    }

    @Override
    public AccessorRegistry toRegistry(Object obj) {
        return ProviderUtils.bindToRegistry(this, obj);
    }
}
