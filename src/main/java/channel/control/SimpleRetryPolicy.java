package channel.control;

/** Retries always, or never. */
public class SimpleRetryPolicy implements RetryPolicy {
    public final boolean retry;

    public SimpleRetryPolicy(boolean retry) {
        this.retry = retry;
    }

    @Override
    public boolean shouldRetry(int failedAttempts) {
        return retry;
    }
}
