/*
 * Delivers the finish callback for a cancelled recording. It blocks until a stop or cancel
 * releases the finish latch, reads the cancel task's result and posts it to the listener through
 * the controller.
 */
package app.camera.record;

import app.camera.log.Logger2;

class CancelListenerTask implements Runnable {
  private final RecordController controller;
  private final ResultCallback listener;

  public CancelListenerTask(RecordController controller,
      ResultCallback listener) {
    this.controller = controller;
    this.listener = listener;
  }

  @Override public void run() {
    try {
      controller.getFinishLatch().await();
    } catch (InterruptedException e) {
      Logger2.e(RecordController.TAG, e, "wait record finish latch exception");
    }
    // A stop also releases the latch but leaves cancelTask null, so after a plain stop the finish
    // listener is never called.
    if (controller.getCancelTask() == null) return;
    RecordResult result = null;
    try {
      result = controller.getCancelTask().get();
    } catch (Exception e) {
      Logger2.e(RecordController.TAG, e, "get cancel record result exception");
    }
    controller.postFinish(listener, result);
  }
}
