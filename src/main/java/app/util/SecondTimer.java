/*
 * An AccurateTimer that routes each tick to onSecond and drops the fetched data. The interval is
 * passed through unchanged.
 */
package app.util;

public class SecondTimer extends AccurateTimer {

    public SecondTimer(long interval) {
        super(interval);
    }

    @Override
    public void onTick(long atTime, Object data) {
        onSecond(atTime);
    }

    public void onSecond(long atTime) {
    }
}
