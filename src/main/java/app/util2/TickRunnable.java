/*
 * The tick body of RepeatTimer. It reposts itself on the timer's handler using the current
 * interval, then notifies the listener if one is set. A changed interval therefore applies from
 * the next repost.
 */
package app.util2;

public class TickRunnable implements Runnable {

    public final RepeatTimer timer;

    public TickRunnable(RepeatTimer timer) {this.timer = timer;}

    @Override
    public void run() {
        // 先安排下一次执行，再通知监听者
        RepeatTimer.getHandler(timer).postDelayed(RepeatTimer.getTickRunnable(timer), (long) (RepeatTimer.getInterval(timer) * 1000));
        // The listener is read again on each tick. With a null listener the timer keeps running
        // without notifying anyone.
        if (RepeatTimer.getListener(timer) != null) {
            RepeatTimer.getListener(timer).onTick(timer);
        }
    }
}
