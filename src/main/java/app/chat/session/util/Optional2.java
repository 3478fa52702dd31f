/*
 * Models a value that may be missing, with two variants: a shared Absent instance and a Present
 * that wraps a reference. of() chooses between them by checking for null. The argument checks go
 * through Preconditions2, which only logs, so a null default, supplier or alternative produces a
 * log entry instead of an exception.
 */
package app.chat.session.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;

public abstract class Optional2<T> {
  public abstract boolean isPresent();

  public abstract T get();

  public abstract T or(@NonNull T defaultValue);

  @Nullable
  public abstract T orNull();

  public abstract T or(Callable<? extends T> supplier) throws Exception;

  public abstract Optional2<T> orOptional(Optional2<? extends T> secondChoice);

  public static class Absent<T> extends Optional2<T> {
    /**
     * The raw singleton holds no value, so one instance serves every type parameter through
     * withType().
     */
    public static final Optional2.Absent INSTANCE = new Optional2.Absent();

    public static <T> Optional2<T> withType() {
      return INSTANCE;
    }

    @Override
    public boolean isPresent() {
      return false;
    }

    @Override
    public T get() {
      throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public T or(@NonNull T defaultValue) {
      // Because the check only logs, or(null) returns null.
      Preconditions2.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
      return defaultValue;
    }

    @Override
    @Nullable
    public T orNull() {
      return (T)null;
    }

    @Override
    public T or(Callable<? extends T> supplier) throws Exception {
      // The supplier is called on each invocation. A null result is logged and then returned.
      return Preconditions2.checkNotNull(supplier.call(),  "use Optional.orNull() instead of a Supplier that returns null");
    }

    @Override
    public Optional2<T> orOptional(Optional2<? extends T> alternative) {
      // The alternative is returned unchanged, and a null alternative comes back as null.
      return (Optional2) Preconditions2.checkNotNull(alternative);
    }
  }

  public static class Present<T> extends Optional2<T> {
    public final T reference;

    /**
     * A direct call accepts null, whereas of() routes null to Absent.
     */
    public Present(T reference) {
      this.reference = reference;
    }

    @Override
    public boolean isPresent() {
      return true;
    }

    @Override
    @NonNull
    public T get() {
      return this.reference;
    }

    @Override
    public T or(@NonNull T defaultValue) {
      Preconditions2.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
      return this.reference;
    }

    @Override
    public T orNull() {
      return this.reference;
    }

    @Override
    public T or(Callable<? extends T> supplier) {
      // The supplier is checked but never called.
      Preconditions2.checkNotNull(supplier);
      return this.reference;
    }

    @Override
    public Optional2<T> orOptional(Optional2<? extends T> alternative) {
      Preconditions2.checkNotNull(alternative);
      return this;
    }
  }

  public static <T> Optional2<T> absent() {
    return Absent.withType();
  }

  public static <T> Optional2<T> of(T reference) {
    // Example: of(null) gives the shared Absent, and of("x") gives a Present holding "x".
    return reference == null ?  Absent.withType() : new Present(reference);
  }
}
