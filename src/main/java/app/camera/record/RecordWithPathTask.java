/*
 * Callable submitted by AsyncCameraRecorder.startRecord. It starts recording on the wrapped camera
 * with the given config and path, then blocks the executor thread until that camera's result
 * source yields.
 */
package app.camera.record;

import java.util.concurrent.Callable;

import app.sdk.media.camera.video.record.RecordConfig;

class RecordWithPathTask implements Callable<RecordResult> {
  private final RecordConfig params;
  private final String path;

  private final AsyncCameraRecorder recorder;

  public RecordWithPathTask(AsyncCameraRecorder recorder, RecordConfig params,
      String path) {
    this.recorder = recorder;
    this.params = params;
    this.path = path;
  }

  @Override public RecordResult call() throws Exception {
    return recorder.getCamera().startRecord(params, path).get();
  }
}
