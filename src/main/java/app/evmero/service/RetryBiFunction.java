package app.evmero.service;

import io.reactivex.functions.BiFunction;

public final class RetryBiFunction implements BiFunction {
    private final int maxRetries;

    public RetryBiFunction(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public final Object apply(Object o, Object o2) throws Exception {
        // Arguments come from zipWith: the error first, then its retry number.
        Throwable t = (Throwable) o;
        Integer retryCount = (Integer) o2;
        // Throws once retryCount exceeds maxRetries, which ends the retry stream.
        RetryPolicy.checkRetryCount(maxRetries, t, retryCount);
        return retryCount;
    }
}
