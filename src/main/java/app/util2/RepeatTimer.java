/*
 * A repeating timer on an Android Handler. startTimer posts a TickRunnable after the interval in
 * seconds. Each tick reposts itself before calling the listener, and this repeats until stopTimer
 * removes the pending callback. The static getters let TickRunnable read the timer's handler,
 * runnable, interval and listener.
 */
package app.util2;

import android.os.Handler;

public class RepeatTimer {
    /**
     * new Handler() binds to the constructing thread's Looper, so the timer must be created on a
     * thread that has one, and ticks run on that thread.
     */
    public Handler handler = new Handler();
    public Runnable runnable = null;
    public TickListener listener = null;
    public float interval = 1f;
    public boolean running = false;

    public RepeatTimer(TickListener listener) {
        this.listener = listener;
        this.interval = 1f;
        this.runnable = new TickRunnable(this);
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * interval is in seconds; for example, 0.5 gives a 500 ms delay. The first tick comes after
     * one interval, not immediately.
     */
    public void startTimer(float interval) {
        this.interval = interval;
        this.handler.postDelayed(runnable, (long) (this.interval * 1000));
        running = true;
    }

    /**
     * TickRunnable reposts before notifying, so calling stopTimer from onTick still cancels the
     * next tick.
     */
    public void stopTimer() {
        if (!running) {
            return;
        }
        this.handler.removeCallbacks(runnable);
        running = false;
    }

    public static Runnable getTickRunnable(RepeatTimer timer) {
        return timer.runnable;
    }

    public static float getInterval(RepeatTimer timer) {
        return timer.interval;
    }

    public static Handler getHandler(RepeatTimer timer) {
        return timer.handler;
    }

    public static TickListener getListener(RepeatTimer timer) {
        return timer.listener;
    }


    public interface TickListener {
        void onTick(RepeatTimer caller);
    }

}
