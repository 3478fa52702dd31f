package app.chat.sync;

/**
 * What the IM SDK asks of the app while it connects: a fresh login (user id and token) when the
 * server asks for one, and the connect state changes (0 connected; 2, 3, 4 need a new login).
 */
public interface ConnectCallback {

    void requestLogin(LoginCallback callback);

    void onStateChanged(int state);
}
