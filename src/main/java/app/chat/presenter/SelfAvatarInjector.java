/*
 * Gives a SelfAvatarPresenter the Fragment stored under the FRAGMENT name tag of a source object,
 * and clears it in reset. Only the name key is registered. The class key set stays empty.
 */
package app.chat.presenter;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.business.chat.presenter.MsgPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class SelfAvatarInjector implements ScopeRegistry<MsgPresenter.SelfAvatarPresenter> {
    public Set<String> stringKeys;
    public Set<Class> classKeys;

    @Override
    public final Set<String> getRegisteredNames() {
        // Returns a set holding only the FRAGMENT key, built on the first call.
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
    public final void register(MsgPresenter.SelfAvatarPresenter proxyTarget, Object source) {
        // With no FRAGMENT tag, fragment keeps its earlier value instead of being cleared.
        if (TagStoreProxy.hasNameTag(source, "FRAGMENT")) {
            // Casts to the androidx Fragment; any other stored type throws ClassCastException.
            Fragment tempFragment = (Fragment) TagStoreProxy.getByName(source, "FRAGMENT");
            // A FRAGMENT tag holding null throws IllegalArgumentException rather than clearing the
            // field.
            if (tempFragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            proxyTarget.fragment = tempFragment;
        }
    }

    @Override
    public final void reset(MsgPresenter.SelfAvatarPresenter proxyTarget) {
        proxyTarget.fragment = null;
    }

    private void initStringKeys() {
        this.stringKeys = new HashSet();
        this.stringKeys.add("FRAGMENT");
    }

    private void initClassKeys() {
        // Empty on purpose of the code: register reads no class tag, so getRegisteredClasses
        // returns an empty, non-null set.
        this.classKeys = new HashSet();
    }
}
