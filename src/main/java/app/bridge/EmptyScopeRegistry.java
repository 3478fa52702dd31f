/*
 * A ScopeRegistry that keeps nothing: register and reset do nothing, and both lookups return
 * immutable empty sets, so callers always see no registered classes or names.
 */
package app.bridge;

import java.util.Collections;
import java.util.Set;

/**
 * ScopeRegistry 的空实现
 */

public final class EmptyScopeRegistry implements ScopeRegistry {
  @Override
  public void register(Object any, Object scope) {
  }

  @Override
  public Set<Class> getRegisteredClasses() {
    //noinspection unchecked
    return Collections.emptySet();
  }

  @Override
  public Set<String> getRegisteredNames() {
    return Collections.emptySet();
  }

  @Override
  public void reset(Object any) {
  }
}
