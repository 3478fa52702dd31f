/*
 * Registers a FeedSignalProvider's three signal subjects under their string keys, and the provider
 * itself under its class, in an accessor registry. Each accessor wraps the same provider, so every
 * read or write through the registry reaches its fields.
 */
package app.feed.signal;

import app.accessor.binder.AccessorRegistry;
import app.accessor.binder.ObjectBinder;
import app.accessor.binder.ProviderUtils;

public final class FeedSignalBinder implements ObjectBinder {
    @Override
    public ObjectBinder init() {
        return ProviderUtils.self(this);
    }

    @Override
    public AccessorRegistry toRegistry(Object provider) {
        return ProviderUtils.bindToRegistry(this, provider);
    }

    @Override
    public void bind(AccessorRegistry registry, Object target) {
        // The cast is unchecked. A target of any other class throws ClassCastException before
        // anything is registered.
        bindSignals(registry, (FeedSignalProvider) target);
    }

    public final void bindSignals(AccessorRegistry registry, FeedSignalProvider signals) {
        // These keys match the @Fetchable names on the provider's fields.
        registry.registerKey("FRAGMENT_VISIBLE_SIGNAL", new FragmentVisibleAccessor(this, signals));
        registry.registerKey("FEED_ITEM_CONTROL_SIGNAL", new FeedItemControlAccessor(this, signals));
        registry.registerKey("RV_SCROLL_SIGNAL", new RvScrollAccessor(this, signals));
        // The class registration can throw IllegalArgumentException, which is caught so that the
        // three key registrations above stay in effect and bind returns normally.
        try {
            registry.registerClass(FeedSignalProvider.class, new ProviderAccessor(this, signals));
        } catch (IllegalArgumentException ex) {
            // Ignored
        }
    }
}
