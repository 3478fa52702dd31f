package app.chat.sync;

import com.kwai.chat.sdk.client.MessageSDKException;

import app.chat.session.util.ErrorLogConsumer;

/**
 * Error of a history load: logged, then handed to the load callback (SDK errors with their code,
 * others as -2).
 */
public class ResultErrorHandler extends ErrorLogConsumer {

    public final KwaiIMManager manager;
    public final LoadCallback callback;

    public ResultErrorHandler(KwaiIMManager manager, LoadCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        super.accept(throwable);
        notifyError(callback, throwable);
    }

    static void notifyError(ErrorCallback callback, Throwable throwable) {
        if (callback == null) {
            return;
        }
        if (throwable instanceof MessageSDKException) {
            MessageSDKException e = (MessageSDKException) throwable;
            callback.onError(e.getErrCode(), e.getErrMsg());
        } else {
            callback.onError(-2, throwable == null ? "" : throwable.getMessage());
        }
    }
}
