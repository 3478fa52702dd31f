/*
 * Runnable posted by postStop. It informs the controller's progress listener first, if one is set,
 * and then the caller's stop listener, both with the same possibly null result.
 */
package app.camera.record;

class StopNotifier implements Runnable {
  private final RecordController controller;
  private final RecordResult result;
  private final StopListener listener;

  public StopNotifier(RecordController controller, RecordResult result,
      StopListener listener) {
    this.controller = controller;
    this.result = result;
    this.listener = listener;
  }

  @Override public void run() {
    if (controller.getProgressListener() != null) {
      controller.getProgressListener().onStop(result);
    }
    listener.onStop(result);
  }
}
