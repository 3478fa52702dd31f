/*
 * Dagger factory for the Context binding: get() calls the static provideContext, which asks
 * AppContextModule for its Context and throws a NullPointerException with the given message if
 * that is null.
 */
package i.t.c.a.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  public final AppContextModule module;

  public ContextFactory(AppContextModule module) {
    this.module = module;
  }

  public static ContextFactory create(AppContextModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(AppContextModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
