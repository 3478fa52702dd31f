/*
 * Lets a click reach its listener only if more than MIN_INTERVAL milliseconds have passed since
 * the last accepted click. An instance built with global set compares against a time shared by all
 * instances; other instances compare against their own.
 */
package app.ui.widget;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

public class ClickThrottle {
    public static final long MIN_INTERVAL = 1000;

    /**
     * Written by every accepted click of every instance, global or not, but read only by instances
     * built with global set.
     */
    public static long lastClickTimeGlobal;

    public long lastClickTime;
    public boolean lastGlobal = false;

    public ClickThrottle(boolean global) {
        this.lastGlobal = global;
    }

    public ClickThrottle() {
        this(false);
    }

    // Drops clicks that come within MIN_INTERVAL of the previous accepted click.
    public void dispatchClick(View v, @NonNull View.OnClickListener listener) {
        final long lastClickTime = lastGlobal ? lastClickTimeGlobal : this.lastClickTime;
        // elapsedRealtime is monotonic, so clock changes have no effect; a gap of exactly 1000 ms
        // is still dropped.
        if (SystemClock.elapsedRealtime() - lastClickTime > MIN_INTERVAL) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            lastClickTimeGlobal = this.lastClickTime;
            listener.onClick(v);
        }
    }
}
