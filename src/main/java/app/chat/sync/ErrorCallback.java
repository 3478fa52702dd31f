/*
 * Reports a failure as an integer code with a message.
 */
package app.chat.sync;

public interface ErrorCallback {
  void onError(int code, String message);
}
