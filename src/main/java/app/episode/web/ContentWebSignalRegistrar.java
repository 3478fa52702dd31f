/*
 * Binds an EpisodeDetailProvider into an accessor registry under two name keys and under its own
 * class, so consumers can look up the control signal, the fragment and the provider itself. init
 * and toRegistry pass this binder to ProviderUtils, and bind does the actual registration through
 * registerHandlers.
 */
package app.episode.web;

import app.accessor.binder.AccessorRegistry;
import app.accessor.binder.ObjectBinder;
import app.accessor.binder.ProviderUtils;

public final class ContentWebSignalRegistrar implements ObjectBinder {

    @Override
    public ObjectBinder init() {
        return ProviderUtils.self(this);
    }

    @Override
    public AccessorRegistry toRegistry(Object object) {
        return ProviderUtils.bindToRegistry(this, object);
    }

    @Override
    public void bind(AccessorRegistry registry, Object object) {
        // The object is cast without a check, so binding anything other than an EpisodeDetailProvider throws
        // ClassCastException.
        registerHandlers(registry, (EpisodeDetailProvider) object);
    }

    public final void registerHandlers(AccessorRegistry registry, EpisodeDetailProvider info) {
        registry.registerKey("DETAILWEB_CONTROL_SIGNAL", new SignalAccessor(this, info));
        registry.registerKey("FRAGMENT", new FragmentAccessor(this, info));
        ContentInfoAccessor accessor = new ContentInfoAccessor(this, info);
        // If the class registration is rejected with IllegalArgumentException, the error is
        // ignored and the two name keys registered above stay in place.
        try {
            registry.registerClass(EpisodeDetailProvider.class, accessor);
        } catch (IllegalArgumentException e) {
        }
    }
}
