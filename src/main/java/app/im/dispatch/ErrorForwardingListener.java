/*
 * Error consumer that lets the base ErrorLogConsumer handle the throwable, then passes it to an
 * optional ResultCallback with code -1.
 */
package app.im.dispatch;

import app.chat.sync.ResultCallback;
import app.chat.session.util.ErrorLogConsumer;

public class ErrorForwardingListener extends ErrorLogConsumer {
    public final ImManagerInternal manager;
    public final ResultCallback callback;

    public ErrorForwardingListener(ImManagerInternal manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        super.accept(throwable);
        if (callback != null) {
            // The text is empty for a null throwable, otherwise getMessage(), which may be null; a
            // null callback means only the base handling runs.
            callback.onError(-1, throwable != null ? throwable.getMessage() : "");
        }
    }
}
