/*
 * Binds a CommonEntry into an AccessorRegistry by registering two accessors: one for its Builder,
 * which reads and writes the entry's builder field, and one for the entry itself. bind is the
 * entry point and casts the bound object, so it expects a CommonEntry.
 */
package app.settings.entry;

import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.accessor.binder.AccessorRegistry;
import app.accessor.binder.ObjectBinder;
import app.accessor.binder.ProviderUtils;

public final class CommonEntryAccessorRegistrar implements ObjectBinder {

    public final void registerAccessors(AccessorRegistry registry, CommonEntry entry) {

        registry.registerClass(CommonEntry.Builder.class, new CommonEntryUpdaterAccessor(this, entry));
        // An IllegalArgumentException from registering the entry type is swallowed, and the
        // Builder accessor registered just before stays in place.
        try {
            registry.registerClass(CommonEntry.class, new CommonEntryAccessor(this, entry));
        } catch (IllegalArgumentException e) {
            // ignore
        }
    }

    @Override
    public void bind(AccessorRegistry registry, Object object){
        // Any object that is not a CommonEntry fails here with ClassCastException.
        registerAccessors(registry, (CommonEntry)object);
    }

    @Override
    public ObjectBinder init() {
        return ProviderUtils.self(this);
    }

    @Override
    public AccessorRegistry toRegistry(Object object) {
        return ProviderUtils.bindToRegistry(this, object);
    }
}
