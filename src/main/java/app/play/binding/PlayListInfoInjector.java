/*
 * Injects the PlayInfoEntity found in a scope into a PlayListInfoPresenter's playInfo field and
 * nulls it on reset. Its single class key, PlayInfoEntity, and its empty name set are created on
 * first request and cached in the public fields.
 */
package app.play.binding;

import com.kuaishou.athena.business.play.presenter.PlayListInfoPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.db.migration.entity.PlayInfoEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * Contains registers for {@link PlayListInfoPresenter}.
 */
public final class PlayListInfoInjector implements ScopeRegistry<PlayListInfoPresenter> {
  public Set<String> keyNames;
  public Set<Class> targetClasses;

  private void initKeyNames() {
    keyNames = new HashSet<>();
  }

  private void initTargetClasses() {
    targetClasses = new HashSet<>();
    targetClasses.add(PlayInfoEntity.class);
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (targetClasses == null) {
      initTargetClasses();
    }
    return targetClasses;
  }

  @Override
  public final void register(PlayListInfoPresenter target, Object targetScope) {
    // If the scope has no PlayInfoEntity tag, playInfo keeps whatever value it already had.
    if (TagStoreProxy.hasClassTag(targetScope, PlayInfoEntity.class)) {
      PlayInfoEntity infoEntity = TagStoreProxy.getByClass(targetScope, PlayInfoEntity.class);
      // A tag that is present but holds null throws instead of injecting null.
      if (infoEntity == null) {
        throw new IllegalArgumentException("infoEntity 不能为空");
      } else {
        target.playInfo = infoEntity;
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
  public final void reset(PlayListInfoPresenter target) {
    // Clears only what register sets, so the next register starts from null.
    target.playInfo = null;
  }
}
