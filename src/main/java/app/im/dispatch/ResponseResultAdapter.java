/*
 * Converts an emitted Result into a ResultCallback outcome, passing the response payload on
 * success. The untyped accept casts its argument to Result and delegates to the typed overload.
 */
package app.im.dispatch;

import app.chat.sync.ResultCallback;
import im.conversation.result.Result;
import app.chat.session.util.ResultUtils;
import io.reactivex.functions.Consumer;

public class ResponseResultAdapter implements Consumer {
    public final ImManagerInternal manager;
    public final ResultCallback callback;

    public ResponseResultAdapter(ImManagerInternal manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(Object object) throws Exception {
        accept((Result) object);
    }

    public void accept(Result result) {
        if (callback == null) {
            return;
        }
        // ResultUtils.isSuccess alone decides the branch. On failure the callback receives the
        // result's code and error message.
        if (ResultUtils.isSuccess(result)) {
            callback.onSuccess(result.getResponse());
        } else {
            callback.onError(result.getResultCode(), result.getErrorMsg());
        }
    }
}
