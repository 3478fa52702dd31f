package app.log.control.core;

/**
 * Where the log control component reports its own problems and events.
 */
public interface ControlLogger {
    void logException(Throwable e);

    void logEvent(String key, String value);
}
