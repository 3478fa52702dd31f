/*
 * The executor-thread half of an AccurateTimer tick. It calls fetchData with the current elapsed
 * time, then posts a DeliverTask carrying the result to the timer's main-thread handler.
 */
package app.util;

public class FetchTask implements Runnable {
    public final AccurateTimer timer;

    public FetchTask(AccurateTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        Object data = timer.fetchData(timer.elapsedTime());
        //prior than other callback
        timer.mHandler.postAtFrontOfQueue(new DeliverTask(this, data));
    }
}
