/*
 * Logs a throwable through MyLog and reports it to an optional SuccessCallback, keeping the SDK's
 * own error code when one is available.
 */
package app.im.dispatch;

import app.chat.sync.SuccessCallback;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.client.MessageSDKException;
import io.reactivex.functions.Consumer;

public class MessageErrorHandler implements Consumer<Throwable> {
    public SuccessCallback mCallback;

    public MessageErrorHandler(SuccessCallback callback) {
        mCallback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MyLog.e(throwable);
        if (mCallback != null) {
            // A MessageSDKException passes its own code and message; any other throwable gets code
            // -2 and its getMessage().
            if (throwable instanceof MessageSDKException) {
                MessageSDKException e = (MessageSDKException) throwable;
                mCallback.onError(e.getErrCode(), e.getErrMsg());
            } else {
                mCallback.onError(-2, throwable.getMessage());
            }
        }
    }
}
