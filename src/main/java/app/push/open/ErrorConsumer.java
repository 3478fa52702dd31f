/*
 * Shared RxJava error callback that shows a failed request's Throwable through NetworkErrors, with
 * an empty extra message.
 */
package app.push.open;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() { }

    @Override
    public final void accept(Object error) {
        NetworkErrors.showError((Throwable) error, "");
    }
}
