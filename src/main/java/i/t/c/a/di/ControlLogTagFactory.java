/*
 * Dagger factory for the String log tag: get() calls the static provideControlLogTag, which
 * returns ControlModule's logTag and throws a NullPointerException when that tag is null, so the
 * tag must be set.
 */
package i.t.c.a.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControlLogTagFactory implements Factory<String> {
  public final ControlModule module;

  public ControlLogTagFactory(ControlModule module) {
    this.module = module;
  }

  public static ControlLogTagFactory create(ControlModule module) {
    return new ControlLogTagFactory(module);
  }

  public static String provideControlLogTag(ControlModule instance) {
    return Preconditions.checkNotNull(instance.provideControlLogTag(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideControlLogTag(module);
  }
}
