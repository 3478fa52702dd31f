/*
 * Registry that gives PlayGroupItemPresenter its PlayGroup. PlayGroup is the single registered
 * class and no names are registered; register fills playGroupInfo from a tagged source and reset
 * empties it.
 */
package app.playgroup.listener;

import com.kuaishou.athena.business.playgroup.presenter.PlayGroupItemPresenter;

import app.playgroup.model.PlayGroup;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class PlayGroupItemInjector implements ScopeRegistry<PlayGroupItemPresenter> {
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
    // The set is made once, on the first call.
    if (supportedTypes == null) {
      initSupportedTypes();
    }
    return supportedTypes;
  }

  @Override
  public final void register(PlayGroupItemPresenter target, Object source) {
    // Nothing changes when the source has no PlayGroup tag; a tagged source that yields null is
    // rejected with IllegalArgumentException.
    if (TagStoreProxy.hasClassTag(source, PlayGroup.class)) {
      PlayGroup playGroup = TagStoreProxy.getByClass(source, PlayGroup.class);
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
  public final void reset(PlayGroupItemPresenter presenter) {
    presenter.playGroupInfo = null;
  }

}
