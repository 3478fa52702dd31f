/*
 * Injects into a MessageMenuPresenter the listener named MESSAGE_OPERATION_LISTENER and the
 * MessageWrapper keyed by class. The getRegistered methods report these keys. register copies each
 * one the scope holds, and reset nulls both fields.
 */
package app.chat.presenter;

import com.kuaishou.athena.business.chat.presenter.MessageMenuPresenter;

import app.chat.message.callback.PhotoItemListener;
import app.chat.message.model.MessageWrapper;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class MessageMenuPresenterInjector implements ScopeRegistry<MessageMenuPresenter> {
    private void initSupportedKeys() {
        supportedKeys = new HashSet<>();
        supportedKeys.add("MESSAGE_OPERATION_LISTENER");
    }
    private void initSupportedClasses() {
        supportedClasses = new HashSet<>();
        supportedClasses.add(MessageWrapper.class);
    }
    public Set<String> supportedKeys;
    public Set<Class> supportedClasses;
    @Override
    public final Set<String> getRegisteredNames() {
        // Built once on demand and then reused, so every call returns the same set instance.
        if (supportedKeys == null) {
            initSupportedKeys();
        }
        return supportedKeys;
    }
    @Override
    public final Set<Class> getRegisteredClasses() {
        if (supportedClasses == null) {
            initSupportedClasses();
        }
        return supportedClasses;
    }
    @Override
    public final void register(MessageMenuPresenter target, Object scope) {
        {
            // When the name is absent, the listener keeps its value; when it is present with a
            // null value, this step throws IllegalArgumentException.
            if (TagStoreProxy.hasNameTag(scope, "MESSAGE_OPERATION_LISTENER")) {
                PhotoItemListener listenerLocal = (PhotoItemListener) TagStoreProxy.getByName(scope, "MESSAGE_OPERATION_LISTENER");
                if (listenerLocal == null) {
                    throw new IllegalArgumentException("listener 不能为空");
                }
                target.listener = listenerLocal;
            }
        }
        {
            // An absent wrapper tag is skipped, and a null value throws.
            if (TagStoreProxy.hasClassTag(scope, MessageWrapper.class)) {
                MessageWrapper messageWrapperLocal = TagStoreProxy.getByClass(scope, MessageWrapper.class);
                if (messageWrapperLocal == null) {
                    throw new IllegalArgumentException("messageWrapper 不能为空");
                }
                // The wrapper is stored in msgHolder.
                target.msgHolder = messageWrapperLocal;
            }
        }
    }
    @Override
    public final void reset(MessageMenuPresenter target) {
        target.listener = null;
        target.msgHolder = null;
    }
}
