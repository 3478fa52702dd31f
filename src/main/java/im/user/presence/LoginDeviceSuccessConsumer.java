/*
 * Hands the device list from LoginDeviceQueryCallable to the ResultCallback on the main thread. It
 * may be an empty list when the query failed. A null callback makes it a no-op.
 */
package im.user.presence;

import app.chat.sync.ResultCallback;

import com.kwai.imsdk.profile.KwaiUserLoginDeviceResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LoginDeviceSuccessConsumer implements Consumer<List<KwaiUserLoginDeviceResponse>> {
  public final PresenceManager presenceManager;

  public final ResultCallback callback;

  public LoginDeviceSuccessConsumer(PresenceManager presenceManager, ResultCallback callback) {
    this.presenceManager = presenceManager;
    this.callback = callback;
  }

  @Override
  public void accept(List<KwaiUserLoginDeviceResponse> onlineDeviceList) throws Exception {
    if (callback != null) {
      callback.onSuccess(onlineDeviceList);
    }
  }
}
