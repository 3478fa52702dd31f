package com.kwai.emotion.util;

import support.annotation.NonNull;

/**
 * Single-input test. AndPredicate hands its own input unchanged to each component.
 */
public interface Predicate<T> {
    @CanIgnoreReturnValue
    boolean apply(@NonNull T input);

}
