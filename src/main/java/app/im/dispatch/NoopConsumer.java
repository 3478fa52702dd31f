/*
 * Consumer whose accept ignores its argument, dropping every emitted value.
 */
package app.im.dispatch;

import io.reactivex.functions.Consumer;

public class NoopConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T t) {
    }
}
