/*
 * Injects a SubscribeItem from a tag store into a SubscribeListItemPresenter and clears it again,
 * as a ScopeRegistry. The registered name and class sets are built lazily on first request and
 * then reused. register copies the item only when the registry carries a SubscribeItem class tag,
 * and reset nulls it.
 */
package app.podcast.subscribe.ui;

import com.kuaishou.athena.business.subscribe.presenter.SubscribeListItemPresenter;

import java.util.HashSet;
import java.util.Set;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import subscribe.data.SubscribeItem;

public final class SubscribeListItemBinder implements ScopeRegistry<SubscribeListItemPresenter> {

    /**
     * Stays empty, because this presenter reads no named arguments.
     */
    public Set<String> argumentKeys;
    public Set<Class> argumentClasses;

    private void initArgumentKeys() {
        argumentKeys = new HashSet<>();
    }

    private void initArgumentClasses() {
        argumentClasses = new HashSet<>();
        argumentClasses.add(SubscribeItem.class);
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (argumentKeys == null) {
            initArgumentKeys();
        }
        return argumentKeys;
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (argumentClasses == null) {
            initArgumentClasses();
        }
        return argumentClasses;
    }

    @Override
    public final void register(SubscribeListItemPresenter target, Object registry) {
        // A missing tag leaves target.item untouched, but a tag whose value is null throws
        // instead.
        if (TagStoreProxy.hasClassTag(registry, SubscribeItem.class)) {
            SubscribeItem subscribeItem = TagStoreProxy.getByClass(registry, SubscribeItem.class);
            if (subscribeItem != null) {
                target.item = subscribeItem;
            } else {
                throw new IllegalArgumentException("subscribeItem 不能为空");
            }
        }
    }

    @Override
    public final void reset(SubscribeListItemPresenter target) {
        target.item = null;
    }
}
