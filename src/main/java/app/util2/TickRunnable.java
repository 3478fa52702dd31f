package app.util2;

public class TickRunnable implements Runnable {

    public final RepeatTimer timer;

    public TickRunnable(RepeatTimer timer) {this.timer = timer;}

    @Override
    public void run() {
        RepeatTimer self = timer;
        // 先安排下一次执行，再通知监听者
        RepeatTimer.getHandler(self).postDelayed(RepeatTimer.getTickRunnable(self), (long) (RepeatTimer.getInterval(self) * 1000));
        if (RepeatTimer.getListener(self) != null) {
            RepeatTimer.getListener(self).onTick(self);
        }
    }
}
