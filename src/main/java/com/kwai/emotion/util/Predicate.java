/*
 * Single-method test on a value, combined by Predicates.and.
 */
package com.kwai.emotion.util;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import androidx.annotation.NonNull;

public interface Predicate<T> {
    @CanIgnoreReturnValue
    boolean apply(@NonNull T input);

}
