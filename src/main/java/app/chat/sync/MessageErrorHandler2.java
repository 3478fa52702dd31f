package app.chat.sync;

import app.chat.session.util.ErrorLogConsumer;

/**
 * Error of a message load: logged, then handed to the load callback (SDK errors with their code,
 * others as -2).
 */
public class MessageErrorHandler2 extends ErrorLogConsumer {

    public final KwaiIMManager manager;
    public final LoadCallback callback;

    public MessageErrorHandler2(KwaiIMManager manager, LoadCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        super.accept(throwable);
        ResultErrorHandler.notifyError(callback, throwable);
    }
}
