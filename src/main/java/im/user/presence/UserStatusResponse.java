package im.user.presence;

import app.card.proto.presence.PresenceProtos;

import e.b.H;

import java.util.List;

/**
 * An error code of 0 means success, and users may be null.
 */
public class UserStatusResponse {
  public int mErrorCode = 0;

  @H
  public List<PresenceProtos.UserOnlineStatus> users;

  public UserStatusResponse(int errorCode, @H List<PresenceProtos.UserOnlineStatus> users) {
    this.mErrorCode = errorCode;
    this.users = users;
  }
  @H
  public List<PresenceProtos.UserOnlineStatus> getUsers() {
    return users;
  }

  public int getErrorCode() {
    return mErrorCode;
  }
}
