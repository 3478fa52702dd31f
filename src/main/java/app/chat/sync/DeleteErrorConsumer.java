package app.chat.sync;

import io.reactivex.functions.Consumer;

/**
 * Error of a Delete request: handed to the callback (SDK errors with their code, others as -2).
 */
public class DeleteErrorConsumer implements Consumer<Throwable> {

    public final KwaiIMManager manager;
    public final SuccessCallback callback;

    public DeleteErrorConsumer(KwaiIMManager manager, SuccessCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        ResultErrorHandler.notifyError(callback, throwable);
    }
}
