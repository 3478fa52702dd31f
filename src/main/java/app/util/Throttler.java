/*
 * Lets an action run at most once per interval, measured in milliseconds of wall-clock time.
 */
package app.util;

import androidx.annotation.NonNull;

/**
 * Helper class that limits the number of calls to one per interval.
 */
public class Throttler {

    public long lastTime;
    public long interval = 500;

    public Throttler() {
    }

    public Throttler(long interval) {
        this.interval = interval;
    }

    public boolean isThrottled() {
        long now = System.currentTimeMillis();
        // lastTime starts at 0, so the first call passes.
        if (now - lastTime < interval) {
            return true;
        }

        // Only passing calls move the window: with interval 500 and a pass at 1000, a call at 1400
        // is blocked and one at 1500 passes.
        lastTime = now;
        return false;
    }

    public void run(@NonNull Runnable runnable) {
        if (isThrottled()) {
            return;
        }
        runnable.run();
    }

}
