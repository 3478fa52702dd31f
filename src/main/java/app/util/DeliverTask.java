/*
 * The main-thread half of an AccurateTimer tick. It hands the data fetched on the timer thread to
 * onTick, along with the elapsed time read at delivery.
 */
package app.util;

public class DeliverTask implements Runnable {

    public final FetchTask fetchTask;
    public final Object data;

    public DeliverTask(FetchTask fetchTask, Object data) {
        this.fetchTask = fetchTask;
        this.data = data;
    }

    @Override
    public void run() {
        fetchTask.timer.onTick(fetchTask.timer.elapsedTime(), data);
    }
}
