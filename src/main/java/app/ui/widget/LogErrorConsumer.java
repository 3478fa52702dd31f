/*
 * Shared stateless error consumer that casts the received value to Throwable and shows it through
 * NetworkErrors. A non-Throwable value would throw ClassCastException.
 */
package app.ui.widget;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public final class LogErrorConsumer implements Consumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    private LogErrorConsumer() {
    }

    @Override
    public final void accept(Object throwable) {
        NetworkErrors.showError((Throwable) throwable, "");
    }
}
