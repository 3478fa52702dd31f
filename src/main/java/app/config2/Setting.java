package app.config2;

/**
 * A value the logging SDK reads each time it needs it (it may change while the app runs).
 */
public interface Setting<T> {
    T get();
}
