/*
 * An error consumer that ignores the Throwable and runs the stored Runnable, so one Runnable can
 * serve as an RxJava error callback.
 */
package app.thread;

import io.reactivex.functions.Consumer;

public final class RunnableConsumer
    implements Consumer<Throwable>
{

    @Override
    public void accept(Throwable throwable)
    {
        runnable.run();
    }

    private final Runnable runnable;

    public RunnableConsumer(Runnable runnable)
    {
        this.runnable = runnable;
    }
}
