package im.user.presence;

import app.card.proto.presence.PresenceProtos;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * An error code of 0 means success, and users may be null.
 */
public class UserStatusResponse {
  public int mErrorCode = 0;

  @Nullable
  public List<PresenceProtos.UserOnlineStatus> users;

  public UserStatusResponse(int errorCode, @Nullable List<PresenceProtos.UserOnlineStatus> users) {
    this.mErrorCode = errorCode;
    this.users = users;
  }
  @Nullable
  public List<PresenceProtos.UserOnlineStatus> getUsers() {
    return users;
  }

  public int getErrorCode() {
    return mErrorCode;
  }
}
