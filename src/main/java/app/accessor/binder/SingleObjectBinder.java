/*
 * Registers the object under its exact runtime class, wrapped in Accessors.ObjectAccessor; a
 * second object of the same class bound into the same registry replaces the first.
 */
package app.accessor.binder;

import com.smile.gifshow.annotation.provider.v2.Accessors;

public final class SingleObjectBinder implements ObjectBinder {
    @Override
    public ObjectBinder init() {
        return ProviderUtils.self(this);
    }

    @Override
    public void bind(AccessorRegistry accessorRegistry, Object object) {
        accessorRegistry.registerClass(object.getClass(), new Accessors.ObjectAccessor(object));
    }

    @Override
    public AccessorRegistry toRegistry(Object object) {
        return ProviderUtils.bindToRegistry(this, object);
    }
}
