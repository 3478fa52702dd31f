/*
 * Thread pool that times each task and reports tasks that are slow or costly to describe.
 * beforeExecute walks the task's reference graph to build a name and stores it with timing in a
 * per-thread TaskInfo. afterExecute, on the same worker thread, reads that TaskInfo back. Records
 * that pass the thresholds go to a separate single-threaded log executor, which hands them to a
 * logger or queues them until one is set.
 */
package app.emotion.thread;

import androidx.annotation.WorkerThread;

import app.helper.StringUtils2;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

/**
 * 记录线程池中执行耗时较长的任务
 */
public class LoggingThreadPool extends ThreadPoolExecutor {
    public static final String COST_LOG_KEY = "backgroundTasksCost";
    public static final String THREAD_POOL_KEY = "backgroundThreadPool";

    /**
     * Each worker thread sees only its own entry; beforeExecute sets it and afterExecute on the
     * same thread reads it, so the two must run as a pair.
     */
    public ThreadLocal<TaskInfo> mInfo = new ThreadLocal<>();
    public final Executor logExecutor;
    /**
     * Holds formatted records produced while no logger is set; BackgroundLogTask drains it later.
     */
    public final BlockingQueue<String> logQueue = new LinkedBlockingQueue<>();

    public volatile BackgroundLogger logger;

    public LoggingThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
        // A single log thread means BackgroundLogTask runs never overlap, so queue draining and
        // logging stay ordered.
        this.logExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("async-log-thread"));
    }

    public LoggingThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        this.logExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("async-log-thread"));
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        long now = System.currentTimeMillis();
        // findSourceCost measures only the reference walk; TaskInfo is created afterwards, so its
        // start time excludes that walk.
        final String source = describeReferences(r);

        final long findSourceCost = System.currentTimeMillis() - now;
        mInfo.set(new TaskInfo(source, t.getName(), findSourceCost));
        super.beforeExecute(t, r);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        TaskInfo info = mInfo.get();
        long duration = System.currentTimeMillis() - info.startTimestamp;
        // Thresholds are in milliseconds: a 12,000 ms task is logged, as is a 300 ms task whose
        // description took 250 ms; a 9,000 ms task with a 50 ms description is not.
        if (duration >= 10 * 1000 || info.findSourceCost >= 200) {
            logCost(info.source, info.threadName, (int)info.findSourceCost, (int) duration);
        }
    }

    public void logCost(final String name, final String threadName, int findSourceCost, int duration) {
        // Record formatting and delivery happen on the log thread rather than the worker thread.
        logExecutor.execute(new BackgroundLogTask(this, name, threadName, findSourceCost, duration));
    }

    public void setLogger(BackgroundLogger logger) {
        this.logger = logger;
    }

    public static BackgroundLogger getLogger(LoggingThreadPool pool) {
        return pool.logger;
    }

    public static BlockingQueue<String> getLogQueue(LoggingThreadPool pool) {
        return pool.logQueue;
    }

    /**
     * Produces a brace-wrapped text listing name, thread name, lookup cost and duration.
     */
    public static String formatCost(String name, String threadName, int findSourceCost, int duration) {
        return StringUtils2.concatToBuilder("{name:", name, ", threadName:", threadName, ", findSourceCost:")
                .append(findSourceCost).append(", duration: ").append(duration).append("}").toString();
    }

    public static String formatCostEntry(String name, String threadName, int findSourceCost, int duration) {
        return formatCost(name, threadName, findSourceCost, duration);
    }

    /**
     * 沿任务的引用链收集来源类名，从最内层开始拼接
     */
    @WorkerThread
    public static String describeReferences(Object root) {
        final StringBuilder description = new StringBuilder();
        final List<String> classnames = new ArrayList<>();
        Set<Integer> marked = new HashSet<>();
        Queue<Object> refers = new LinkedBlockingQueue<>();

        // Breadth-first walk from the task: only non-static fields whose value is a Runnable,
        // Callable, Observer, Observable, Consumer or Action are followed.
        refers.offer(root);

        while (!refers.isEmpty()) {
            root = refers.poll();
            // Visited objects are tracked by hashCode, so two distinct objects with equal hash
            // codes are treated as one and only the first is walked.
            marked.add(root.hashCode());
            Class clazz = root.getClass();
            final String className = clazz.getName();
            // Library wrapper classes from java.util and io.reactivex are walked through but left
            // out of the name.
            boolean skip = className.startsWith("java.util")
                    || className.startsWith("io.reactivex");

            if (!skip) {
                classnames.add(className);
            }

            List<Field> fields = collectRunnableFields(clazz, root);

            for (Field field : fields) {
                int modifier = field.getModifiers();
                if (Modifier.isStatic(modifier)) {
                    continue;
                }

                field.setAccessible(true);

                Object childObj;
                try {
                    childObj = field.get(root);
                    if (null == childObj) {
                        continue;
                    }

                    if (!marked.contains(childObj.hashCode())) {
                        marked.add(childObj.hashCode());
                        refers.offer(childObj);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Happens when every reached class is a java.util or io.reactivex class.
        if (classnames.isEmpty()) {
            return "Unknown";
        }

        // Names are appended from last found to first, so for a root io.reactivex wrapper holding
        // app.A, which holds app.B, the result is "app.B app.A " with a trailing space. Appending
        // stops once the text reaches 100 characters, so the last name is kept whole and the
        // result can exceed 100.
        for (int i = classnames.size() - 1; i >= 0; --i) {
            String classname = classnames.get(i);
            description.append(classname).append(' ');
            if (description.length() >= 100) {
                break;
            }
        }

        return description.toString();
    }


    /**
     * 收集类及其父类中持有可执行对象的字段
     */
    @WorkerThread
    public static List<Field> collectRunnableFields(Class<?> clazz, Object o) {
        final List<Field> res = new ArrayList<>();
        // Walks the class and each superclass up to Object, reading every declared field, static
        // ones included; the caller drops static fields afterwards. Null values fail every
        // instanceof test, so null fields are not returned.
        while (null != clazz) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    Object fieldValue = field.get(o);
                    if (fieldValue instanceof Runnable
                            || fieldValue instanceof Callable
                            || fieldValue instanceof Observer
                            || fieldValue instanceof Observable
                            || fieldValue instanceof Consumer
                            || fieldValue instanceof io.reactivex.functions.Action) {
                        res.add(field);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            clazz = clazz.getSuperclass();
        }

        return res;
    }
}
