/*
 * Error consumer that runs the base ErrorLogConsumer handling first, then reports the throwable to
 * an optional SuccessCallback as code -1.
 */
package app.im.dispatch;

import app.chat.sync.SuccessCallback;
import app.chat.session.util.ErrorLogConsumer;

public class ErrorForwardingHandler extends ErrorLogConsumer {
    public final ImManagerInternal manager;
    public final SuccessCallback callback;

    public ErrorForwardingHandler(ImManagerInternal manager, SuccessCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        super.accept(throwable);
        if (callback != null) {
            // A null throwable sends an empty message; a throwable without a message sends null.
            callback.onError(-1, throwable != null ? throwable.getMessage() : "");
        }
    }
}
