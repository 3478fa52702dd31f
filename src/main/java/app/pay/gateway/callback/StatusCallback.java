/*
 * Receives a status outcome as a single integer result.
 */
package app.pay.gateway.callback;

public interface StatusCallback {
  void onResult(int result);
}
