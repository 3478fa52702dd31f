/*
 * Copies a PlayInfoEntity from a scope object into a PlayListDebugPresenter's downloadItem field,
 * and nulls that field on reset. getRegisteredClasses lists PlayInfoEntity as the only class it
 * reads, and getRegisteredNames returns an empty set. Each set is created on first request and
 * reused after that.
 */
package app.play.binding;

import com.kuaishou.athena.business.play.presenter.PlayListDebugPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.db.migration.entity.PlayInfoEntity;

import java.util.HashSet;
import java.util.Set;

public final class PlayListDebugInjector implements ScopeRegistry<PlayListDebugPresenter> {
    public Set<String> requiredKeys;
    public Set<Class> requiredTypes;

    private void initRequiredKeys() {
        requiredKeys = new HashSet();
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
    public final void register(PlayListDebugPresenter target, Object scope) {
        // Injection is skipped when the scope has no PlayInfoEntity tag, which leaves downloadItem
        // as it was. A tag whose value is null throws instead.
        if (TagStoreProxy.hasClassTag(scope, PlayInfoEntity.class)) {
            PlayInfoEntity infoEntity = TagStoreProxy.getByClass(scope, PlayInfoEntity.class);
            if (infoEntity != null) {
                target.downloadItem = infoEntity;
            } else {
                throw new IllegalArgumentException("infoEntity 不能为空");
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
    public final void reset(PlayListDebugPresenter target) {
        target.downloadItem = null;
    }
}
