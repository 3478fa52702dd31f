package app.core.logging.util;

/**
 * A value that may be null, with a fallback.
 */
public final class OptionalValue<T> {
    private final T value;

    private OptionalValue(T value) {
        this.value = value;
    }

    public static <T> OptionalValue<T> of(T value) {
        return new OptionalValue<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T or(T fallback) {
        return value != null ? value : fallback;
    }
}
