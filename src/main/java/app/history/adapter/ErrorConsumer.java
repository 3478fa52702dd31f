package app.history.adapter;

import app.util2.NetworkErrors;

import k.a.f.g_2;

/**
 * Shared error handler with no state; it casts the argument, so only Throwables may be passed in.
 */
public final class ErrorConsumer implements g_2 {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(Object error) {
        NetworkErrors.showError((Throwable) error, "");
    }

    private ErrorConsumer() {}
}
