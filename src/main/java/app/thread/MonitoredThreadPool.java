/*
 * A ThreadPoolExecutor that times each task and reports slow ones while ThreadPool.sMonitorEnabled
 * is set. Before a task runs, beforeExecute walks the task's object graph by reflection to name
 * it. It stores that name, the thread name and the time the walk took in a per-thread TaskInfo.
 * afterExecute, on the same worker thread, reads that TaskInfo back and passes it to
 * ThreadPool.get().reportSlowTask when the run was long or the description was slow. fastMode
 * lowers the run-time threshold from 5000 ms to 500 ms.
 */
package app.thread;

import androidx.annotation.WorkerThread;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;
import io.reactivex.functions.Action;

public class MonitoredThreadPool extends ThreadPoolExecutor
{

    public MonitoredThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory)
    {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        // Thread-local, so beforeExecute and afterExecute, both called on the worker running the
        // task, share one TaskInfo without touching other workers' tasks.
        mInfo = new ThreadLocal();
        fastMode = false;
    }

    public MonitoredThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler)
    {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
        mInfo = new ThreadLocal();
        fastMode = false;
    }

    // Follows the task and callback fields reachable from obj and lists the class names found, deepest first.
    @WorkerThread
    public static String describeObjectGraph(Object obj)
    {
        StringBuilder builder = new StringBuilder();
        ArrayList classNames = new ArrayList();
        HashSet visitedHashes = new HashSet();
        // A FIFO queue makes this a breadth-first walk: obj first, then the task fields found in
        // it, then their fields, and so on.
        Object queue = new LinkedBlockingQueue();
        ((Queue) (queue)).offer(obj);
        do
        {
            if (((Queue) (queue)).isEmpty())
            {
                break;
            }
            Object current = ((Queue) (queue)).poll();
            // Objects are tracked by hashCode rather than identity, which stops cycles; two
            // distinct objects with equal hash codes count as one, and only the first is followed.
            visitedHashes.add(Integer.valueOf(current.hashCode()));
            obj = current.getClass().getName();
            // Classes from java.util and io.reactivex are still traversed, but their names are
            // left out of the list.
            if (!((String) (obj)).startsWith("java.util") && !((String) (obj)).startsWith("io.reactivex"))
            {
                classNames.add(obj);
            }
            Iterator iterator = findRunnableFields(current.getClass(), current).iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                Field field = (Field)iterator.next();
                // Static fields are skipped, so only per-instance links are followed.
                if (!Modifier.isStatic(field.getModifiers()))
                {
                    field.setAccessible(true);
                    try
                    {
                        Object value = field.get(current);
                        if (value != null && !visitedHashes.contains(Integer.valueOf(value.hashCode())))
                        {
                            visitedHashes.add(Integer.valueOf(value.hashCode()));
                            ((Queue) (queue)).offer(value);
                        }
                    }
                    catch (IllegalAccessException e)
                    {
                        e.printStackTrace();
                    }
                }
            } while (true);
        } while (true);
        if (classNames.isEmpty())
        {
            // Returned when every class reached came from java.util or io.reactivex.
            return "Unknown";
        }
        // Walking backwards puts the last-found classes first; for example, [Outer, Inner] gives
        // "Inner Outer ".
        int i = classNames.size() - 1;
        while (i >= 0) 
        {
            builder.append((String)classNames.get(i)).append(' ');
            // The check runs after each append, so the text can pass 100 characters by up to the
            // length of the last name.
            if (builder.length() >= 100)
            {
                return builder.toString();
            }
            i--;
        }
        return builder.toString();
    }

    // Collects the fields of the class and its superclasses that currently hold a task or callback.
    @WorkerThread
    public static List<Field> findRunnableFields(Class<?> clazz, Object instance)
    {
        ArrayList result = new ArrayList();
        do
        {
            // The climb ends once getSuperclass returns null above Object.
            if (clazz == null)
            {
                break;
            }
            Field declaredFields[] = clazz.getDeclaredFields();
            int fieldCount = declaredFields.length;
            for (int i = 0; i < fieldCount; i++)
            {
                Field field = declaredFields[i];
                try
                {
                    // setAccessible lets private fields be read; an access failure is printed and
                    // that field is skipped.
                    field.setAccessible(true);
                    Object value = field.get(instance);
                    // A field matches by the runtime type of its current value, not its declared
                    // type, so a field that is null now is not returned.
                    if (value instanceof Runnable || (value instanceof Callable) || (value instanceof Observer) || (value instanceof Observable) || (value instanceof Consumer) || (value instanceof Action))
                    {
                        result.add(field);
                    }
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
            }

            clazz = clazz.getSuperclass();
        } while (true);
        return result;
    }

    // Reports tasks that ran past the threshold or whose description took 200 ms or more.
    @Override
    public void afterExecute(Runnable runnable, Throwable throwable)
    {
        super.afterExecute(runnable, throwable);
        if (!ThreadPool.sMonitorEnabled)
        {
            return;
        }
        TaskInfo taskInfo = mInfo.get();
        // A null here means no TaskInfo has been stored on this thread.
        if (taskInfo == null)
        {
            return;
        }
        // startTimestamp is taken when the TaskInfo is built, after the description is done, so
        // elapsedMs excludes the description time.
        long elapsedMs = System.currentTimeMillis() - taskInfo.startTimestamp;
        // Example with fastMode off: a 3000 ms run with a 250 ms description is reported because
        // waitTime reaches 200, while a 4000 ms run with a 50 ms description is not.
        if (elapsedMs >= (fastMode ? 500L : 5000L) || taskInfo.waitTime >= 200L)
        {
            ThreadPool.get().reportSlowTask(taskInfo.source, taskInfo.threadName, (int)taskInfo.waitTime, (int)elapsedMs);
        }
    }

    @Override
    public void beforeExecute(Thread thread, Runnable runnable)
    {
        if (ThreadPool.sMonitorEnabled)
        {
            // The time spent describing the task is stored as waitTime.
            long startMs = System.currentTimeMillis();
            String description = describeObjectGraph(runnable);
            mInfo.set(new TaskInfo(description, thread.getName(), System.currentTimeMillis() - startMs));
        }
        super.beforeExecute(thread, runnable);
    }

    /**
     * This affects the threshold used by every later afterExecute, across all workers.
     */
    public void setFastMode(boolean flag)
    {
        fastMode = flag;
    }

    public ThreadLocal<TaskInfo> mInfo;
    public boolean fastMode;
}
