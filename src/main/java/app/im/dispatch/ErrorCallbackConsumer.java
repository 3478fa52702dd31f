/*
 * Runs the inherited error handling, then reports the error to an optional callback with code -1
 * and the throwable's message.
 */
package app.im.dispatch;

import app.chat.session.util.ErrorLogConsumer;
import app.chat.sync.ResultCallback;

public class ErrorCallbackConsumer extends ErrorLogConsumer {
    public final ImManagerInternal imManager;
    public final ResultCallback callback;

    public ErrorCallbackConsumer(ImManagerInternal imManager, ResultCallback callback) {
        this.imManager = imManager;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        super.accept(throwable);
        // A null callback is skipped, and a null throwable gives an empty message.
        if (callback != null) {
            callback.onError(-1,
                    throwable != null ? throwable.getMessage() : "");
        }
    }
}
