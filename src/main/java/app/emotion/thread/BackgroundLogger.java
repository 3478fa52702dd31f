/*
 * Receives a key and a formatted text; LoggingThreadPool passes its cost key as the key.
 */
package app.emotion.thread;

public interface BackgroundLogger {
    void log(String key, String value);
}
