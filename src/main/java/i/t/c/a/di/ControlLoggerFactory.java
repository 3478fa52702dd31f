/*
 * Dagger factory for the ControlLogger binding: get() calls the static provideControlLogger, which
 * returns config.logger() from ControlModule and throws a NullPointerException with the given
 * message if the config yields no logger.
 */
package i.t.c.a.di;

import app.log.control.core.ControlLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControlLoggerFactory implements Factory<ControlLogger> {
  public final ControlModule module;

  public ControlLoggerFactory(ControlModule module) {
    this.module = module;
  }

  public static ControlLoggerFactory create(ControlModule module) {
    return new ControlLoggerFactory(module);
  }

  public static ControlLogger provideControlLogger(ControlModule instance) {
    return Preconditions.checkNotNull(instance.provideControlLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ControlLogger get() {
    return provideControlLogger(module);
  }
}
