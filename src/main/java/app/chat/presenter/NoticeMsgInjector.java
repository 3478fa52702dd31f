/*
 * Supplies a NoticeMsgPresenter with a MessageWrapper taken from a tagged source object and clears
 * it in reset. Only the class key is registered. The name key set is empty, so register never
 * reads a name tag.
 */
package app.chat.presenter;

import com.kuaishou.athena.business.chat.presenter.NoticeMsgPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.chat.message.model.MessageWrapper;

import java.util.HashSet;
import java.util.Set;

public final class NoticeMsgInjector implements ScopeRegistry<NoticeMsgPresenter> {
    public Set<String> stringKeys;
    public Set<Class> classKeys;

    @Override
    public final Set<String> getRegisteredNames() {
        // The set is created lazily and is empty after creation, so callers get an empty set,
        // never null.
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
    public final void register(NoticeMsgPresenter proxyTarget, Object source) {
        // When the source carries no MessageWrapper tag, messageItem is left as it was.
        if (TagStoreProxy.hasClassTag(source, MessageWrapper.class)) {
            MessageWrapper messageWrapper = TagStoreProxy.getByClass(source, MessageWrapper.class);
            // A tag that is present but null is treated as an error rather than as a value to
            // assign.
            if (messageWrapper == null) {
                throw new IllegalArgumentException("messageWrapper 不能为空");
            }
            proxyTarget.messageItem = messageWrapper;
        }
    }

    @Override
    public final void reset(NoticeMsgPresenter proxyTarget) {
        // Nulls messageItem regardless of what register did.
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
