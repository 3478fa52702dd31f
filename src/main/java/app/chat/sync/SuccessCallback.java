/*
 * Adds a success notification to ErrorCallback, so implementers handle both outcomes.
 */
package app.chat.sync;

public interface SuccessCallback extends ErrorCallback {
  void onSuccess();
}
