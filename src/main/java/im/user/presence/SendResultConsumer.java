/*
 * Main-thread result handler for checkMessageState. True calls onSuccess, false reports code -1
 * with "request failed", and a null callback makes it a no-op.
 */
package im.user.presence;

import app.chat.sync.SuccessCallback;

import io.reactivex.functions.Consumer;

public class SendResultConsumer implements Consumer<Boolean> {
  public final PresenceManager presenceManager;
  public final SuccessCallback callback;

  public SendResultConsumer(PresenceManager presenceManager, SuccessCallback callback) {
    this.presenceManager = presenceManager;
    this.callback = callback;
  }

  @Override
  public void accept(Boolean success) throws Exception {
    if (callback != null) {
      if (success) {
        callback.onSuccess();
      } else {
        callback.onError(-1, "request failed");
      }
    }
  }
}
