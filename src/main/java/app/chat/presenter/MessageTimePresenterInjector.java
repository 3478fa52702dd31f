/*
 * Injects only the MessageWrapper into the MessageTimePresenter nested in MsgPresenter. It reports
 * no named keys, and register and reset handle the msgHolder field alone.
 */
package app.chat.presenter;

import com.kuaishou.athena.business.chat.presenter.MsgPresenter;

import app.chat.message.model.MessageWrapper;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class MessageTimePresenterInjector implements ScopeRegistry<MsgPresenter.MessageTimePresenter> {
    private void initSupportedKeys() {
        // No names are added, so getRegisteredNames returns an empty set and no named tag in the
        // scope is read for this presenter.
        supportedKeys = new HashSet<>();
    }
    private void initSupportedClasses() {
        supportedClasses = new HashSet<>();
        supportedClasses.add(MessageWrapper.class);
    }
    public Set<String> supportedKeys;
    public Set<Class> supportedClasses;
    @Override
    public final Set<String> getRegisteredNames() {
        if (supportedKeys == null) {
            initSupportedKeys();
        }
        return supportedKeys;
    }
    @Override
    public final Set<Class> getRegisteredClasses() {
        if (supportedClasses == null) {
            // Created on the first call and reused after that.
            initSupportedClasses();
        }
        return supportedClasses;
    }
    @Override
    public final void register(MsgPresenter.MessageTimePresenter target, Object scope) {
        {
            // An absent wrapper tag leaves msgHolder as it was, and a present but null value
            // throws IllegalArgumentException.
            if (TagStoreProxy.hasClassTag(scope, MessageWrapper.class)) {
                MessageWrapper messageWrapperLocal = TagStoreProxy.getByClass(scope, MessageWrapper.class);
                if (messageWrapperLocal == null) {
                    throw new IllegalArgumentException("messageWrapper 不能为空");
                }
                target.msgHolder = messageWrapperLocal;
            }
        }
    }
    @Override
    public final void reset(MsgPresenter.MessageTimePresenter target) {
        target.msgHolder = null;
    }
}
