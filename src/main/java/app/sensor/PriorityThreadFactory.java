/*
 * Creates named, non-daemon threads for a pool at a fixed priority. A static counter gives each
 * factory its own pool number in the name prefix. A per-factory counter numbers that factory's
 * threads, so names from one factory differ only in their trailing thread number.
 */
package app.sensor;

import app.helper.StringUtils2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {

    public static final int DEFAULT_PRIORITY = Thread.NORM_PRIORITY;
    public static final int MEDIUM_PRIORITY = Thread.MAX_PRIORITY;
    public static final int HIGH_PRIORITY = Thread.MAX_PRIORITY;

    public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public ThreadGroup group;
    public String namePrefix;
    public int priority;

    public PriorityThreadFactory() {
        this(DEFAULT_PRIORITY);
    }

    public PriorityThreadFactory(int newPriority) {
        SecurityManager s = System.getSecurityManager();
        this.group = (s != null?s.getThreadGroup():Thread.currentThread().getThreadGroup());
        // The prefix combines "dfp-", this factory's pool number and "-thread-"; getAndIncrement
        // keeps pool numbers unique even when factories are built on several threads.
        this.namePrefix = StringUtils2.newBuilderWith("dfp-").append(POOL_NUMBER.getAndIncrement()).append("-thread-").toString();
        this.priority = newPriority;
    }

    public Thread newThread(Runnable r) {
        // A stack size of 0 lets the platform choose.
        Thread t = new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        if(t.isDaemon()) {
            t.setDaemon(false);
        }
        // Both branches set this factory's priority, since DEFAULT_PRIORITY is NORM_PRIORITY,
        // which is 5.
        if(this.priority != 5) {
            t.setPriority(this.priority);
        } else {
            t.setPriority(DEFAULT_PRIORITY);
        }
        return t;
    }
}
