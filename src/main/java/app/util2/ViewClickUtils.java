package app.util2;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listeners that ignore a second click coming sooner than an interval after the last one
 * taken, so a double tap does not open a screen or send a request twice.
 */
public final class ViewClickUtils {

    /** Shortest time between two clicks that are both taken, in ms. */
    public static final long DEFAULT_INTERVAL = 500L;

    private ViewClickUtils() {
    }

    public static void setClickListener(View view, long intervalMs, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(listener == null ? null : new ThrottledClickListener(intervalMs, listener));
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        setClickListener(view, DEFAULT_INTERVAL, listener);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        setClickListener(view, DEFAULT_INTERVAL, listener);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        setClickListener(view, DEFAULT_INTERVAL, listener);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        setClickListener(view, DEFAULT_INTERVAL, listener);
    }

    public static void setClick(View view, View.OnClickListener listener) {
        setClickListener(view, DEFAULT_INTERVAL, listener);
    }

    public static void onViewClick(View view, View.OnClickListener listener) {
        setClickListener(view, DEFAULT_INTERVAL, listener);
    }

    public static void setOnViewClickListener(View view, View.OnClickListener listener) {
        setClickListener(view, DEFAULT_INTERVAL, listener);
    }

    public static void setThrottledClickListener(View view, View.OnClickListener listener) {
        setClickListener(view, DEFAULT_INTERVAL, listener);
    }

    public static void onClick(View view, long intervalMs, View.OnClickListener listener) {
        setClickListener(view, intervalMs, listener);
    }

    public static void setClickListenerWithInterval(View view, long intervalMs, View.OnClickListener listener) {
        setClickListener(view, intervalMs, listener);
    }

    public static void setDebouncedClick(View view, long intervalMs, View.OnClickListener listener) {
        setClickListener(view, intervalMs, listener);
    }

    /** Long clicks are not throttled. */
    public static void setOnLongClick(View view, View.OnLongClickListener listener) {
        if (view != null) {
            view.setOnLongClickListener(listener);
        }
    }

    static final class ThrottledClickListener implements View.OnClickListener {
        private final long mIntervalMs;
        private final View.OnClickListener mListener;
        private long mLastClickAt = -1;

        ThrottledClickListener(long intervalMs, View.OnClickListener listener) {
            mIntervalMs = intervalMs;
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            if (mLastClickAt >= 0 && now - mLastClickAt < mIntervalMs) {
                return;
            }
            mLastClickAt = now;
            mListener.onClick(v);
        }
    }
}
