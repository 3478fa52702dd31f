/*
 * Maps an error from ImRequestExecutor's pipeline onto a ResultCallback, logging each case
 * verbosely first; createCallbackConsumer builds it.
 */
package app.chat.sync;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.data.FailureException;

import app.chat.session.util.ErrorLogConsumer;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

/**
 * Reports a failure to a {@link ResultCallback}: a failure carrying a list goes to
 * onErrorWithData, result code -200 counts as success without data.
 */
public class ResultErrorConsumer extends ErrorLogConsumer {

  public final ImRequestExecutor executor;
  public final ResultCallback callback;

  public ResultErrorConsumer(
      ImRequestExecutor executor, ResultCallback callback) {
    this.executor = executor;
    this.callback = callback;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    // Returns before logging when no callback is set. Unlike CallbackErrorConsumer, it never calls
    // the base accept.
    if(callback == null) {
      return;
    }
    if (throwable instanceof FailureException) {
      MyLog.v(ImRequestExecutor.TAG, String.format(Locale.US, ImRequestExecutor.ERROR_FORMAT,
          ((FailureException) throwable).getResultCode(),
          ((FailureException) throwable).getErrorMsg()));
      // The data check comes before the code check. A FailureException with a List value and code
      // -200 therefore goes to onErrorWithData, not onSuccess. The list goes out as an unchecked
      // value through the raw callback type.
      if(((FailureException) throwable).getValue() instanceof List) {
        callback.onErrorWithData(((FailureException) throwable).getResultCode(),
            ((FailureException) throwable).getErrorMsg(),
            ((FailureException) throwable).getValue());
      } else if(((FailureException) throwable).getResultCode() == -200)  {
        callback.onSuccess(null);
      } else  {
        callback.onError(((FailureException) throwable).getResultCode(),
                ((FailureException) throwable).getErrorMsg());
      }
    } else if (throwable instanceof TimeoutException) {
      // A timeout gets code 1010 with TIMEOUT_MESSAGE. Any other throwable gets -1 with its
      // message, or an empty string when the throwable is null.
      MyLog.v(ImRequestExecutor.TAG, String.format(Locale.US, ImRequestExecutor.ERROR_FORMAT,
          1010,
          ImRequestExecutor.TIMEOUT_MESSAGE));
      callback.onError(1010,
        ImRequestExecutor.TIMEOUT_MESSAGE);
    } else {
      MyLog.v(ImRequestExecutor.TAG, String.format(Locale.US, ImRequestExecutor.ERROR_FORMAT, -1,
          throwable != null?throwable.getMessage():""));
      callback.onError(-1, throwable != null?throwable.getMessage():"");
    }
  }
}
