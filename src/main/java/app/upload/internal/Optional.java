/*
 * Holds a value that may be missing, as one of two subclasses: Present wraps a non-null reference,
 * and Absent is a single shared instance used for null. of chooses between them, and callers then
 * test isPresent or use the or variants for fallbacks. Default values are checked through
 * Preconditions.checkNotNull with a message, which throws only in debug mode.
 */
package app.upload.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

public abstract class Optional<T> {
    public static <T> Optional<T> absent() {
        // The one raw INSTANCE serves every type parameter, since Absent holds no value.
        return Absent.INSTANCE;
    }

    public static <T> Optional<T> of(T reference) {
        return reference == null ? Absent.<T>withType() : new Present<>(reference);
    }

    public abstract boolean isPresent();

    public abstract T get();

    public abstract T or(@androidx.annotation.NonNull T defaultValue);

    public abstract Optional<T> orOptional(Optional<? extends T> second);

    @NonNull
    public abstract T orNull();

    public abstract T or(Callable<? extends T> supplier) throws Exception;

    public static class Present<T> extends Optional<T> {
        public final T reference;

        public Present(T reference) {
            this.reference = reference;
        }

        public boolean isPresent() {
            return true;
        }

        @androidx.annotation.NonNull
        public T get() {
            return this.reference;
        }

        public T or(@androidx.annotation.NonNull T defaultValue) {
            // The default is checked even though it goes unused, so or(null) is flagged the same
            // way on both subclasses.
            Preconditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
            return this.reference;
        }

        public Optional<T> orOptional(Optional<? extends T> second) {
            if (second == null) {
                throw new NullPointerException();
            } else {
                return this;
            }
        }

        public T orNull() {
            return this.reference;
        }

        public T or(Callable<? extends T> supplier) {
            if (supplier == null) {
                throw new NullPointerException();
            } else {
                return this.reference;
            }
        }
    }

    public static class Absent<T> extends Optional<T> {
        public static final Absent INSTANCE = new Absent<>();

        public static <T> Optional<T> withType() {
            return INSTANCE;
        }

        public boolean isPresent() {
            return false;
        }

        public Optional<T> orOptional(Optional<? extends T> second) {
            if (second == null) {
                throw new NullPointerException();
            } else {
                // The unchecked cast only widens, since the argument's element type is a subtype
                // of T.
                return (Optional<T>) second;
            }
        }

        public T get() {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }

        public T or(@androidx.annotation.NonNull T defaultValue) {
            Preconditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
            return defaultValue;
        }

        @NonNull
        public T orNull() {
            return null;
        }

        public T or(Callable<? extends T> supplier) throws Exception {
            // The supplier runs only when no value is present; Present returns its reference
            // without calling it. A null supplier fails here at the call.
            T newDefault = supplier.call();
            Preconditions.checkNotNull(newDefault, "use Optional.orNull() instead of a Supplier that returns null");
            return newDefault;
        }
    }
}
