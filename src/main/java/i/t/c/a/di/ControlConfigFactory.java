/*
 * Dagger factory for the ControlConfig binding: get() routes through the static
 * provideControlConfig, which returns ControlModule's config and throws a NullPointerException
 * with the given message when it is null, re-reading the module on every call.
 */
package i.t.c.a.di;

import app.log.control.core.config.ControlConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControlConfigFactory implements Factory<ControlConfig> {
  public final ControlModule module;

  public ControlConfigFactory(ControlModule module) {
    this.module = module;
  }

  public static ControlConfigFactory create(ControlModule module) {
    return new ControlConfigFactory(module);
  }

  public static ControlConfig provideControlConfig(ControlModule instance) {
    return Preconditions.checkNotNull(instance.provideControlConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ControlConfig get() {
    return provideControlConfig(module);
  }
}
