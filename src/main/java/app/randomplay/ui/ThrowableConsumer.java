package app.randomplay.ui;

import app.util2.NetworkErrors;

import k.a.f.g_2;

/**
 * Stateless error handler that shows the throwable through NetworkErrors; one shared instance
 * serves every subscriber.
 */
public final class ThrowableConsumer implements g_2 {

    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException if anything other than a Throwable is passed.
        NetworkErrors.showError((Throwable) obj, "");
    }

    private ThrowableConsumer() {}
}
