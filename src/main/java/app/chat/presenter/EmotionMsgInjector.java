/*
 * Moves a message-operation listener and a MessageWrapper from a tagged source object onto an
 * EmotionMsgPresenter, and clears both in reset. The two key sets report which name and which
 * class register reads. They are created lazily on first request.
 */
package app.chat.presenter;

import com.kuaishou.athena.business.chat.presenter.EmotionMsgPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.chat.message.callback.PhotoItemListener;
import app.chat.message.model.MessageWrapper;

import java.util.HashSet;
import java.util.Set;

public final class EmotionMsgInjector implements ScopeRegistry<EmotionMsgPresenter> {
    public Set<String> stringKeys;
    public Set<Class> classKeys;

    @Override
    public final Set<String> getRegisteredNames() {
        // The set is created on first request and then reused, so callers get a non-null set
        // holding the single name key.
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
    public final void register(EmotionMsgPresenter proxyTarget, Object source) {
        // A missing tag leaves the presenter field untouched rather than clearing it, so a value
        // from an earlier register call can survive.
        if (TagStoreProxy.hasNameTag(source, "MESSAGE_OPERATION_LISTENER")) {
            // The value is cast without a type check, so a non-PhotoItemListener value under this
            // name throws ClassCastException.
            PhotoItemListener messageOperationListener = (PhotoItemListener) TagStoreProxy.getByName(source, "MESSAGE_OPERATION_LISTENER");
            if (messageOperationListener == null) {
                throw new IllegalArgumentException("listener 不能为空");
            }
            proxyTarget.listener = messageOperationListener;
        }
        if (TagStoreProxy.hasClassTag(source, MessageWrapper.class)) {
            MessageWrapper messageWrapper = TagStoreProxy.getByClass(source, MessageWrapper.class);
            // This check runs after the listener has been assigned, so an exception here leaves
            // the listener set but message unchanged.
            if (messageWrapper == null) {
                throw new IllegalArgumentException("messageWrapper 不能为空");
            }
            proxyTarget.message = messageWrapper;
        }
    }

    @Override
    public final void reset(EmotionMsgPresenter proxyTarget) {
        // Unconditionally nulls both fields, including ones register never set.
        proxyTarget.listener = null;
        proxyTarget.message = null;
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
