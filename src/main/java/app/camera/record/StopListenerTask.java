/*
 * Delivers the stop callback. If the camera is recording when this task runs, it waits for the
 * finish latch, takes the stored stop task's result and posts it through the controller.
 */
package app.camera.record;

import app.camera.log.Logger2;

class StopListenerTask implements Runnable {
  private final RecordController controller;
  private final StopListener listener;

  public StopListenerTask(RecordController controller, StopListener listener) {
    this.controller = controller;
    this.listener = listener;
  }

  @Override public void run() {
    // This is checked before waiting. If recording has already ended, no stop callback is ever
    // delivered and the latch is not awaited.
    if (!controller.getCamera().isRecording()) return;
    Logger2.d(RecordController.TAG, null, "stop listener executor start");
    try {
      controller.getFinishLatch().await();
    } catch (InterruptedException e) {
      Logger2.e(RecordController.TAG, e, "stop latch interrupted.");
    }
    Logger2.d(
        RecordController.TAG,
        null,
        "stop task created, wait get result."
    );
    // The latch also opens on cancel, which leaves stopTask null, so a cancelled recording gets no
    // stop callback.
    if (controller.getStopTask() == null) return;
    RecordResult result = null;
    try {
      result = controller.getStopTask().get();
    } catch (Exception e) {
      Logger2.e(RecordController.TAG, e, "get stop record result exception");
    }
    controller.postStop(listener, result);
  }
}
