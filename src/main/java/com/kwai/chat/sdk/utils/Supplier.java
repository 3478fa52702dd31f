package com.kwai.chat.sdk.utils;

/**
 * Gives a value on demand.
 */
public interface Supplier<T> {
    T get();
}
