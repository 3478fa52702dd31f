package app.chat.sync;

import app.im.dispatch.BaseMessage;

/**
 * Result of sending a packet, handed to the caller's callback (which may be null).
 */
public class SendCallbackWrapper implements SuccessCallback {

    public final KwaiIMManager manager;
    public final BaseMessage payload;
    public final SuccessCallback callback;

    public SendCallbackWrapper(KwaiIMManager manager, BaseMessage payload, SuccessCallback callback) {
        this.manager = manager;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }
}
