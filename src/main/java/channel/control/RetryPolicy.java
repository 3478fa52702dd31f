package channel.control;

/** Decides whether a failed upload of a channel is tried again. */
public interface RetryPolicy {
    boolean shouldRetry(int failedAttempts);
}
