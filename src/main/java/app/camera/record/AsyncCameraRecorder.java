/*
 * Wraps a CameraRecorder so that start, stop and cancel each run on the given executor. Each call
 * wraps a Callable in a FutureTask, submits it and returns a FutureResult whose get blocks until
 * the wrapped camera's own result arrives. isRecording skips the executor and asks the wrapped
 * camera directly.
 */
package app.camera.record;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

import app.sdk.media.camera.video.record.RecordConfig;

class AsyncCameraRecorder implements CameraRecorder {
  public final static String TAG = "WeAsyncCameraRecorder";

  private CameraRecorder camera;
  private ExecutorService executor;

  public AsyncCameraRecorder(CameraRecorder camera, ExecutorService executor) {
    this.camera = camera;
    this.executor = executor;
  }

  public CameraRecorder getCamera() {
    return camera;
  }

  /**
   * This returns before recording starts. A later get waits for RecordWithPathTask, which itself
   * blocks on the wrapped camera's startRecord result.
   */
  @Override public ResultSource<RecordResult> startRecord(RecordConfig params, String filePath) {
    FutureTask<RecordResult> task = new FutureTask<>(new RecordWithPathTask(this, params, filePath));
    FutureResult<RecordResult> result = new FutureResult<>(task);
    executor.submit(task);
    return result;
  }

  @Override public ResultSource<RecordResult> cancelRecord() {
    FutureTask<RecordResult> task = new FutureTask<>(new CancelTask(this));
    executor.submit(task);
    return new FutureResult<>(task);
  }

  @Override public ResultSource<RecordResult> stopRecord() {
    FutureTask<RecordResult> task = new FutureTask<>(new StopTask(this));
    executor.submit(task);
    return new FutureResult<>(task);
  }

  @Override public boolean isRecording() {
    return camera.isRecording();
  }
}
