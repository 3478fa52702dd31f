/*
 * Singleton RxJava error consumer that hands each error to NetworkErrors.showError with an empty
 * string as second argument.
 */
package app.history.adapter;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(Object error) {
        NetworkErrors.showError((Throwable) error, "");
    }

    private ErrorConsumer() {}
}
