/*
 * Dagger factory for the LogRecordDatabase: get() takes the Context from its provider and passes
 * it to ControlModule.createDatabase via the static provideLogDatabase, which throws a
 * NullPointerException if no database comes back.
 */
package i.t.c.a.di;

import android.content.Context;

import com.kuaishou.android.vader.persistent.LogRecordDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogDatabaseFactory implements Factory<LogRecordDatabase> {
  public final ControlModule module;

  public final Provider<Context> contextProvider;

  public LogDatabaseFactory(ControlModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LogDatabaseFactory create(ControlModule module,
      Provider<Context> contextProvider) {
    return new LogDatabaseFactory(module, contextProvider);
  }

  public static LogRecordDatabase provideLogDatabase(ControlModule instance, Context context) {
    return Preconditions.checkNotNull(instance.createDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LogRecordDatabase get() {
    // Each call builds a new Room database; the component's DoubleCheck wrapper keeps it to one.
    return provideLogDatabase(module, contextProvider.get());
  }
}
