/*
 * A single shared error handler that shows a network error for each throwable it receives.
 */
package app.randomplay.ui;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public final class ThrowableConsumer implements Consumer {

    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    @Override
    public final void accept(Object throwable) {
        // The raw Consumer type accepts any object, so a value that is not a Throwable fails at
        // this cast.
        NetworkErrors.showError((Throwable) throwable, "");
    }

    private ThrowableConsumer() {}
}
