package com.kwai.emotion.util;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.AppContextHolder;

/**
 * Every check here throws at once, except the two-argument checkNotNull overloads, which throw
 * only in debug mode.
 */
public class Preconditions {

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression) {

        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessage the exception message to use if the check fails; will be converted to a
     *     string using {@link String#valueOf(Object)}
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(
            boolean expression, @Nullable Object errorMessage) {
        if (!expression) {
            // The message goes through String.valueOf, so a null message becomes the text "null".
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }


    /**
     * In non-debug mode a null is only printed as a stack trace and then returned, so callers must
     * still cope with null.
     */
    @CanIgnoreReturnValue
    public static <T> T checkNotNull(T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            if (AppContextHolder.get().isDebugMode()) {
                throw new NullPointerException(String.valueOf(errorMessage));
            } else {
                new NullPointerException(String.valueOf(errorMessage)).printStackTrace();
            }
        }
        return reference;
    }

    /**
     * Picked over the generic overload when the argument's static type is String.
     * TextUtils.isEmpty makes an empty string fail just like null.
     */
    @CanIgnoreReturnValue
    public static String checkNotNull(String reference, @Nullable Object errorMessage) {
        if (TextUtils.isEmpty(reference)) {
            if (AppContextHolder.get().isDebugMode()) {
                throw new NullPointerException(String.valueOf(errorMessage));
            } else {
                new NullPointerException(String.valueOf(errorMessage)).printStackTrace();
            }
        }
        return reference;
    }

    /**
     * Always throws on null, whatever the debug mode.
     */
    @CanIgnoreReturnValue
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
