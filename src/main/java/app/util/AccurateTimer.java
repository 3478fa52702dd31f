/*
 * A periodic timer that measures elapsed time with SystemClock.elapsedRealtime and delivers ticks
 * on the main thread. start creates a single-thread scheduled executor that runs FetchTask every
 * interval milliseconds after a 50 ms delay. FetchTask calls fetchData on the executor thread and
 * posts a DeliverTask to the front of the main-looper queue, and DeliverTask calls onTick with the
 * elapsed time read at delivery. pause and resume freeze and continue the clock without stopping
 * ticks, and stop resets everything.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.async.NamedThreadFactory;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The timer base on the elapsedRealTime and use a internal handler to deliver
 * tick data.
 *
 * @param <T> the type of data you want fetch.
 */
public class AccurateTimer<T> {
    /**
     * millis
     */
    public long interval;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public ScheduledThreadPoolExecutor mExecutor;
    /**
     * Created once in the constructor and reused across start calls, so remove(tickTask) always
     * finds the scheduled instance.
     */
    public Runnable tickTask;
    /**
     * milliseconds accumulated before the current run.
     */
    public long accumulatedTime;
    /**
     * start time, used to measure duration.
     */
    public long mStartTime = 0;

    public AccurateTimer(long intervalInMillis) {
        interval = intervalInMillis;
        tickTask = new FetchTask(this);
    }

    private void createExecutor() {
        mExecutor = new ScheduledThreadPoolExecutor(1,
                new NamedThreadFactory("accurate-timer"));
        // Drop pending delayed tasks when shutdown.
        mExecutor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        // Stop periodic tasks when shutdown.
        mExecutor.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
    }

    /**
     * Fetch data before deliver to the handler's queue.
     * You can overwrite this to get data between two tick time.
     */
    public T fetchData(long timeNow) {
        return null;
    }


    public void onTick(long atTime, T data) {
    }

    /**
     * Get the real time ticks accumulated.
     *
     * @return elapsed time in milliseconds
     */
    public long elapsedTime() {
        // A start time of 0 marks a paused or stopped clock, so only the banked time is returned.
        // For example, start at 1000 and pause at 4000, which banks 3000. After resume at 10000, a
        // read at 12000 returns 2000 + 3000 = 5000.
        if (mStartTime == 0) {
            return accumulatedTime;
        }
        return SystemClock.elapsedRealtime() - mStartTime + accumulatedTime;
    }

    public boolean isAlive() {
        return mExecutor != null;
    }

    /**
     * Ticks keep arriving while paused, and only elapsedTime stops advancing. A second pause does
     * nothing because mStartTime is already 0.
     */
    public void pause() {
        if (mStartTime == 0) {
            return;
        }
        accumulatedTime += SystemClock.elapsedRealtime() - mStartTime;
        mStartTime = 0;
    }

    public void resume() {
        // Ignored while the clock is running, so it never discards time already counted.
        if (mStartTime == 0) {
            mStartTime = SystemClock.elapsedRealtime();
        }
    }

    public void start() {
        // Restarting first tears down the old executor and any pending deliveries. accumulatedTime
        // is kept, so only stop clears banked time.
        if (mExecutor != null) {
            mHandler.removeCallbacksAndMessages(null);
            mExecutor.remove(tickTask);
            mExecutor.shutdown();
        }
        createExecutor();
        mStartTime = SystemClock.elapsedRealtime();
        // interval must be positive, or scheduleAtFixedRate throws IllegalArgumentException.
        mExecutor.scheduleAtFixedRate(tickTask, 50, interval,
                TimeUnit.MILLISECONDS);
    }

    /**
     * stop the timer and reset it.
     */
    public void stop() {
        // The clock is cleared first, so elapsedTime reads 0 after stop and isAlive turns false
        // once mExecutor is nulled.
        accumulatedTime = mStartTime = 0;
        if (mExecutor != null) {
            mHandler.removeCallbacksAndMessages(null);
            mExecutor.remove(tickTask);
            mExecutor.shutdown();
            mExecutor = null;
        }
    }

}
