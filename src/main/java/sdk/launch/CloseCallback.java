/*
 * Callback run once something is closed.
 */
package sdk.launch;

public interface CloseCallback {

  void onClose();
}
