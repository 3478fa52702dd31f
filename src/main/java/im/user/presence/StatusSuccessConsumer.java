/*
 * Delivers the status map from queryOnlineStatus to the ResultCallback on the main thread. It runs
 * after OnlineStatusUpdater has written any database changes. A null callback makes it a no-op.
 */
package im.user.presence;

import app.chat.sync.ResultCallback;

import com.kwai.imsdk.UserStatus;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class StatusSuccessConsumer implements Consumer<Map<String, UserStatus>> {
  public final PresenceManager presenceManager;
  public final ResultCallback callback;

  public StatusSuccessConsumer(PresenceManager presenceManager, ResultCallback callback) {
    this.presenceManager = presenceManager;
    this.callback = callback;
  }

  @Override
  public void accept(Map<String, UserStatus> data) throws Exception {
    if (callback != null) {
      callback.onSuccess(data);
    }
  }
}
