/*
 * Callable used by AsyncCameraRecorder to run the wrapped camera's stopRecord on the executor and
 * block for its result.
 */
package app.camera.record;

import java.util.concurrent.Callable;

class StopTask implements Callable<RecordResult> {
  private final AsyncCameraRecorder recorder;

  public StopTask(AsyncCameraRecorder recorder) {
    this.recorder = recorder;
  }

  @Override public RecordResult call() throws Exception {
    return recorder.getCamera().stopRecord().get();
  }
}
