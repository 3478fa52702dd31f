/*
 * Passes a message-operation listener and a MessageWrapper from a tagged source object to a
 * TextMsgPresenter, and clears both in reset. The registered key sets match what register reads:
 * one name key and one class key. The wrapper is stored in messageItem.
 */
package app.chat.presenter;

import com.kuaishou.athena.business.chat.presenter.TextMsgPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.chat.message.callback.PhotoItemListener;
import app.chat.message.model.MessageWrapper;

import java.util.HashSet;
import java.util.Set;

public final class TextMsgInjector implements ScopeRegistry<TextMsgPresenter> {
    public Set<String> stringKeys;
    public Set<Class> classKeys;

    @Override
    public final Set<String> getRegisteredNames() {
        // The set is created on the first call and reused, so callers never get null.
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
    public final void register(TextMsgPresenter proxyTarget, Object source) {
        // When the source lacks this tag, listener is not touched and may keep a value from an
        // earlier bind.
        if (TagStoreProxy.hasNameTag(source, "MESSAGE_OPERATION_LISTENER")) {
            // A value of another type under this name throws ClassCastException.
            PhotoItemListener messageOperationListener = (PhotoItemListener) TagStoreProxy.getByName(source, "MESSAGE_OPERATION_LISTENER");
            if (messageOperationListener == null) {
                throw new IllegalArgumentException("listener 不能为空");
            }
            proxyTarget.listener = messageOperationListener;
        }
        if (TagStoreProxy.hasClassTag(source, MessageWrapper.class)) {
            MessageWrapper messageWrapper = TagStoreProxy.getByClass(source, MessageWrapper.class);
            if (messageWrapper == null) {
                // This runs after listener is assigned, so an exception here leaves the listener
                // in place.
                throw new IllegalArgumentException("messageWrapper 不能为空");
            }
            proxyTarget.messageItem = messageWrapper;
        }
    }

    @Override
    public final void reset(TextMsgPresenter proxyTarget) {
        // Nulls both fields even if register set neither.
        proxyTarget.listener = null;
        proxyTarget.messageItem = null;
    }

    private void initStringKeys() {
        this.stringKeys = new HashSet();
        this.stringKeys.add("MESSAGE_OPERATION_LISTENER");
    }

    private void initClassKeys() {
        this.classKeys = new HashSet();
        this.classKeys.add(MessageWrapper.class);
    }
}
