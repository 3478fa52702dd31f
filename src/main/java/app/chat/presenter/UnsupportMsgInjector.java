/*
 * Supplies an UnsupportMsgPresenter with the MessageWrapper from a tagged source object and clears
 * it in reset. Only the class key is registered. The name set stays empty, so no name tag is ever
 * read.
 */
package app.chat.presenter;

import com.kuaishou.athena.business.chat.presenter.UnsupportMsgPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.chat.message.model.MessageWrapper;

import java.util.HashSet;
import java.util.Set;

public final class UnsupportMsgInjector implements ScopeRegistry<UnsupportMsgPresenter> {
    public Set<String> stringKeys;
    public Set<Class> classKeys;

    @Override
    public final Set<String> getRegisteredNames() {
        // initStringKeys adds no entries, so the result is an empty, non-null set.
        if (this.stringKeys == null) {
            initStringKeys();
        }
        return this.stringKeys;
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (this.classKeys == null) {
            initClassKeys();
        }
        return this.classKeys;
    }

    @Override
    public final void register(UnsupportMsgPresenter proxyTarget, Object source) {
        // Without the MessageWrapper tag, messageItem keeps its previous value.
        if (TagStoreProxy.hasClassTag(source, MessageWrapper.class)) {
            MessageWrapper messageWrapper = TagStoreProxy.getByClass(source, MessageWrapper.class);
            // A tag holding null throws IllegalArgumentException instead of assigning null.
            if (messageWrapper == null) {
                throw new IllegalArgumentException("messageWrapper 不能为空");
            }
            proxyTarget.messageItem = messageWrapper;
        }
    }

    @Override
    public final void reset(UnsupportMsgPresenter proxyTarget) {
        // Clears messageItem regardless of what register did.
        proxyTarget.messageItem = null;
    }

    private void initStringKeys() {
        this.stringKeys = new HashSet();
    }

    private void initClassKeys() {
        this.classKeys = new HashSet();
        this.classKeys.add(MessageWrapper.class);
    }
}
