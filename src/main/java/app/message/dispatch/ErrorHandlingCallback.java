/*
 * Passes a Throwable first to the inherited ErrorLogConsumer handling, then maps it to an
 * ErrorCallback code and message: FailureException keeps its own result code, TimeoutException
 * becomes 1010 with "time out", and anything else gets ERROR_GENERIC.
 */
package app.message.dispatch;

import com.kwai.imsdk.internal.data.FailureException;

import app.chat.sync.ErrorCallback;
import app.chat.sync.ImConstants;
import app.chat.session.util.ErrorLogConsumer;

import java.util.concurrent.TimeoutException;

public class ErrorHandlingCallback extends ErrorLogConsumer {
    public final ConversationSession session;
    public final ErrorCallback callback;

    public ErrorHandlingCallback(ConversationSession session, ErrorCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Runs before the null check, so the parent's handling happens even without a callback.
        super.accept(throwable);

        if (this.callback != null) {
            if (throwable instanceof FailureException) {
                FailureException failureException = (FailureException) throwable;
                callback.onError(failureException.getResultCode(), failureException.getErrorMsg());
            } else if (throwable instanceof TimeoutException) {
                callback.onError(1010, "time out");
            } else {
                // A null throwable matches neither instanceof test and lands here with an empty
                // message.
                callback.onError(ImConstants.ERROR_GENERIC, throwable != null ? throwable.getMessage() : "");
            }
        }
    }
}
