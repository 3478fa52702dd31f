/*
 * Turns a Boolean task outcome into a SuccessCallback call: true reports success, false reports
 * ERROR_GENERIC with an empty message.
 */
package app.chat.sync;

import app.im.dispatch.ImManagerInternal;
import io.reactivex.functions.Consumer;

public class BooleanResultConsumer implements Consumer<Boolean> {
    public final ImManagerInternal imClient;
    /**
     * May be null; accept checks it before each use.
     */
    public final SuccessCallback callback;

    public BooleanResultConsumer(ImManagerInternal client, SuccessCallback callback) {
        this.imClient = client;
        this.callback = callback;
    }

    @Override
    public void accept(Boolean success) throws Exception {
        // With a null callback the outcome is dropped.
        if (this.callback != null) {
            if (success) {
                callback.onSuccess();
            } else {
                callback.onError(ImConstants.ERROR_GENERIC, "");
            }
        }
    }
}
