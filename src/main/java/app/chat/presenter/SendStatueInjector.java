/*
 * Fills a SendStatuePresenter with a message-operation listener and a MessageWrapper read from a
 * tagged source object, and nulls both in reset. register looks up exactly the keys reported by
 * getRegisteredNames and getRegisteredClasses. The wrapper lands in msgHolder, not in a field
 * named message.
 */
package app.chat.presenter;

import com.kuaishou.athena.business.chat.presenter.MsgPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.chat.message.callback.PhotoItemListener;
import app.chat.message.model.MessageWrapper;

import java.util.HashSet;
import java.util.Set;

public final class SendStatueInjector implements ScopeRegistry<MsgPresenter.SendStatuePresenter> {
    public Set<String> stringKeys;
    public Set<Class> classKeys;

    @Override
    public final Set<String> getRegisteredNames() {
        // Lazily creates the name set on first request and reuses it afterwards.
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
    public final void register(MsgPresenter.SendStatuePresenter proxyTarget, Object source) {
        // Each tag is optional: when absent, the matching field keeps its prior value.
        if (TagStoreProxy.hasNameTag(source, "MESSAGE_OPERATION_LISTENER")) {
            // A stored value that is not a PhotoItemListener makes this cast throw
            // ClassCastException.
            PhotoItemListener messageOperationListener = (PhotoItemListener) TagStoreProxy.getByName(source, "MESSAGE_OPERATION_LISTENER");
            if (messageOperationListener == null) {
                throw new IllegalArgumentException("listener 不能为空");
            }
            proxyTarget.listener = messageOperationListener;
        }
        if (TagStoreProxy.hasClassTag(source, MessageWrapper.class)) {
            MessageWrapper messageWrapper = TagStoreProxy.getByClass(source, MessageWrapper.class);
            // Checked only after listener has been assigned, so a null wrapper throws with the
            // listener already in place.
            if (messageWrapper == null) {
                throw new IllegalArgumentException("messageWrapper 不能为空");
            }
            proxyTarget.msgHolder = messageWrapper;
        }
    }

    @Override
    public final void reset(MsgPresenter.SendStatuePresenter proxyTarget) {
        // Nulls both fields whether or not register filled them.
        proxyTarget.listener = null;
        proxyTarget.msgHolder = null;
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
