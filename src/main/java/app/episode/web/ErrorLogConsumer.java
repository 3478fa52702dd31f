/*
 * A single shared RxJava Consumer that casts each item to Throwable and passes it to
 * NetworkErrors.showError with an empty string; any other item type throws ClassCastException.
 */
package app.episode.web;

import app.util2.NetworkErrors;

public final class ErrorLogConsumer implements io.reactivex.functions.Consumer<Object> {
    /**
     * Stateless, so one instance serves every subscriber; the private constructor below keeps it
     * the only one.
     */
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    @Override
    public final void accept(Object throwable) {
        NetworkErrors.showError((Throwable) throwable, "");
    }
}
