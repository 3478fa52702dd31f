/*
 * Injects a fragment and an adapter position into PlayButtonAnimPresenter, looking both up by
 * name: "FRAGMENT" and "ADAPTER_POSITION". No classes are registered, so getRegisteredClasses
 * returns an empty set. Both sets are created on first request, and the same instances are
 * returned afterwards. reset clears the fragment and sets the position to 0.
 */
package app.feed.ui;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.business.recommend.presenter.PlayButtonAnimPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class PlayButtonAnimPresenterInjector implements ScopeRegistry<PlayButtonAnimPresenter> {

    public Set<String> supportedKeys;

    public Set<Class> supportedClasses;

    private void initSupportedKeys() {

        this.supportedKeys = new HashSet<String>();

        supportedKeys.add("FRAGMENT");
        supportedKeys.add("ADAPTER_POSITION");
    }

    private void initSupportedClasses() {

        this.supportedClasses = new HashSet<Class>();
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (supportedClasses == null) {
            initSupportedClasses();
        }
        return supportedClasses;
    }

    @Override
    public final void register(com.kuaishou.athena.business.recommend.presenter.PlayButtonAnimPresenter target, Object components) {
        // Each name is handled independently, and an absent tag leaves that field as it was.
        if (TagStoreProxy.hasNameTag(components, "FRAGMENT")) {
            Fragment fragment = (Fragment) TagStoreProxy.getByName(components, "FRAGMENT");
            if (fragment == null) {
                throw new IllegalArgumentException("fragment 不能为空");
            }
            target.fragment = fragment;
        }
        if (TagStoreProxy.hasNameTag(components, "ADAPTER_POSITION")) {
            // The value is cast to Integer and then auto-unboxed into position. A non-Integer
            // value throws ClassCastException, while null is caught first with
            // IllegalArgumentException, so unboxing never sees it.
            Integer position = (Integer) TagStoreProxy.getByName(components, "ADAPTER_POSITION");
            if (position == null) {
                throw new IllegalArgumentException("position 不能为空");
            }
            target.position = position;
        }
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (supportedKeys == null) {
            initSupportedKeys();
        }
        return supportedKeys;
    }

    @Override
    public final void reset(com.kuaishou.athena.business.recommend.presenter.PlayButtonAnimPresenter target) {
        target.fragment = null;
        // 0 is also a valid adapter position, so after reset the field cannot tell a cleared
        // presenter from one at the first row.
        target.position = 0;
    }
}
