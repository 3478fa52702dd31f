/*
 * Reports a Throwable to a SuccessCallback as an error code and message, taking both from a
 * MessageSDKException and otherwise using ERROR_RESULT_103 with the throwable's own message.
 */
package app.chat.sync;

import app.im.dispatch.ImManagerInternal;
import com.kwai.chat.sdk.client.MessageSDKException;

import io.reactivex.functions.Consumer;

public class SdkErrorConsumer implements Consumer<Throwable> {
    public final ImManagerInternal imClient;
    public final SuccessCallback callback;

    public SdkErrorConsumer(ImManagerInternal client, SuccessCallback callback) {
        this.imClient = client;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        if (this.callback != null) {
            if (throwable instanceof MessageSDKException) {
                MessageSDKException sdkException = (MessageSDKException) throwable;
                callback.onError(sdkException.getErrCode(), sdkException.getErrMsg());
            } else {
                // Any other throwable, for example an IllegalStateException, becomes code -103;
                // its message may be null, since getMessage() can return null.
                callback.onError(ImConstants.ERROR_RESULT_103, throwable.getMessage());
            }
        }
    }
}
