/*
 * Shared, stateless RxJava consumer (INSTANCE) that casts its argument to Throwable and passes it
 * to NetworkErrors.showError with an empty string.
 */
package app.settings.entry;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    @Override
    public final void accept(Object t) {
        NetworkErrors.showError((Throwable) t, "");
    }
}
