/*
 * Error handler for the account refresh in MessageStateListener.requestLogin. Any error ends the
 * login request as a logout.
 */
package app.message.manager;

import app.chat.sync.LoginCallback;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
  private final LoginCallback handler;

  @Override
  public final void accept(Object error) {
    this.handler.onLogout();
  }

  public ErrorConsumer(LoginCallback handler) {
    this.handler = handler;
  }
}
