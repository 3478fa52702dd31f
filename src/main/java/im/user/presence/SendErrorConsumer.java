/*
 * Error path for checkMessageState and removeMessage. Any throwable is reported to the
 * SuccessCallback as code -1 with the exception's message, unless the callback is null.
 */
package im.user.presence;

import app.chat.sync.SuccessCallback;

import io.reactivex.functions.Consumer;

public class SendErrorConsumer implements Consumer<Throwable>  {
  public final PresenceManager presenceManager;
  public final SuccessCallback callback;

  public SendErrorConsumer(PresenceManager presenceManager, SuccessCallback callback) {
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
