/*
 * Runnable posted by postFinish. It informs the controller's progress listener first, if one is
 * set, and then the caller's finish listener, both with the same result, which may be null.
 */
package app.camera.record;

class FinishNotifier implements Runnable {
  private final RecordController controller;
  private final RecordResult result;
  private final ResultCallback listener;

  public FinishNotifier(RecordController controller, RecordResult result,
      ResultCallback listener) {
    this.controller = controller;
    this.result = result;
    this.listener = listener;
  }

  @Override public void run() {
    if (controller.getProgressListener() != null) {
      controller.getProgressListener().onFinish(result);
    }
    listener.onFinish(result);
  }
}
