/*
 * Runs on the auto-stop HandlerThread once the configured record duration has passed. It stops the
 * recording through the controller only if the camera is still recording, and then quits that
 * thread.
 */
package app.camera.record;

import app.camera.log.Logger2;

class AutoStopTask implements Runnable {
  private final RecordController controller;

  public AutoStopTask(RecordController controller) {
    this.controller = controller;
  }

  @Override public void run() {
    Logger2.d(RecordController.TAG, null, "auto stop task came.");
    if (controller.getCamera().isRecording()) {
      Logger2.i(RecordController.TAG, null, "auto stop occur && stop record");
      controller.stopRecord();
    }
    controller.getHandlerThread().quit();
  }
}
