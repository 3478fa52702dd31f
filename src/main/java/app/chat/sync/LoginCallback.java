/*
 * Receives the credential on login and a bare notice on logout.
 */
package app.chat.sync;

public interface LoginCallback {

  void onLogin(LoginCredential credential);

  void onLogout();
}
