/*
 * Registers a NamedValue under its mName as a string key, wrapped in a FieldAccessor; an existing
 * entry with the same name is replaced. toRegistry builds a fresh registry holding that single
 * entry.
 */
package app.accessor.binder;

import app.bridge.NamedValue;

public final class FieldBinder implements ObjectBinder {
    @Override
    public ObjectBinder init() {
        return ProviderUtils.self(this);
    }

    @Override
    public void bind(AccessorRegistry accessorRegistry, Object object) {
        // This cast throws ClassCastException if the object is not a NamedValue.
        bind(accessorRegistry, (NamedValue) object);
    }

    public void bind(AccessorRegistry accessorRegistry, NamedValue namedValue) {
        accessorRegistry.registerKey(namedValue.mName, new FieldAccessor(this, namedValue));
    }

    @Override
    public AccessorRegistry toRegistry(Object object) {
        return ProviderUtils.bindToRegistry(this, object);
    }
}
