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

    // Hands each item to the consumer on the async pool; onEmpty runs instead when there is nothing to do.
    @SuppressLint("CheckResult")
    public static <T> void subscribeAll(T items[], Consumer<T> consumer, Runnable onFinished, Runnable onEmpty)
    {
        // A null array runs neither callback.
        if (items == null)
        {
            return;
        } else
        {
            // One single-item source per element, each moved to the async pool so the consumer
            // calls run in parallel.
            ArrayList sources = new ArrayList();
            int count = items.length;
            int i = 0;
            for (; i < count; i = i + 1)
            {
                T item = items[i];
                sources.add(Observable.just(item).observeOn(Schedulers.from(ThreadPool.asyncExecutor())).doOnNext(consumer));
            }

            // An empty array gives an empty list, so onEmpty runs instead of onFinished.
            subscribeMerged(sources, EmptyConsumer.INSTANCE, onFinished, onEmpty);
            return;
        }
    }

    // onFinished runs once all sources finished, with or without errors.
    @SuppressLint("CheckResult")
    public static <T> void subscribeMerged(List<Observable<T>> sources, Consumer<T> consumer, Runnable onFinished, Runnable onEmpty)
    {
        // With an empty list no source would ever complete, so the fallback is run directly.
        if (sources.size() > 0)
        {
            // mergeDelayError with concurrency equal to the list size subscribes to every source
            // at once and reports an error only after all finish; errors and completion both lead
            // to onFinished.
            Observable.mergeDelayError(sources, sources.size()).subscribe(consumer, new RunnableConsumer(onFinished), onFinished::run);
            return;
        } else
        {
            onEmpty.run();
            return;
        }
    }

}
