/*
 * Fills an ImageMsgPresenter from a scope with two values: the PhotoItemListener tagged
 * MESSAGE_OPERATION_LISTENER and the MessageWrapper tagged by its class. The getRegistered methods
 * report these two keys, register copies whichever of them the scope carries, and reset nulls both
 * fields.
 */
package app.chat.presenter;

import com.kuaishou.athena.business.chat.presenter.ImageMsgPresenter;

import app.chat.message.callback.PhotoItemListener;
import app.chat.message.model.MessageWrapper;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class ImageMsgPresenterInjector implements ScopeRegistry<ImageMsgPresenter> {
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
        // Created on the first call and then reused, so every call returns the same set.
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
    public final void register(ImageMsgPresenter target, Object scope) {
        {
            // An absent name leaves the listener untouched; a present but null value throws
            // IllegalArgumentException.
            if (TagStoreProxy.hasNameTag(scope, "MESSAGE_OPERATION_LISTENER")) {
                PhotoItemListener listenerLocal = (PhotoItemListener) TagStoreProxy.getByName(scope, "MESSAGE_OPERATION_LISTENER");
                if (listenerLocal == null) {
                    throw new IllegalArgumentException("listener 不能为空");
                }
                target.listener = listenerLocal;
            }
        }
        {
            // An absent wrapper tag is skipped, and a null value throws the same way.
            if (TagStoreProxy.hasClassTag(scope, MessageWrapper.class)) {
                MessageWrapper messageWrapperLocal = TagStoreProxy.getByClass(scope, MessageWrapper.class);
                if (messageWrapperLocal == null) {
                    throw new IllegalArgumentException("messageWrapper 不能为空");
                }
                // The wrapper goes into msgHolder.
                target.msgHolder = messageWrapperLocal;
            }
        }
    }
    @Override
    public final void reset(ImageMsgPresenter target) {
        target.listener = null;
        target.msgHolder = null;
    }
}
