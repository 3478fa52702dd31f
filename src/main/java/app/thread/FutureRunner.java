/*
 * An RxJava consumer that ignores the item it receives and hands the stored RunnableFuture to
 * ThreadPool.execute, so each emission submits that same future again.
 */
package app.thread;

import io.reactivex.functions.Consumer;

import java.util.concurrent.RunnableFuture;

public final class FutureRunner implements Consumer
{
    @Override
    public void accept(Object object)
    {
        ThreadPool.execute(future);
    }

    private final RunnableFuture future;

    public FutureRunner(RunnableFuture futurerunnable)
    {
        future = futurerunnable;
    }
}
