/*
 * ThreadFactory that gives each thread a prefix plus a running number, puts it in one thread
 * group, makes it non-daemon at normal Java priority, and drops it to Android background priority
 * as its first action. The prefix is fixed per factory from the name and a process-wide pool
 * counter.
 */
package i.t.c.a.thread;

import android.os.Process;

import app.helper.StringUtils2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    /**
     * Shared by all factories: the first factory built gets 1, the next 2, so two factories with
     * one name still get different prefixes.
     */
    public final static AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;
    public final ThreadGroup group;

    public NamedThreadFactory(String name) {
        SecurityManager s = System.getSecurityManager();
        group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        namePrefix = StringUtils2.builderOfPair(name, "-").append(POOL_NUMBER.getAndIncrement()).append("-").toString();
    }

    @Override
    public Thread newThread(Runnable r) {
        // A null task becomes an EmptyRunnable, so PriorityRunnable.run never calls run on null.
        Runnable not_null = (r == null ? new EmptyRunnable(this) : r);
        PriorityRunnable priorityRunnable = new PriorityRunnable(not_null, Process.THREAD_PRIORITY_BACKGROUND);
        Thread t = new Thread(group, priorityRunnable, namePrefix + threadNumber.getAndIncrement(), 0);
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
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
            // Process.setThreadPriority acts on the calling thread, so it must run here inside the
            // new thread rather than in newThread.
            Process.setThreadPriority(priority);
            runnable.run();
        }
    }
}
