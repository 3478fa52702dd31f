/*
 * Copies an EpisodeInfo from a scope object into a GuideSubscribePresenter's newUserConfig field,
 * and nulls that field again on reset. getRegisteredClasses reports EpisodeInfo as the one class
 * it reads, while getRegisteredNames reports an empty key set. Each set is built on first request
 * and the same instance is returned after that.
 */
package app.play.binding;

import com.kuaishou.athena.business.play.presenter.GuideSubscribePresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.EpisodeInfo;

import java.util.HashSet;
import java.util.Set;

public final class GuideSubscribeInjector implements ScopeRegistry<GuideSubscribePresenter> {
    public Set<String> requiredKeys;
    public Set<Class> requiredTypes;

    private void initRequiredKeys() {
        requiredKeys = new HashSet();
    }

    private void initRequiredTypes() {
        requiredTypes = new HashSet();
        requiredTypes.add(EpisodeInfo.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (requiredTypes == null) {
            initRequiredTypes();
        }
        return requiredTypes;
    }

    @Override
    public final void register(GuideSubscribePresenter target, Object scope) {
        // Injection only happens when the scope has an EpisodeInfo tag. With no tag, newUserConfig
        // is left as it was. A tag whose value is null throws instead.
        if (TagStoreProxy.hasClassTag(scope, EpisodeInfo.class)) {
            EpisodeInfo episodeInfo = TagStoreProxy.getByClass(scope, EpisodeInfo.class);
            if (episodeInfo != null) {
                target.newUserConfig = episodeInfo;
            } else {
                throw new IllegalArgumentException("episodeInfo 不能为空");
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
    public final void reset(GuideSubscribePresenter target) {
        target.newUserConfig = null;
    }
}
