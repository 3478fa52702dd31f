package app.episode.web;

import app.accessor.binder.AccessorRegistry;
import app.accessor.binder.ObjectBinder;
import app.accessor.binder.ProviderUtils;

public final class ContentWebSignalRegistrar implements ObjectBinder {

    @Override
    public ObjectBinder init() {
        return ProviderUtils.init(this);
    }

    @Override
    public AccessorRegistry toRegistry(Object object) {
        return ProviderUtils.toRegistry(this, object);
    }

    @Override
    public void bind(AccessorRegistry registry, Object object) {
        // The object is cast without a check, so binding anything other than a LoadState throws
        // ClassCastException.
        registerHandlers(registry, (LoadState) object);
    }

    public final void registerHandlers(AccessorRegistry registry, LoadState info) {
        registry.registerKey("DETAILWEB_CONTROL_SIGNAL", new ControlSignalAccessor(this, info));
        registry.registerKey("FRAGMENT", new FragmentAccessor(this, info));
        ContentInfoAccessor accessor = new ContentInfoAccessor(this, info);
        try {
            // A failed class registration is swallowed, so the two keyed accessors above stay
            // registered even when this one is not.
            registry.registerClass(LoadState.class, accessor);
        } catch (IllegalArgumentException e) {
        }
    }
}
