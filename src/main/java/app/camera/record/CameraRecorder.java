package app.camera.record;

import app.sdk.media.camera.video.record.RecordConfig;

/**
 * Each operation returns a ResultSource whose get may block until the camera finishes.
 */
public interface CameraRecorder {
  /**
   * start to record video with params and return the file path of this record media.
   */
  ResultSource<RecordResult> startRecord(RecordConfig params, String filePath);

  ResultSource<RecordResult> cancelRecord();

  ResultSource<RecordResult> stopRecord();

  boolean isRecording();
}
