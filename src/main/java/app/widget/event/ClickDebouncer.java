package app.widget.event;

import android.os.SystemClock;
import android.view.View;

import java.util.function.Consumer;

/**
 * Lets through one click at a time: a click within MIN_INTERVAL_MS of the last one let through is
 * dropped (app-wide when stopPropagation is set, so a quick tap on another button is dropped too).
 */
public class ClickDebouncer {
    public static final long MIN_INTERVAL_MS = 500;
    private static long lastGlobalClick;

    public final boolean stopPropagation;
    public long lastClick;

    public ClickDebouncer(boolean stopPropagation) {
        this.stopPropagation = stopPropagation;
    }

    public void handleClick(View view, Consumer<View> action) {
        long now = SystemClock.elapsedRealtime();
        long last = stopPropagation ? lastGlobalClick : lastClick;
        if (last != 0 && now - last < MIN_INTERVAL_MS) {
            return;
        }
        lastClick = now;
        if (stopPropagation) {
            lastGlobalClick = now;
        }
        action.accept(view);
    }
}
