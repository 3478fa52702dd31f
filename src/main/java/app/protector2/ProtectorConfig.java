/*
 * Constants for the protector feature: intervals, a broadcast action name, a log tag, storage
 * keys, mode numbers and a retry limit.
 */
package app.protector2;

public class ProtectorConfig {
    /**
     * Intervals are in milliseconds: 30 s, 60 s and 10 s.
     */
    public static final long SHORT_INTERVAL_MS = 30000L;
    public static final long LONG_INTERVAL_MS = 60000L;
    public static final long MIN_INTERVAL_MS = 10000L;
    public static final String FINISH_DIALOG_ACTION = "com.kuaishou.anthena.protector.FINISH_DIALOG";
    public static final String PROTECTOR_TAG = "protector";
    public static final String CRASH_COUNT_KEY = "crash_count";
    public static final String OBSERVER_KEY = "observer";
    public static final String ROLLBACK_KEY = "rollback";

    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    /**
     * The retry limit is a plain count, 10.
     */
    public static final int MAX_RETRY_COUNT = 10;

    public static final int MODE_NONE = 0;
    /**
     * MODE_ONE is derived from MODE_NONE, so it equals 1 and the modes run from 0 to 3.
     */
    public static final int MODE_ONE = MODE_NONE + 1;

}
