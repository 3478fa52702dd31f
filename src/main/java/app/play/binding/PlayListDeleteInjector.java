/*
 * Fills a PlayListDeletePresenter from a scope object. The host fragment and adapter position come
 * from the names FRAGMENT and ADAPTER_POSITION, and the play item comes from its PlayInfoEntity
 * class tag. getRegisteredNames and getRegisteredClasses report those two names and that one
 * class, and each set is built on first call. reset sets the fragment and play item back to null
 * and the position back to 0.
 */
package app.play.binding;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.business.play.presenter.PlayListDeletePresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.db.migration.entity.PlayInfoEntity;

import java.util.HashSet;
import java.util.Set;

public final class PlayListDeleteInjector implements ScopeRegistry<PlayListDeletePresenter> {

    public Set<String> requiredKeys;
    public Set<Class> requiredTypes;

    private void initRequiredKeys() {
        requiredKeys = new HashSet();
        requiredKeys.add("FRAGMENT");
        requiredKeys.add("ADAPTER_POSITION");
    }

    private void initRequiredTypes() {
        requiredTypes = new HashSet();
        requiredTypes.add(PlayInfoEntity.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (requiredTypes == null) {
            initRequiredTypes();
        }
        return requiredTypes;
    }

    @Override
    public final void register(PlayListDeletePresenter target, Object scope) {
        // Each of the three lookups is independent. An absent tag leaves that field untouched, but
        // a tag that is present with a null value throws.
        if (TagStoreProxy.hasNameTag(scope, "FRAGMENT")) {
            Fragment hostFragment = (Fragment) TagStoreProxy.getByName(scope, "FRAGMENT");
            if (hostFragment != null) {
                target.fragment = hostFragment;
            } else {
                throw new IllegalArgumentException("hostFragment 不能为空");
            }
        }

        if (TagStoreProxy.hasClassTag(scope, PlayInfoEntity.class)) {
            PlayInfoEntity infoEntity = TagStoreProxy.getByClass(scope, PlayInfoEntity.class);
            if (infoEntity != null) {
                target.playInfo = infoEntity;
            } else {
                throw new IllegalArgumentException("infoEntity 不能为空");
            }
        }

        if (TagStoreProxy.hasNameTag(scope, "ADAPTER_POSITION")) {
            // The cast expects the stored ADAPTER_POSITION value to be an Integer. Any other type
            // fails with ClassCastException before the null check is reached.
            Integer position = (Integer) TagStoreProxy.getByName(scope, "ADAPTER_POSITION");
            if (position != null) {
                target.position = position;
            } else {
                throw new IllegalArgumentException("position 不能为空");
            }
        }

    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (requiredKeys == null) {
            initRequiredKeys();
        }
        return requiredKeys;
    }

    @Override
    public final void reset(PlayListDeletePresenter target) {
        target.fragment = null;
        target.playInfo = null;
        // Position goes back to 0 because an int field cannot hold null.
        target.position = 0;
    }
}
