package app.chat.sync;


/**
 * Lifecycle callback of a sync: started, cancelled, finished or failed with a code.
 */
public interface ViewCallback {
  void onStart();


  void onCancel();


  void onFinish();

  void onFailed(int code);
}
