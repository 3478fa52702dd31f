/*
 * Creates pool threads named poolName-N-M, where N counts factories created in the process and M
 * counts threads from this factory. Each thread runs its task through a wrapper that first lowers
 * the Android thread priority to background, while the Java daemon flag and priority are reset to
 * defaults.
 */
package app.emotion.thread;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Use named thread when create thread.
 *
 */
public class NamedThreadFactory implements ThreadFactory {

    public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    public final ThreadGroup group;
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;

    public NamedThreadFactory(String poolName) {
        SecurityManager s = System.getSecurityManager();
        group = (s != null) ? s.getThreadGroup()
                : Thread.currentThread().getThreadGroup();
        // The first factory created with "async-log-thread" gives names async-log-thread-1-1,
        // async-log-thread-1-2 and so on.
        namePrefix = poolName + "-" + POOL_NUMBER.getAndIncrement() + "-";
    }

    class PriorityRunnable implements Runnable {

        public final Runnable runnable;
        public final int priority;

        public PriorityRunnable(Runnable runnable, int priority) {
            this.runnable = runnable;
            this.priority = priority;
        }

        @Override
        public void run() {
            Process.setThreadPriority(priority);

            if (runnable != null) {
                runnable.run();
            }
        }
    }

    @Override
    public Thread newThread(Runnable runnable) {

        Runnable r = new PriorityRunnable(runnable, Process.THREAD_PRIORITY_BACKGROUND);

        // A stack size of 0 leaves the stack size to the platform default.
        Thread t = new Thread(group, r,
                namePrefix + threadNumber.getAndIncrement(),
                0);
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        // Java priority is set to normal; the effective Android priority comes from
        // PriorityRunnable, which runs on the new thread itself.
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }
}
