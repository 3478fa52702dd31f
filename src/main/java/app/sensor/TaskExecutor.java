/*
 * Process-wide holder of two executors: a priority-ordered thread pool for immediate tasks and a
 * scheduled pool for delayed ones. Both are sized from the CPU count found under /sys. Every
 * submit path catches and debug-logs failures instead of throwing. shutdown stops the priority
 * pool and clears the singleton, so the next getInstance builds fresh pools.
 */
package app.sensor;

import app.sensor.ErrorLogger;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class TaskExecutor {

    public static TaskExecutor instance;

    public ThreadPoolExecutor threadPool;

    public ScheduledExecutorService scheduledPool;

    /**
     * Read only by the constructor. With the unbounded queue used below, ThreadPoolExecutor never
     * grows past its core size, so this bound is not reached.
     */
    public static int maxPoolSize = Integer.MAX_VALUE;

    public static long keepAliveTime = 120;

    public static TaskExecutor getInstance() {
        synchronized (TaskExecutor.class) {
            if (instance == null)
                instance = new TaskExecutor();
        }
        return instance;
    }

    public TaskExecutor() {
        // Half the CPUs plus two, capped at 4: 2 CPUs give 3 threads, while 8 CPUs give 6, capped
        // to 4.
        int cpuCounts = cpuCount() / 2 + 2;
        if (cpuCounts > 4) {
            cpuCounts = 4;
        }

        threadPool = new ThreadPoolExecutor(
                cpuCounts,
                maxPoolSize,
                keepAliveTime, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>());
        threadPool.setThreadFactory(new PriorityThreadFactory(PriorityThreadFactory.DEFAULT_PRIORITY));

        // Scheduled tasks run in delay order on default threads; task priority plays no part here.
        scheduledPool = Executors.newScheduledThreadPool(cpuCounts);
    }

    public void execute(PoolTask task) {
        try {
            threadPool.execute(task);
        } catch (Throwable e) {
            ErrorLogger.printStackTrace(e);
        }
    }

    public void scheduleSeconds(PoolTask task, long delaySeconds) {
        try {
            scheduledPool.schedule(task, delaySeconds, TimeUnit.SECONDS);
        } catch (Throwable e) {
            ErrorLogger.printStackTrace(e);
        }
    }
    
    public void scheduleMillis(PoolTask task, long delayMills) {
        try {
            scheduledPool.schedule(task, delayMills, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            ErrorLogger.printStackTrace(e);
        }
    }

    public int getActiveCount() {
        return threadPool.getActiveCount();
    }

    public int cpuCount() {
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    // Pattern.matches needs the whole name to match, so only cpu0 to cpu9 count
                    // and the result is at most 10.
                    if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            });
            return files.length;

        } catch (Throwable e) {
            // Falls back to 2 on any failure, such as listFiles returning null.
            return 2;
        }
    }

    public void shutdown() {
        try {
            threadPool.shutdownNow();
            instance = null;
        } catch (Throwable e) {
            ErrorLogger.printStackTrace(e);
        }
    }

    /** Runs the task on the pool as soon as a thread is free. */
    public void submit(PoolTask task) {
        execute(task);
    }

    /** Runs the task on the scheduled pool after delayMillis milliseconds. */
    public void schedule(PoolTask task, long delayMillis) {
        scheduleMillis(task, delayMillis);
    }
}
