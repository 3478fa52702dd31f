/*
 * Callable used by AsyncCameraRecorder to run the wrapped camera's cancelRecord on the executor
 * and block for its result.
 */
package app.camera.record;

import java.util.concurrent.Callable;

class CancelTask implements Callable<RecordResult> {
  private final AsyncCameraRecorder recorder;

  public CancelTask(AsyncCameraRecorder recorder) {
    this.recorder = recorder;
  }

  @Override public RecordResult call() throws Exception {
    return recorder.getCamera().cancelRecord().get();
  }
}
