package app.im.dispatch;

import app.chat.sync.SuccessCallback;

import io.reactivex.functions.Consumer;

/**
 * Tells a callback that an operation succeeded, whatever its result value; a null callback is ignored.
 */
public class CallbackSuccessConsumer implements Consumer<Object> {

    public final SuccessCallback callback;

    public CallbackSuccessConsumer(SuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object result) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
