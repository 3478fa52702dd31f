package channel.control;

/** The outcome of uploading one batch of log records. */
public class FlushResult {
    public final boolean success;
    public final Throwable error;

    public FlushResult(boolean success, Throwable error) {
        this.success = success;
        this.error = error;
    }

    public static FlushResult ok() {
        return new FlushResult(true, null);
    }

    public static FlushResult failed(Throwable error) {
        return new FlushResult(false, error);
    }

    public boolean success() {
        return success;
    }
}
