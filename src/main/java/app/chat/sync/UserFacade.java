/*
 * Presence facade that forwards message-state checks, message removal, online-status queries and
 * login-device fetches to PresenceManager together with the caller's callback. Instances are made
 * per sub-business id through UserFacadeDispatcher. Every call still uses
 * PresenceManager.getInstance() with no id, so mSubBiz does not affect where calls go.
 */
package app.chat.sync;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.UserStatus;
import com.kwai.imsdk.profile.KwaiUserLoginDeviceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.user.presence.PresenceApi;
import im.user.presence.PresenceManager;

import java.util.List;
import java.util.Map;

public class UserFacade implements PresenceApi {
  /**
   * Builds facades through UserFacadeDispatcher.create when getInstance asks for one.
   */
  public static final BizDispatcher<UserFacade> mDispatcher = new UserFacadeDispatcher();

  public final String mSubBiz;

  public UserFacade(String subBiz) {
    mSubBiz = subBiz;
  }

  public static final UserFacade getInstance() {
    return UserFacade.getInstance(null);
  }

  public static final UserFacade getInstance(String subBiz) {
    return mDispatcher.get(subBiz);
  }

  @Override
  public void checkMessageState(@Nullable String messageId, int state, SuccessCallback callback) {
    PresenceManager.getInstance().checkMessageState(messageId,state,callback);
  }

  @Override
  public void removeMessage(@NonNull String state, SuccessCallback callback) {
    PresenceManager.getInstance().removeMessage(state,callback);
  }

  public void queryOnlineStatus(List<String> userIds, @Nullable ResultCallback<Map<String, UserStatus>> callback) {
    // Defaults forceRefresh to false, and the callback may be null as annotated.
    queryOnlineStatus(userIds, false, callback);
  }

  @Override
  public void queryOnlineStatus(List<String> userIds, boolean forceRefresh, @Nullable ResultCallback<Map<String, UserStatus>> callback) {
    PresenceManager.getInstance().queryOnlineStatus(userIds,forceRefresh,callback);
  }

  @Override
  public void fetchLoginDevices(ResultCallback<List<KwaiUserLoginDeviceResponse>> callback) {
    PresenceManager.getInstance().fetchLoginDevices(callback);
  }
}
