/*
 * Error path for queryOnlineStatus and fetchLoginDevices. Any throwable becomes onError with code
 * -1 and the exception's message, unless the callback is null.
 */
package im.user.presence;

import app.chat.sync.ResultCallback;

import io.reactivex.functions.Consumer;

public class StatusErrorConsumer implements Consumer<Throwable> {
  public final PresenceManager presenceManager;

  public final ResultCallback callback;

  public StatusErrorConsumer(PresenceManager presenceManager, ResultCallback callback) {
    this.presenceManager = presenceManager;
    this.callback = callback;
  }

  @Override
  public void accept(Throwable e) throws Exception {
    if (callback != null) {
      callback.onError(-1, e.getMessage());
    }
  }
}
