package com.kwai.emotion;

/**
 * Result of an asynchronous emotion operation (initialisation, loading the packages).
 */
public interface KwaiCallback {

    void onSuccess();

    void onError(Throwable throwable);
}
