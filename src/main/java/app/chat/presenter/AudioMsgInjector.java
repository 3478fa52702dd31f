/*
 * Copies a message-operation listener and a MessageWrapper from a tagged source object into an
 * AudioMsgPresenter, and clears them again. getRegisteredNames and getRegisteredClasses expose the
 * one name key and one class key that register looks up. reset undoes the assignments register
 * makes, so the two are meant to be used as a pair around the presenter's use of the values.
 */
package app.chat.presenter;

import com.kuaishou.athena.business.chat.presenter.AudioMsgPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.chat.message.callback.PhotoItemListener;
import app.chat.message.model.MessageWrapper;

import java.util.HashSet;
import java.util.Set;

public final class AudioMsgInjector implements ScopeRegistry<AudioMsgPresenter> {
    public Set<String> stringKeys;
    public Set<Class> classKeys;

    @Override
    public final Set<String> getRegisteredNames() {
        // The set is built on the first call and reused on later calls unless the public field is
        // replaced, so this returns a non-null set.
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
    public final void register(AudioMsgPresenter proxyTarget, Object source) {
        // Each tag is handled on its own: if the source lacks a tag, the matching presenter field
        // keeps whatever it held before.
        if (TagStoreProxy.hasNameTag(source, "MESSAGE_OPERATION_LISTENER")) {
            // The cast throws ClassCastException if the value stored under this name is not a
            // PhotoItemListener.
            PhotoItemListener messageOperationListener = (PhotoItemListener) TagStoreProxy.getByName(source, "MESSAGE_OPERATION_LISTENER");
            if (messageOperationListener == null) {
                throw new IllegalArgumentException("listener 不能为空");
            }
            proxyTarget.listener = messageOperationListener;
        }
        if (TagStoreProxy.hasClassTag(source, MessageWrapper.class)) {
            MessageWrapper messageWrapper = TagStoreProxy.getByClass(source, MessageWrapper.class);
            // A wrapper tag that is present but null is rejected. Because the listener step runs
            // first, the listener may already be assigned when this throws.
            if (messageWrapper == null) {
                throw new IllegalArgumentException("messageWrapper 不能为空");
            }
            proxyTarget.message = messageWrapper;
        }
    }

    @Override
    public final void reset(AudioMsgPresenter proxyTarget) {
        // Both fields are nulled whether or not register set them.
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
