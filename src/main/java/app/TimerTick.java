/*
 * Runs on the timer's executor thread: reads the elapsed time, passes it to loadData, and posts
 * the result ahead of other main-thread messages for onTickData.
 */
package app;

/**
 * Runnable submitted to the timer's ScheduledThreadPoolExecutor on each tick.
 */
public class TimerTick implements Runnable {

    public final AccurateTimer timer;

    public TimerTick(AccurateTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        try {
            long elapsed = timer.getElapsedTime();
            Object data = timer.loadData(elapsed);
            timer.mHandler.postAtFrontOfQueue(new DataDispatchTask(this, data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
