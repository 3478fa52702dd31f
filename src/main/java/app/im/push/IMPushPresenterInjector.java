package app.im.push;

import com.kuaishou.athena.business.message.presenter.IMPushPresenter;
import com.kuaishou.athena.model.IMSignalInfo;

import java.util.HashSet;
import java.util.Set;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

/**
 * Injects the bound IMSignalInfo into IMPushPresenter, matched by class.
 */
public final class IMPushPresenterInjector implements ScopeRegistry<IMPushPresenter> {
    public Set<String> injectedNames;
    public Set<Class> injectedClasses;

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (injectedClasses == null) {
            injectedClasses = new HashSet<>();
            injectedClasses.add(IMSignalInfo.class);
        }
        return injectedClasses;
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (injectedNames == null) {
            injectedNames = new HashSet<>();
        }
        return injectedNames;
    }

    @Override
    public final void register(IMPushPresenter target, Object source) {
        if (TagStoreProxy.hasClassTag(source, IMSignalInfo.class)) {
            IMSignalInfo info = TagStoreProxy.getByClass(source, IMSignalInfo.class);
            if (info == null) {
                throw new IllegalArgumentException("info 不能为空");
            }
            target.info = info;
        }
    }

    @Override
    public final void reset(IMPushPresenter target) {
        target.info = null;
    }
}
