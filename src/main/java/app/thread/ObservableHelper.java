package app.thread;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ObservableHelper
{

    public ObservableHelper()
    {
    }

    public static void ignore(Object obj)
        throws Exception
    {
    }

    /**
     * The throwable is dropped; only the runnable runs.
     */
    public static void runIgnoringError(Runnable runnable, Throwable throwable)
        throws Exception
    {
        runnable.run();
    }

    // Hands each item to the consumer on the async pool; runnable1 runs instead when there is nothing to do.
    @SuppressLint("CheckResult")
    public static <T> void subscribeAll(T aobj[], Consumer<T> consumer, Runnable runnable, Runnable runnable1)
    {
        // A null array runs neither callback.
        if (aobj == null)
        {
            return;
        } else
        {
            // One single-item source per element, each moved to the async pool so the consumer
            // calls run in parallel.
            ArrayList arraylist = new ArrayList();
            int j = aobj.length;
            int i = 0;
            for (; i < j; i = i + 1)
            {
                T obj = aobj[i];
                arraylist.add(Observable.just(obj).observeOn(Schedulers.from(ThreadPool.asyncExecutor())).doOnNext(consumer));
            }

            // An empty array gives an empty list, so runnable1 runs instead of runnable.
            subscribeMerged(arraylist, EmptyConsumer.INSTANCE, runnable, runnable1);
            return;
        }
    }

    // runnable runs once all sources finished, with or without errors.
    @SuppressLint("CheckResult")
    public static <T> void subscribeMerged(List<Observable<T>> list, Consumer<T> consumer, Runnable runnable, Runnable runnable1)
    {
        // With an empty list no source would ever complete, so the fallback is run directly.
        if (list.size() > 0)
        {
            // mergeDelayError with concurrency equal to the list size subscribes to every source
            // at once and reports an error only after all finish; errors and completion both lead
            // to runnable.
            Observable.mergeDelayError(list, list.size()).subscribe(consumer, new RunnableConsumer(runnable), runnable::run);
            return;
        } else
        {
            runnable1.run();
            return;
        }
    }

}
