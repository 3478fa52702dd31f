package app.accessor.binder;

import com.smile.gifshow.annotation.provider.v2.Accessors;

/**
 * Binds the object under its own runtime class only, not under its superclasses or interfaces.
 */
public final class SingleObjectBinder implements ObjectBinder {
    @Override
    public ObjectBinder init() {
        return ProviderUtils.self(this);
    }

    @Override
    public void bind(AccessorRegistry accessorRegistry, Object obj) {
        accessorRegistry.registerClass(obj.getClass(), new Accessors.ObjectAccessor(obj));
    }

    @Override
    public AccessorRegistry toRegistry(Object obj) {
        return ProviderUtils.bindToRegistry(this, obj);
    }
}
