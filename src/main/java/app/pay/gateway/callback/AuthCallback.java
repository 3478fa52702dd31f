/*
 * Receives a third-party auth outcome with business id, state, code and response.
 */
package app.pay.gateway.callback;

import app.sdk.pay.gateway.model.AuthResponse;

public interface AuthCallback {
  void onAuthResult(int bizId, String state, String code, AuthResponse response);
}
