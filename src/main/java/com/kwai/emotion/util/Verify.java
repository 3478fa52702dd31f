/*
 * Runtime checks that throw the unchecked VerifyException when a condition fails; verifyNotNull
 * delegates to verify, defaulting its message to "expected a non-null reference".
 */
package com.kwai.emotion.util;

import androidx.annotation.Nullable;

public class Verify {

    public static class VerifyException extends RuntimeException {
        public VerifyException() {}

        public VerifyException(@Nullable String message) {
            super(message);
        };
    }

    public static void verify(boolean expression) {
        if (!expression) {
            throw new VerifyException();
        }
    }

    public static <T> T verifyNotNull(@Nullable T reference) {
        return verifyNotNull(reference, "expected a non-null reference");
    }


    public static void verify(boolean expression, @Nullable String errorMessage) {
        if (!expression) {
            throw new VerifyException(errorMessage);
        }
    }

    /**
     * Returns the reference unchanged when non-null, so callers can check and assign in one
     * expression.
     */
    public static <T> T verifyNotNull(@Nullable T reference, @Nullable String errorMessage) {
        verify(reference != null, errorMessage);
        return reference;
    }

}
