/*
 * Dialog click listener that drops clicks arriving within one second of the last accepted click
 * and passes the rest to onThrottledClick.
 */
package app.widget.event;

import android.content.DialogInterface;
import android.os.SystemClock;

import com.velbeno.utility.Log;

public abstract class ThrottledDialogClickListener implements DialogInterface.OnClickListener {
    public static final long MIN_CLICK_INTERVAL_MS = 1000L;
    /**
     * Starts at 0, so the first click passes once more than 1000 ms have elapsed since boot.
     */
    public long lastClickTime;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Log.d("click", "cur:" + SystemClock.elapsedRealtime() + " pre:" + lastClickTime);
        // Strictly greater: if a click was accepted at 5000, a click at 5800 or 6000 is dropped
        // and one at 6001 passes. Dropped clicks do not move the timestamp.
        if (SystemClock.elapsedRealtime() - lastClickTime > MIN_CLICK_INTERVAL_MS) {
            // Recorded before the subclass runs, so a repeat click during that work is also
            // measured from this moment.
            lastClickTime = SystemClock.elapsedRealtime();
            onThrottledClick(dialog, which);
        }
    }

    public abstract void onThrottledClick(DialogInterface dialog, int which);
}
