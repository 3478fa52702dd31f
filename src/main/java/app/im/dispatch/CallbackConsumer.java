/*
 * Turns a Result emitted by an RxJava stream into a SuccessCallback outcome; the untyped accept
 * casts its argument to Result and delegates to the typed overload.
 */
package app.im.dispatch;

import app.chat.sync.SuccessCallback;
import im.conversation.result.Result;
import androidx.annotation.NonNull;
import io.reactivex.functions.Consumer;

public class CallbackConsumer implements Consumer {
    public final ImManagerInternal manager;
    public final SuccessCallback callback;

    public CallbackConsumer(ImManagerInternal manager, SuccessCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(@NonNull Object object) throws Exception {
        accept((Result) object);
    }

    public void accept(@NonNull Result result) {
        if (callback == null) {
            return;
        }
        // Success needs both code 0 and a non-null response, so code 0 with a null response still
        // calls onError with code 0.
        if (result.getResultCode() == 0 && result.getResponse() != null) {
            callback.onSuccess();
        } else {
            callback.onError(result.getResultCode(), result.getErrorMsg());
        }
    }
}
