/*
 * Models a value that may be missing. of() returns the shared Absent singleton for null and a
 * Present wrapper otherwise, and callers branch on isPresent() or fall back through the or
 * overloads. Present answers with its own value, while Absent throws from get(), returns null from
 * orNull(), or yields the fallback. Null fallbacks go through Preconditions.checkNotNull, which
 * throws only in debug mode and otherwise logs a stack trace and returns the null.
 */
package com.kwai.emotion.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;

public abstract class Optional<T> {

    public abstract boolean isPresent();

    public abstract T get();

    public abstract T or(@NonNull T defaultValue);

    @Nullable
    public abstract T orNull();

    public abstract Optional<T> or(Optional<? extends T> secondChoice);

    public abstract T or(Callable<? extends T> supplier) throws Exception;

    public static <T> Optional<T> absent() {
        return Absent.INSTANCE;
    }

    public static <T> Optional<T> of(T reference) {
        // Null maps to the one shared Absent instance, so every empty Optional from here is the
        // same object; a non-null reference gets a fresh Present.
        return reference == null ? Absent.INSTANCE : new Present<>(reference);
    }

    public static class Present<T> extends Optional<T> {
        public final T reference;

        public Present(T reference) {
            this.reference = reference;
        }

        @NonNull
        @Override
        public T get() {
            return reference;
        }

        @Override
        public Optional<T> or(Optional<? extends T> optional) {
            // The fallback is not used here, yet a null one still throws, as it does in Absent.or.
            if (optional == null) {
                throw new NullPointerException();
            }
            return (Optional<T>) this;
        }

        @Override
        public T orNull() {
            return reference;
        }

        @Override
        public T or(@NonNull T defaultValue) {
            // In release builds a null default only logs a stack trace, and the present reference
            // is returned either way.
            Preconditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
            return reference;
        }

        @Override
        public T or(Callable<? extends T> supplier) {
            if (supplier == null) {
                throw new NullPointerException();
            }
            return reference;
        }

        @Override
        public boolean isPresent() {
            return true;
        }
    }

    public static class Absent<T> extends Optional<T> {

        public static final Absent INSTANCE = new Absent<>();

        @SuppressWarnings("unchecked") // a generic reference to any absent Optional is safe
        public static <T> Optional<T> withType() {
            return (Optional<T>) INSTANCE;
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
        public Optional<T> or(Optional<? extends T> optional) {
            if (optional == null) {
                throw new NullPointerException();
            }
            // safe because Optional is immutable
            return (Optional<T>) optional;
        }

        @Nullable
        @Override
        public T orNull() {
            return null;
        }

        @Override
        public T or(@NonNull T defaultValue) {
            return Preconditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
        }

        @Override
        public T or(Callable<? extends T> supplier) throws Exception {
            // The supplier runs only on an absent value, and any exception it throws propagates;
            // in release builds a null result is logged and returned as null.
            T defaultValue = supplier.call();
            return Preconditions.checkNotNull(
                    defaultValue, "use Optional.orNull() instead of a Supplier that returns null");
        }
    }
}
