/*
 * Delivers one slow-task record to the pool's logger on the pool's single log thread. Until a
 * logger is set, records wait in the pool's queue; the first run with a logger present drains them
 * in arrival order before logging its own record.
 */
package app.emotion.thread;

public class BackgroundLogTask implements Runnable {
    public final String name;
    public final String threadName;
    public final int findSourceCost;
    public final int duration;
    public final LoggingThreadPool pool;

    public BackgroundLogTask(LoggingThreadPool pool, String name, String threadName, int findSourceCost, int duration) {
        this.pool = pool;
        this.name = name;
        this.threadName = threadName;
        this.findSourceCost = findSourceCost;
        this.duration = duration;
    }

    @Override
    public void run() {
        if (null == LoggingThreadPool.getLogger(pool)) {
            LoggingThreadPool.getLogQueue(pool).offer(LoggingThreadPool.formatCost(name, threadName, findSourceCost, duration));
        } else {
            // Draining before logging keeps entries in the order the records were produced.
            while (!LoggingThreadPool.getLogQueue(pool).isEmpty()) {
                LoggingThreadPool.getLogger(pool).log(LoggingThreadPool.COST_LOG_KEY, LoggingThreadPool.getLogQueue(pool).poll());
            }
            LoggingThreadPool.getLogger(pool).log(LoggingThreadPool.COST_LOG_KEY, LoggingThreadPool.formatCost(name, threadName, findSourceCost, duration));
        }
    }
}
