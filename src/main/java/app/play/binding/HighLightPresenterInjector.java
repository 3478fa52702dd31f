/*
 * Fills a PlayerDetailHighLightPresenter with the TimeLineAdapter and timeline list stored in a
 * scope under the names "adapter" and "timeline", and reset nulls both. Unlike the class-keyed
 * injectors, it registers two name keys and no class keys, both built lazily on first request.
 * Each key is handled on its own, so a scope that holds only one of them fills only that field.
 * HighLightScrollListener later reads both fields on every progress update.
 */
package app.play.binding;

import com.kuaishou.athena.business.play.presenter.PlayerDetailHighLightPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.player.detail.TimeLineAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Contains registers for {@link PlayerDetailHighLightPresenter}.
 */
public final class HighLightPresenterInjector implements ScopeRegistry<PlayerDetailHighLightPresenter> {
  public Set<String> keyNames;
  public Set<Class> targetClasses;

  private void initKeyNames() {
    keyNames = new HashSet<>();
    keyNames.add("adapter");
    keyNames.add("timeline");
  }

  private void initTargetClasses() {
    targetClasses = new HashSet<>();
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (targetClasses == null) {
      initTargetClasses();
    }
    return targetClasses;
  }

  @Override
  public final void register(PlayerDetailHighLightPresenter target, Object targetScope) {
    if (TagStoreProxy.hasNameTag(targetScope, "adapter")) {
      // The cast expects the object stored under "adapter" to be a TimeLineAdapter; any other type
      // fails here with ClassCastException.
      TimeLineAdapter adapter = ((TimeLineAdapter)TagStoreProxy.getByName(targetScope, "adapter"));
      if (adapter == null) {
        throw new IllegalArgumentException("adapter 不能为空");
      } else {
        target.adapter = adapter;
      }
    }
    if (TagStoreProxy.hasNameTag(targetScope, "timeline")) {
      // This cast is unchecked and does not verify the element type, so a list of the wrong type
      // only shows up when its items are read later.
      List<com.kuaishou.athena.model.TimeLineInfo> timeLineInfoList = ((List<com.kuaishou.athena.model.TimeLineInfo>)TagStoreProxy.getByName(targetScope, "timeline"));
      // A name tag that is present with a null value throws rather than leaving timeline unset.
      if (timeLineInfoList == null) {
        throw new IllegalArgumentException("timeLineInfoList 不能为空");
      } else {
        target.timeline = timeLineInfoList;
      }
    }
  }

  @Override
  public final Set<String> getRegisteredNames() {
    if (keyNames == null) {
      initKeyNames();
    }
    return keyNames;
  }

  @Override
  public final void reset(PlayerDetailHighLightPresenter target) {
    target.adapter = null;
    target.timeline = null;
  }
}
