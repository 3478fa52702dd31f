/*
 * Adapts an RxJava Boolean emission to a SuccessCallback: true calls onSuccess, false calls
 * onError with code -1 and a fixed message, and a null callback makes every call a no-op.
 */
package app.im.dispatch;

import app.chat.sync.SuccessCallback;
import io.reactivex.functions.Consumer;

public class BooleanResultCallback implements Consumer<Boolean> {
    public final SuccessCallback mCallback;

    public BooleanResultCallback(SuccessCallback callback) {
        mCallback = callback;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (mCallback == null) {
            return;
        }

        if (aBoolean) {
            mCallback.onSuccess();
        } else {
            mCallback.onError(-1, "request failed");
        }
    }
}
