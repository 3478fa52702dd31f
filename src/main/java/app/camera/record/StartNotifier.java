/*
 * Runnable posted by postStart. It informs the controller's progress listener first, if one is
 * set, and then the caller's start listener, both with the init result.
 */
package app.camera.record;

class StartNotifier implements Runnable {
  private final RecordController controller;
  private final RecordResult result;
  private final StartListener listener;

  public StartNotifier(RecordController controller, RecordResult result, StartListener listener) {
    this.controller = controller;
    this.result = result;
    this.listener = listener;
  }

  @Override public void run() {
    if (controller.getProgressListener() != null) {
      controller.getProgressListener().onStart(result);
    }
    listener.onStart(result);
  }
}
