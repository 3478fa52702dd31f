/*
 * Pairs each upstream error with its retry number. The number passes through while it is at most
 * maxRetries; once it exceeds that limit, the error is thrown wrapped.
 */
package app.evmero.service;

import io.reactivex.functions.BiFunction;

public final class RetryBiFunction implements BiFunction {
    private final int maxRetries;

    public RetryBiFunction(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public final Object apply(Object error, Object retryNumber) throws Exception {
        Throwable t = (Throwable) error;
        Integer retryCount = (Integer) retryNumber;
        RetryPolicy.checkRetryCount(maxRetries, t, retryCount);
        return retryCount;
    }
}
