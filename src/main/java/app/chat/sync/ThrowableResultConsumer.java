/*
 * Maps a Throwable to a SuccessCallback error exactly as SdkErrorConsumer does; the only
 * difference is that accept declares throws Exception.
 */
package app.chat.sync;

import app.im.dispatch.ImManagerInternal;
import com.kwai.chat.sdk.client.MessageSDKException;

import io.reactivex.functions.Consumer;

public class ThrowableResultConsumer implements Consumer<Throwable> {
    public final ImManagerInternal imClient;
    public final SuccessCallback callback;

    public ThrowableResultConsumer(ImManagerInternal client, SuccessCallback callback) {
        this.imClient = client;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (this.callback != null) {
            // An SDK exception passes its own code and message through unchanged.
            if (throwable instanceof MessageSDKException) {
                MessageSDKException sdkException = (MessageSDKException) throwable;
                callback.onError(sdkException.getErrCode(), sdkException.getErrMsg());
            } else {
                // Everything else gets -103, the same fallback code SdkErrorConsumer uses.
                callback.onError(ImConstants.ERROR_RESULT_103, throwable.getMessage());
            }
        }
    }
}
