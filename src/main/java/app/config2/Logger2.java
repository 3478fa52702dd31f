package app.config2;

/**
 * Where the logging SDK reports its own errors and messages.
 */
public interface Logger2 {
    void logError(Throwable throwable);

    void log(String tag, String message);
}
