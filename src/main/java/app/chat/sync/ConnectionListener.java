/*
 * Callback contract for start, stop and connected-state changes, each change carrying an int id.
 */
package app.chat.sync;

public interface ConnectionListener {
  void onStart();

  void onStop();

  void onStateChanged(boolean connected, int id);
}
