/*
 * Supplies PlayGroupDetailInfoPresenter with its PlayGroup. It declares PlayGroup as the one class
 * it can inject, copies a tagged PlayGroup from the source into playGroupInfo in register, and
 * clears that field in reset.
 */
package app.playgroup.listener;

import com.kuaishou.athena.business.playgroup.presenter.PlayGroupDetailInfoPresenter;

import app.playgroup.model.PlayGroup;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class PlayGroupDetailInfoInjector implements ScopeRegistry<PlayGroupDetailInfoPresenter> {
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
    // Both sets are built lazily on first request and the same instance is returned afterwards;
    // the name set stays empty.
    if (supportedTypes == null) {
      initSupportedTypes();
    }
    return supportedTypes;
  }

  @Override
  public final void register(PlayGroupDetailInfoPresenter target, Object source) {
    // With no PlayGroup tag on the source, the presenter's field is left as it was; a tag whose
    // lookup yields null throws IllegalArgumentException.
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
  public final void reset(PlayGroupDetailInfoPresenter presenter) {
    presenter.playGroupInfo = null;
  }

}
