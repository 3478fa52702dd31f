/*
 * Logs a throwable through MyLog, then reports it to an optional ResultCallback as code -2 with
 * the throwable's message.
 */
package app.im.dispatch;

import app.chat.sync.ResultCallback;
import com.kwai.chat.components.mylogger.MyLog;
import io.reactivex.functions.Consumer;

public class ErrorLogHandler implements Consumer<Throwable> {
    public ResultCallback mCallback;

    public ErrorLogHandler(ResultCallback callback) {
        mCallback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MyLog.e(throwable);
        if (mCallback != null) {
            // The message passed on may be null when the throwable carries none.
            mCallback.onError(-2, throwable.getMessage());
        }
    }
}
