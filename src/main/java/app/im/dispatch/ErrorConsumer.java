/*
 * Logs the error through ErrorLogConsumer, then reports it to the callback as code -1 with the
 * throwable's message, or with an empty string when the throwable is null.
 */
package app.im.dispatch;

import app.chat.sync.ResultCallback;
import app.chat.session.util.ErrorLogConsumer;

/**
 * 错误回调包装
 */
public class ErrorConsumer extends ErrorLogConsumer {
  public final ImManagerInternal manager;
  public final ResultCallback callback;

  public ErrorConsumer(ImManagerInternal manager, ResultCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    super.accept(throwable);
    if (callback != null) {
      callback.onError(-1, throwable != null ? throwable.getMessage() : "");
    }
  }
}
