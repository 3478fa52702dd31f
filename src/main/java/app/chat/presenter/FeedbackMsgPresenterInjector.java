/*
 * Injects scope values into a FeedbackMsgPresenter: the listener stored under the name
 * MESSAGE_OPERATION_LISTENER and the MessageWrapper stored by class. The two getRegistered methods
 * report these keys. register copies whichever of the two the scope holds into the presenter, and
 * reset clears both fields.
 */
package app.chat.presenter;

import com.kuaishou.athena.business.chat.presenter.FeedbackMsgPresenter;

import app.chat.message.callback.PhotoItemListener;
import app.chat.message.model.MessageWrapper;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class FeedbackMsgPresenterInjector implements ScopeRegistry<FeedbackMsgPresenter> {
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
        // The set is built on the first call and reused, so every call returns the same instance.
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
    public final void register(FeedbackMsgPresenter target, Object scope) {
        {
            // If the name is absent, this step is skipped and the field keeps its value; if the
            // name is present with a null value, the step throws IllegalArgumentException.
            if (TagStoreProxy.hasNameTag(scope, "MESSAGE_OPERATION_LISTENER")) {
                PhotoItemListener listenerLocal = (PhotoItemListener) TagStoreProxy.getByName(scope, "MESSAGE_OPERATION_LISTENER");
                if (listenerLocal == null) {
                    throw new IllegalArgumentException("listener 不能为空");
                }
                target.listener = listenerLocal;
            }
        }
        {
            // Same rule for the wrapper: an absent tag is skipped, and a null value throws.
            if (TagStoreProxy.hasClassTag(scope, MessageWrapper.class)) {
                MessageWrapper messageWrapperLocal = TagStoreProxy.getByClass(scope, MessageWrapper.class);
                if (messageWrapperLocal == null) {
                    throw new IllegalArgumentException("messageWrapper 不能为空");
                }
                // The wrapper goes into the presenter's message field.
                target.message = messageWrapperLocal;
            }
        }
    }
    @Override
    public final void reset(FeedbackMsgPresenter target) {
        // Clears both injected references whether or not register set them.
        target.listener = null;
        target.message = null;
    }
}
