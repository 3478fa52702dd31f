/*
 * Self-rescheduling tick on the auto-stop handler. While the camera records, each run adds one to
 * the shared counter, posts the new count to the config's output sink and re-posts itself one
 * interval later.
 */
package app.camera.record;

import app.sdk.media.camera.video.record.RecordConfig;

class ProgressTicker implements Runnable {
  private final RecordController controller;
  /**
   * A one-element array keeps the count across runs. It starts at 0, so the first tick, 1000 ms
   * after scheduling, reports 1.
   */
  private final int[] progress;
  private final RecordConfig params;

  public ProgressTicker(RecordController controller, int[] progress,
      RecordConfig params) {
    this.controller = controller;
    this.progress = progress;
    this.params = params;
  }

  @Override public void run() {
    if (controller.getCamera().isRecording()) {
      progress[0]++;
      ProgressListener progressListener = params.getOutputSink();
      controller.postProgress(progressListener, progress[0]);
      controller.getHandler().postDelayed(this, RecordController.PROGRESS_INTERVAL_MS);
    }
  }
}
