package app.kit.logging.dispatch;

import com.kwai.logger.BaseConfigurator;
import com.kwai.logger.model.ObiwanConfig;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs the upload tasks the log server's config hands out, one per check interval: onConfig queues
 * them, each tick gives the next one to the task listeners. start() (re)arms the timer.
 */
public final class TimerManager {

    public interface TaskListener {
        void onTask(ObiwanConfig.Task task);
    }

    public static final class TimerManagerHolder {
        public static final TimerManager INSTANCE = new TimerManager();

        private TimerManagerHolder() {
        }
    }

    private final List<TaskListener> listeners = new CopyOnWriteArrayList<>();
    private final Queue<ObiwanConfig.Task> pending = new ArrayDeque<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "obiwan-timer");
        t.setDaemon(true);
        return t;
    });
    private ScheduledFuture<?> next;

    private TimerManager() {
    }

    public void addTaskListener(TaskListener listener) {
        listeners.add(listener);
    }

    /** Queues the tasks of a new config and arms the timer. */
    public void onConfig(List<ObiwanConfig.Task> tasks) {
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        synchronized (pending) {
            pending.addAll(tasks);
        }
        start();
    }

    /** Arms the timer: the next queued task runs after the check interval. */
    public synchronized void start() {
        if (next != null && !next.isDone()) {
            next.cancel(false);
        }
        long delay = Math.max(1, BaseConfigurator.getConfig().checkInterval);
        next = executor.schedule(this::tick, delay, TimeUnit.SECONDS);
    }

    private void tick() {
        ObiwanConfig.Task task;
        synchronized (pending) {
            task = pending.poll();
        }
        if (task == null) {
            return;
        }
        for (TaskListener listener : listeners) {
            listener.onTask(task);
        }
    }
}
