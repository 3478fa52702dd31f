/*
 * Turns a failed request's Throwable into an error code and message, logs them verbosely, and
 * hands them to an ErrorCallback. ImRequestExecutor.createErrorConsumer builds it for use as an
 * RxJava error consumer.
 */
package app.chat.sync;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.data.FailureException;

import app.chat.session.util.ErrorLogConsumer;

import java.util.Locale;
import java.util.concurrent.TimeoutException;

/**
 * Logs a failure and reports its code and message to an {@link ErrorCallback}.
 */
public class CallbackErrorConsumer extends ErrorLogConsumer {

  public final ImRequestExecutor executor;
  public final ErrorCallback callback;

  public CallbackErrorConsumer(
      ImRequestExecutor executor, ErrorCallback callback) {
    this.executor = executor;
    this.callback = callback;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    // The base consumer runs before the null-callback check, so it still sees the failure when no
    // callback was given.
    super.accept(throwable);
    if(callback == null) {
      return;
    }
    // A FailureException keeps its own code and message. A TimeoutException, such as the one the
    // 10-second timeout in executeRequest raises, becomes code 1010 with TIMEOUT_MESSAGE. Any
    // other throwable becomes -1 with its message, or an empty string when the throwable is null.
    if (throwable instanceof FailureException) {
      MyLog.v(ImRequestExecutor.TAG, String.format(Locale.US, ImRequestExecutor.ERROR_FORMAT,
          ((FailureException) throwable).getResultCode(),
          ((FailureException) throwable).getErrorMsg()));
      callback.onError(((FailureException) throwable).getResultCode(),
          ((FailureException) throwable).getErrorMsg());
    } else if (throwable instanceof TimeoutException) {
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
