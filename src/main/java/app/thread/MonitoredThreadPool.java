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

/**
 * Thread pool that can time each task and report slow ones to ThreadPool.
 */
public class MonitoredThreadPool extends ThreadPoolExecutor
{

    public MonitoredThreadPool(int i, int j, long l, TimeUnit timeunit, BlockingQueue<Runnable> blockingqueue, ThreadFactory threadfactory)
    {
        super(i, j, l, timeunit, blockingqueue, threadfactory);
        mInfo = new ThreadLocal();
        fastMode = false;
    }

    public MonitoredThreadPool(int i, int j, long l, TimeUnit timeunit, BlockingQueue<Runnable> blockingqueue, ThreadFactory threadfactory, RejectedExecutionHandler rejectedexecutionhandler)
    {
        super(i, j, l, timeunit, blockingqueue, threadfactory, rejectedexecutionhandler);
        mInfo = new ThreadLocal();
        fastMode = false;
    }

    // Follows the task and callback fields reachable from obj and lists the class names found, deepest first.
    @WorkerThread
    public static String describeObjectGraph(Object obj)
    {
        // Breadth-first walk over the fields holding tasks or callbacks.
        StringBuilder stringbuilder = new StringBuilder();
        ArrayList arraylist = new ArrayList();
        HashSet hashset = new HashSet();
        Object obj1 = new LinkedBlockingQueue();
        ((Queue) (obj1)).offer(obj);
        do
        {
            if (((Queue) (obj1)).isEmpty())
            {
                break;
            }
            Object obj2 = ((Queue) (obj1)).poll();
            // Visited objects are keyed by hashCode, so distinct objects with equal hashes are
            // visited only once and cycles end the walk.
            hashset.add(Integer.valueOf(obj2.hashCode()));
            obj = obj2.getClass().getName();
            // Library wrapper classes are skipped so the list shows only app classes.
            if (!((String) (obj)).startsWith("java.util") && !((String) (obj)).startsWith("io.reactivex"))
            {
                arraylist.add(obj);
            }
            Iterator iterator = findRunnableFields(obj2.getClass(), obj2).iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                Field field = (Field)iterator.next();
                // Static fields are shared by all instances and are not part of this task's graph.
                if (!Modifier.isStatic(field.getModifiers()))
                {
                    field.setAccessible(true);
                    try
                    {
                        Object obj3 = field.get(obj2);
                        if (obj3 != null && !hashset.contains(Integer.valueOf(obj3.hashCode())))
                        {
                            hashset.add(Integer.valueOf(obj3.hashCode()));
                            ((Queue) (obj1)).offer(obj3);
                        }
                    }
                    catch (IllegalAccessException illegalaccessexception)
                    {
                        illegalaccessexception.printStackTrace();
                    }
                }
            } while (true);
        } while (true);
        // Returns "Unknown" when every class found belongs to the skipped packages.
        if (arraylist.isEmpty())
        {
            return "Unknown";
        }
        // Walks the list backwards so the innermost class comes first.
        int i = arraylist.size() - 1;
        while (i >= 0) 
        {
            stringbuilder.append((String)arraylist.get(i)).append(' ');
            // Output stops once it reaches 100 characters; the last name added may push it past
            // that.
            if (stringbuilder.length() >= 100)
            {
                return stringbuilder.toString();
            }
            i--;
        }
        return stringbuilder.toString();
    }

    // Collects the fields of the class and its superclasses that currently hold a task or callback.
    @WorkerThread
    public static List<Field> findRunnableFields(Class<?> class1, Object obj)
    {
        ArrayList arraylist = new ArrayList();
        do
        {
            // Stops after Object, whose superclass is null.
            if (class1 == null)
            {
                break;
            }
            Field afield[] = class1.getDeclaredFields();
            int j = afield.length;
            for (int i = 0; i < j; i++)
            {
                Field field = afield[i];
                try
                {
                    // Fields are read from the current value, so a null field is never collected.
                    field.setAccessible(true);
                    Object obj1 = field.get(obj);
                    if (obj1 instanceof Runnable || (obj1 instanceof Callable) || (obj1 instanceof Observer) || (obj1 instanceof Observable) || (obj1 instanceof Consumer) || (obj1 instanceof Action))
                    {
                        arraylist.add(field);
                    }
                }
                catch (IllegalAccessException illegalaccessexception)
                {
                    illegalaccessexception.printStackTrace();
                }
            }

            class1 = class1.getSuperclass();
        } while (true);
        return arraylist;
    }

    // Reports tasks that ran past the threshold or whose description took 200 ms or more.
    @Override
    public void afterExecute(Runnable runnable, Throwable throwable)
    {
        super.afterExecute(runnable, throwable);
        // Monitoring can be switched off between beforeExecute and afterExecute, so this is
        // checked again.
        if (!ThreadPool.sMonitorEnabled)
        {
            return;
        }
        // Null when monitoring was off during beforeExecute on this thread.
        TaskInfo taskinfo = mInfo.get();
        if (taskinfo == null)
        {
            return;
        }
        // Elapsed time from TaskInfo creation, so it excludes the time spent describing the task.
        long l = System.currentTimeMillis() - taskinfo.startTimestamp;
        // Limit is 500 ms in fast mode and 5000 ms otherwise; a description that took 200 ms or
        // more is reported on its own.
        if (l >= (fastMode ? 500L : 5000L) || taskinfo.waitTime >= 200L)
        {
            // Both times are cast to int for reporting.
            ThreadPool.get().reportSlowTask(taskinfo.source, taskinfo.threadName, (int)taskinfo.waitTime, (int)l);
        }
    }

    @Override
    public void beforeExecute(Thread thread, Runnable runnable)
    {
        if (ThreadPool.sMonitorEnabled)
        {
            // Measures how long describeObjectGraph takes; the TaskInfo keeps this as waitTime.
            long l = System.currentTimeMillis();
            String s = describeObjectGraph(runnable);
            // The TaskInfo stays on this worker thread until the next task replaces it.
            mInfo.set(new TaskInfo(s, thread.getName(), System.currentTimeMillis() - l));
        }
        super.beforeExecute(thread, runnable);
    }

    /**
     * Lowers the slow-task limit from 5000 ms to 500 ms.
     */
    public void setFastMode(boolean flag)
    {
        fastMode = flag;
    }

    public ThreadLocal<TaskInfo> mInfo;
    public boolean fastMode;
}
