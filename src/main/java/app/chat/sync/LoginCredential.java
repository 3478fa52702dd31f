/*
 * Immutable holder for an app id, a token and a user id, all set at construction.
 */
package app.chat.sync;

public class LoginCredential {
  public final String appId;
  public final String mToken;
  public final String mUserId;

  public LoginCredential(String appId, String token, String userId) {
    this.appId = appId;
    this.mToken = token;
    this.mUserId = userId;
  }
}
