/*
 * Supplies a NewMessagePromptPresenter with the MessageWrapper taken from a tagged source object,
 * and removes it again in reset. No name key is used: the name set stays empty and only the class
 * key for MessageWrapper is registered.
 */
package app.chat.presenter;

import com.kuaishou.athena.business.chat.presenter.MsgPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.chat.message.model.MessageWrapper;

import java.util.HashSet;
import java.util.Set;

public final class NewMessagePromptInjector implements ScopeRegistry<MsgPresenter.NewMessagePromptPresenter> {
    public Set<String> stringKeys;
    public Set<Class> classKeys;

    @Override
    public final Set<String> getRegisteredNames() {
        // initStringKeys adds nothing, so this returns an empty set, not null.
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
    public final void register(MsgPresenter.NewMessagePromptPresenter proxyTarget, Object source) {
        // Without the MessageWrapper tag, msgHolder keeps its previous value.
        if (TagStoreProxy.hasClassTag(source, MessageWrapper.class)) {
            MessageWrapper messageWrapper = TagStoreProxy.getByClass(source, MessageWrapper.class);
            // A present but null wrapper throws IllegalArgumentException instead of clearing
            // msgHolder.
            if (messageWrapper == null) {
                throw new IllegalArgumentException("messageWrapper 不能为空");
            }
            proxyTarget.msgHolder = messageWrapper;
        }
    }

    @Override
    public final void reset(MsgPresenter.NewMessagePromptPresenter proxyTarget) {
        // Clears msgHolder even if register never assigned it.
        proxyTarget.msgHolder = null;
    }

    private void initStringKeys() {
        this.stringKeys = new HashSet();
    }

    private void initClassKeys() {
        this.classKeys = new HashSet();
        this.classKeys.add(MessageWrapper.class);
    }
}
