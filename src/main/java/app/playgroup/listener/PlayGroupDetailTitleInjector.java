/*
 * Injects the page's PlayGroup into PlayGroupDetailTitlePresenter.playGroupInfo. register copies
 * it when the source carries a PlayGroup tag and reset nulls it, while the registry getters report
 * PlayGroup as the only class and no names.
 */
package app.playgroup.listener;

import com.kuaishou.athena.business.playgroup.presenter.PlayGroupDetailTitlePresenter;

import app.playgroup.model.PlayGroup;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class PlayGroupDetailTitleInjector implements ScopeRegistry<PlayGroupDetailTitlePresenter> {
  public Set<String> tags;

  public Set<Class> supportedTypes;

  private void initTags() {
    tags = new HashSet<>();
  }

  private void initSupportedTypes() {
    supportedTypes = new HashSet<>();
    supportedTypes.add(PlayGroup.class);
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    // Created on the first call; after that the same set is returned each time.
    if (supportedTypes == null) {
      initSupportedTypes();
    }
    return supportedTypes;
  }

  @Override
  public final void register(PlayGroupDetailTitlePresenter target, Object source) {
    // An untagged source leaves the field unchanged; a tag whose lookup gives null throws
    // IllegalArgumentException.
    if (TagStoreProxy.hasClassTag(source, PlayGroup.class)) {
      PlayGroup playGroup =TagStoreProxy.getByClass(source, PlayGroup.class);
      if (playGroup == null) {
        throw new IllegalArgumentException("playGroup 不能为空");
      }
      target.playGroupInfo = playGroup;
    }
  }

  @Override
  public final Set<String> getRegisteredNames() {
    if (tags == null) {
      initTags();
    }
    return tags;
  }

  @Override
  public final void reset(PlayGroupDetailTitlePresenter presenter) {
    presenter.playGroupInfo = null;
  }

}
