/*
 * Gives a TargetAvatarPresenter the Fragment under the FRAGMENT name tag and the MessageWrapper
 * under its class tag from a source object, and clears both in reset. Unlike SelfAvatarInjector,
 * it registers one name key and one class key.
 */
package app.chat.presenter;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.business.chat.presenter.MsgPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.chat.message.model.MessageWrapper;

import java.util.HashSet;
import java.util.Set;

public final class TargetAvatarInjector implements ScopeRegistry<MsgPresenter.TargetAvatarPresenter> {
    public Set<String> stringKeys;
    public Set<Class> classKeys;

    @Override
    public final Set<String> getRegisteredNames() {
        // Built on first request; later calls return the same set unless the public field is
        // replaced.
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
    public final void register(MsgPresenter.TargetAvatarPresenter proxyTarget, Object source) {
        // A missing tag leaves the field unchanged; a present tag must hold a non-null value.
        if (TagStoreProxy.hasNameTag(source, "FRAGMENT")) {
            // A stored value that is not an androidx Fragment throws ClassCastException.
            Fragment tempFragment = (Fragment) TagStoreProxy.getByName(source, "FRAGMENT");
            if (tempFragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            proxyTarget.fragment = tempFragment;
        }
        if (TagStoreProxy.hasClassTag(source, MessageWrapper.class)) {
            MessageWrapper messageWrapper = TagStoreProxy.getByClass(source, MessageWrapper.class);
            // Runs after fragment is assigned, so a null wrapper throws with fragment already set.
            if (messageWrapper == null) {
                throw new IllegalArgumentException("messageWrapper 不能为空");
            }
            proxyTarget.msgHolder = messageWrapper;
        }
    }

    @Override
    public final void reset(MsgPresenter.TargetAvatarPresenter proxyTarget) {
        // Clears both fields unconditionally.
        proxyTarget.fragment = null;
        proxyTarget.msgHolder = null;
    }

    private void initStringKeys() {
        this.stringKeys = new HashSet();
        this.stringKeys.add("FRAGMENT");
    }

    private void initClassKeys() {
        this.classKeys = new HashSet();
        this.classKeys.add(MessageWrapper.class);
    }
}
