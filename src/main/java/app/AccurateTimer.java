package app;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.async.NamedThreadFactory;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Timer that posts ticks at a precise interval using a single-threaded
 * ScheduledThreadPoolExecutor, with a Handler used only to deliver the
 * loaded data back to the main thread via {@link #onTickData}.
 */
public class AccurateTimer<T> {

    public Handler mHandler;
    public ScheduledThreadPoolExecutor mExecutor;
    public Runnable tickTask;
    public long accumulatedTime;
    public long mStartTime;
    public long intervalMs;

    public AccurateTimer(long intervalMs) {
        mHandler = new Handler(Looper.getMainLooper());
        tickTask = new TimerTick(this);
        // 0 means "not running"; getElapsedTime then returns only the accumulated time.
        mStartTime = 0;
        this.intervalMs = intervalMs;
    }

    private void createExecutor() {
        mExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("accurate-timer"));
        // With both policies false, a shut-down executor drops queued and periodic ticks, so a
        // replaced executor stops firing.
        mExecutor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        mExecutor.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
    }

    public long getElapsedTime() {
        // Elapsed equals banked time plus the current run: accumulated 3000, started 2000 ms ago
        // gives 5000.
        return mStartTime == 0
                ? accumulatedTime
                : SystemClock.elapsedRealtime() - mStartTime + accumulatedTime;
    }

    public boolean isAlive() {
        return mExecutor != null;
    }

    public void pause() {
        // Calling while paused (start 0) would add the whole uptime clock; call only while
        // running.
        accumulatedTime += SystemClock.elapsedRealtime() - mStartTime;
        mStartTime = 0;
    }

    public void resume() {
        if (mStartTime == 0) {
            mStartTime = SystemClock.elapsedRealtime();
        }
    }

    public void start() {
        if (mExecutor != null) {
            // Drops pending data deliveries from the old executor before replacing it.
            mHandler.removeCallbacksAndMessages(null);
            mExecutor.remove(tickTask);
            mExecutor.shutdown();
        }
        createExecutor();
        // Elapsed time restarts from now but accumulatedTime is kept.
        mStartTime = SystemClock.elapsedRealtime();
        // The first tick comes after 50 ms, then every intervalMs.
        mExecutor.scheduleAtFixedRate(tickTask, 50L, intervalMs, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        // Unlike pause, this discards banked time.
        accumulatedTime = 0;
        mStartTime = 0;
        if (mExecutor != null) {
            mHandler.removeCallbacksAndMessages(null);
            mExecutor.remove(tickTask);
            mExecutor.shutdown();
            mExecutor = null;
        }
    }

    /** Called on the main thread with the elapsed time and the loaded data. */
    public void onTickData(long elapsedTime, T data) {
        // default no-op
    }

    /** Called on a background thread to load data for the current tick. */
    public T loadData(long elapsedTime) {
        // Runs on the timer thread; the result goes to onTickData on the main thread.
        return null;
    }
}
