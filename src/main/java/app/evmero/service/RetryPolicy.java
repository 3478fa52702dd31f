/*
 * Builds an RxJava retryWhen handler that waits initialDelay times base raised to the retry number
 * before each resubscription.
 */
package app.evmero.service;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class RetryPolicy {

    public static Function<Observable<? extends Throwable>, Observable<?>> exponentialBackoff(
            final int maxRetries,
            final long initialDelay,
            final long base,
            final TimeUnit unit) {

        // The errors are zipped with the numbers 1 to maxRetries+1, and the extra number makes the
        // checker throw, which ends the retries. For example, with maxRetries 2, initialDelay 100
        // and base 2, the waits are 200 and then 400, and the third error fails the stream.
        return errors -> errors.zipWith(Observable.range(1, maxRetries + 1),
                new RetryBiFunction(maxRetries))
                .flatMap(retryCount ->
                        Observable.timer(initialDelay * (long) Math.pow(base, ((Integer) retryCount).intValue()), unit));
    }

    public static Integer checkRetryCount(int maxRetries, Throwable t, Integer retryCount)
            throws Exception {
        if (retryCount > maxRetries) {
            throw new Exception(t);
        }
        return retryCount;
    }


}
