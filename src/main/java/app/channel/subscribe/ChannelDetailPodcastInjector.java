/*
 * Fills the subscribeItem field of a ChannelDetailPodcastPresenter from a tagged source object:
 * register copies the SubscribeItem found by class, and reset clears it. Both sets are built on
 * first access. Only SubscribeItem is registered by class, and the name set stays empty.
 */
package app.channel.subscribe;

import com.kuaishou.athena.business.channel.presenter.ChannelDetailPodcastPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import subscribe.data.SubscribeItem;

import java.util.HashSet;
import java.util.Set;

public final class ChannelDetailPodcastInjector implements ScopeRegistry<ChannelDetailPodcastPresenter> {
    public Set<String> injectedNames;
    public Set<Class> injectedClasses;

    private void initInjectedNames() {
        Set<String> injectedNames = new HashSet<String>();
        this.injectedNames = injectedNames;
    }

    private void initInjectedClasses() {
        Set<Class> injectedClasses = new HashSet<Class>();
        // Must match the type that register looks up by class.
        injectedClasses.add(SubscribeItem.class);
        this.injectedClasses = injectedClasses;
    }


    @Override
    public final Set<Class> getRegisteredClasses() {
        if (injectedClasses == null) initInjectedClasses();
        return injectedClasses;
    }


    @Override
    public final void register(ChannelDetailPodcastPresenter target, Object source) {
        // A source without a SubscribeItem tag leaves the field as it was, keeping any earlier
        // value.
        if (TagStoreProxy.hasClassTag(source, SubscribeItem.class)) {
            SubscribeItem subscribeItem = TagStoreProxy.getByClass(source, SubscribeItem.class);
            // A tag that is present but holds null is rejected with an exception instead of
            // clearing the field.
            if (subscribeItem == null) {
                throw new IllegalArgumentException("subscribeItem 不能为空");
            }
            target.subscribeItem = subscribeItem;
        }
    }


    @Override
    public final Set<String> getRegisteredNames() {
        if (injectedNames == null) initInjectedNames();
        return injectedNames;
    }


    @Override
    public final void reset(ChannelDetailPodcastPresenter target) {
        // Undoes register; only this one field is ever set here.
        target.subscribeItem = null;
    }

}
