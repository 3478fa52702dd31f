/*
 * Result holder for queryStatuses. An error code of 0 means success, and only then is users read.
 * Users may be null.
 */
package im.user.presence;

import app.online.proto.OnlineProto;

import androidx.annotation.Nullable;

import java.util.List;

public class UserStatusResponse {
  public int mErrorCode = 0;

  @Nullable
  public List<OnlineProto.OnlineTime> users;

  public UserStatusResponse(int errorCode, @Nullable List<OnlineProto.OnlineTime> users) {
    this.mErrorCode = errorCode;
    this.users = users;
  }
  @Nullable
  public List<OnlineProto.OnlineTime> getUsers() {
    return users;
  }

  public int getErrorCode() {
    return mErrorCode;
  }
}
