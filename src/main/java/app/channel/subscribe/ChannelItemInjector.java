/*
 * Fills the channel field of a ChannelItemPresenter from a tagged source object: register copies
 * the ChannelModel found by class, and reset clears it. Both sets are built on first access. Only
 * ChannelModel is registered by class, and the name set stays empty.
 */
package app.channel.subscribe;

import com.kuaishou.athena.business.channel.presenter.ChannelItemPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.channel.model.ChannelModel;

import java.util.HashSet;
import java.util.Set;

public final class ChannelItemInjector implements ScopeRegistry<ChannelItemPresenter> {
    public Set<String> injectedNames;
    public Set<Class> injectedClasses;

    private void initInjectedNames() {
        Set<String> injectedNames = new HashSet<String>();
        this.injectedNames = injectedNames;
    }

    private void initInjectedClasses() {
        Set<Class> injectedClasses = new HashSet<Class>();
        // Must match the type that register looks up by class.
        injectedClasses.add(ChannelModel.class);
        this.injectedClasses = injectedClasses;
    }


    @Override
    public final Set<Class> getRegisteredClasses() {
        if (injectedClasses == null) initInjectedClasses();
        return injectedClasses;
    }


    @Override
    public final void register(ChannelItemPresenter target, Object source) {
        // A source without a ChannelModel tag leaves the field as it was, keeping any earlier
        // value.
        if (TagStoreProxy.hasClassTag(source, ChannelModel.class)) {
            ChannelModel channel = TagStoreProxy.getByClass(source, ChannelModel.class);
            // A tag that is present but holds null is rejected with an exception instead of
            // clearing the field.
            if (channel == null) {
                throw new IllegalArgumentException("channel 不能为空");
            }
            target.channel = channel;
        }
    }


    @Override
    public final Set<String> getRegisteredNames() {
        if (injectedNames == null) initInjectedNames();
        return injectedNames;
    }


    @Override
    public final void reset(ChannelItemPresenter target) {
        // Undoes register; only this one field is ever set here.
        target.channel = null;
    }

}
