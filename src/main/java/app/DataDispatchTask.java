package app;

/**
 * Runnable posted at the front of the main-thread queue to deliver loaded data
 * to {@link AccurateTimer#onTickData(long, Object)} on the UI thread.
 */
public class DataDispatchTask implements Runnable {

    public final Object data;
    public final TimerTick timerTick;

    public DataDispatchTask(TimerTick tick, Object data) {
        this.timerTick = tick;
        this.data = data;
    }

    @Override
    public void run() {
        AccurateTimer timer = timerTick.timer;
        timer.onTickData(timer.getElapsedTime(), data);
    }
}
