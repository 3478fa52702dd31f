/*
 * Wraps a consumer so that accept only schedules a ConsumeTask on Schedulers.ASYNC and returns at
 * once. The wrapped consumer runs later on that scheduler, and its exceptions reach ConsumeTask
 * instead of the caller of accept.
 */
package i.J.j.rx;

import app.emotion.thread.Schedulers;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * wrapper of a {@link Consumer}, make $accept method work on another thread
 *
 */
public class AsyncConsumer<T> implements Consumer<T> {
    public final Consumer<T> consumer;

    public AsyncConsumer(Consumer<T> consumer) {
        this.consumer = consumer;
    }

    public static Consumer unwrap(AsyncConsumer asyncConsumer) {
        return asyncConsumer.consumer;
    }

    @Override
    public void accept(@NonNull T t) throws Exception {
        Schedulers.ASYNC.scheduleDirect(new ConsumeTask(this, t));
    }

    public static <T> AsyncConsumer<T> wrap(Consumer<T> consumer) {
        return new AsyncConsumer<>(consumer);
    }
}
