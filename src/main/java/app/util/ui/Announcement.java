/*
 * Null-guard helpers that apply the given callback only when the input is non-null. Otherwise
 * consumeIfNotNull does nothing, mapIfNotNull returns null and mapIfNotNullOr returns the supplied
 * fallback.
 */
package app.util.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Announcement {

    public static <T> void consumeIfNotNull(T t, @NonNull Consumer<T> consumer) {
        if (t != null) {
            consumer.apply(t);
        }
    }

    @Nullable
    public static <T, S> S mapIfNotNull(T t, @NonNull Mapper<T, S> transformer) {
        if (t != null) {
            return transformer.apply(t);
        }
        return null;
    }

    @Nullable
    public static <T, S> S mapIfNotNullOr(T t, @NonNull Mapper<T, S> transformer, S custom) {
        // Even for a non-null input the mapper's own result may be null, so the return can still
        // be null.
        return t != null ? transformer.apply(t) : custom;
    }

    public interface Mapper<T, S> {
        S apply(T t);
    }

    public interface Consumer<T> {
        void apply(T t);
    }
}
