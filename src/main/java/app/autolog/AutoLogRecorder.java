package app.autolog;

/**
 * Remembers which item keys were already logged as shown, so each is logged once.
 */
public interface AutoLogRecorder {
    void recordKey(String key);

    boolean isRecorded(String key);
}
