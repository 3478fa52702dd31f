/*
 * Runs a Runnable repeatedly on a Handler's looper by posting message 0 to itself and reposting it
 * after each run; mStopped gates starting, running and rescheduling.
 */
package app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TimerHandler extends Handler {
    public final long period;
    public boolean mStopped = true;
    public final Runnable task;

    public TimerHandler(long period, final Runnable task) {
        super();
        this.period = period;
        this.task = task;
    }

    public TimerHandler(Looper looper, long period, final Runnable task) {
        super(looper);
        this.period = period;
        this.task = task;
    }

    public void restart() {
        startWithDelay(period);
    }

    public void startWithDelay(long period) {
        // A start while already running is ignored, so repeated starts never queue a second chain
        // of messages. Here the period parameter sets only the first delay.
        if (!mStopped) {
            return;
        }
        mStopped = false;
        sendEmptyMessageDelayed(0, period);
    }

    @Override
    public void handleMessage(Message msg) {
        // A message dispatched after stop is dropped instead of running the task and rescheduling.
        if (mStopped) {
            return;
        }
        task.run();
        // The next run is posted after the task returns, so the gap between starts is the period
        // plus the task's own running time.
        sendEmptyMessageDelayed(0, period);
    }

    public boolean isRunning() {
        return !mStopped;
    }

    public void start() {
        if (!mStopped) {
            return;
        }
        mStopped = false;
        sendEmptyMessage(0);
    }

    public void stop() {
        mStopped = true;
        // Clearing pending message 0 stops the chain; mStopped also covers a message already being
        // dispatched.
        removeMessages(0);
    }
}
