package app.common.record.widget.drawable;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Counts the elapsed time of one recorded segment on the given handler: ticks every TICK_MS with the
 * elapsed milliseconds, and ends by itself (onFinished) when the time limit is reached. A negative
 * limit means no limit. stop() ends it early (onStop).
 */
public class AudioTimer {
    public static final long TICK_MS = 100L;

    public interface TimerListener {
        void onTick(long duration);

        void onStop();

        void onFinished();
    }

    public final Handler handler;
    public final TimerListener listener;
    public long timeLimit = -1;
    public long startTime;
    public long elapsed;
    public boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            elapsed = SystemClock.elapsedRealtime() - startTime;
            if (timeLimit >= 0 && elapsed >= timeLimit) {
                elapsed = timeLimit;
                running = false;
                listener.onTick(elapsed);
                listener.onFinished();
                return;
            }
            listener.onTick(elapsed);
            handler.postDelayed(this, TICK_MS);
        }
    };

    public AudioTimer(Handler handler, TimerListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public void setTimeLimit(long limitMs) {
        this.timeLimit = limitMs;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.elapsedRealtime();
        elapsed = 0;
        handler.post(tick);
    }

    /** Ends the count early; the listener gets onStop. */
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(tick);
        elapsed = SystemClock.elapsedRealtime() - startTime;
        if (timeLimit >= 0 && elapsed > timeLimit) {
            elapsed = timeLimit;
        }
        listener.onStop();
    }

    public boolean isRunning() {
        return running;
    }

    /** Elapsed ms of the current (or last) run. */
    public long getCurrentElapsed() {
        if (running) {
            long now = SystemClock.elapsedRealtime() - startTime;
            return timeLimit >= 0 ? Math.min(now, timeLimit) : now;
        }
        return elapsed;
    }
}
