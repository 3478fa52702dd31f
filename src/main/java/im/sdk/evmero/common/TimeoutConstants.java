package im.sdk.evmero.common;

/**
 * Intervals of the analytics upload loop.
 */
public final class TimeoutConstants {

    /** Time between two flush requests of queued events, in milliseconds. */
    public static final int TIMEOUT = 10 * 1000;

    private TimeoutConstants() {
    }
}
