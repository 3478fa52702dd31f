/*
 * Moves the AudioTask held in a scope into a PlayerDetailInfoPresenter, keyed by class with no
 * name keys. Both key sets are created on first request and then reused. register fills audioTask
 * only when the scope is tagged with AudioTask, and reset sets it back to null.
 */
package app.play.binding;

import com.kuaishou.athena.business.play.presenter.PlayerDetailInfoPresenter;

import app.audio.player.AudioTask;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

/**
 * Contains registers for {@link PlayerDetailInfoPresenter}.
 */
public final class PlayerDetailInfoInjector implements ScopeRegistry<PlayerDetailInfoPresenter> {
  public Set<String> keyNames;
  public Set<Class> targetClasses;

  private void initKeyNames() {
    keyNames = new HashSet<>();
  }

  private void initTargetClasses() {
    targetClasses = new HashSet<>();
    targetClasses.add(AudioTask.class);
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (targetClasses == null) {
      initTargetClasses();
    }
    return targetClasses;
  }

  @Override
  public final void register(PlayerDetailInfoPresenter target, Object targetScope) {
    // A scope without the tag leaves audioTask as it was.
    if (TagStoreProxy.hasClassTag(targetScope, AudioTask.class)) {
      AudioTask audioTask = TagStoreProxy.getByClass(targetScope, AudioTask.class);
      // A tagged but null value throws IllegalArgumentException, so a null task is never injected.
      if (audioTask == null) {
        throw new IllegalArgumentException("audioTask 不能为空");
      } else {
        target.audioTask = audioTask;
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
  public final void reset(PlayerDetailInfoPresenter target) {
    target.audioTask = null;
  }
}
