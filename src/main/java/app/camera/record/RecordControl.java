/*
 * Public control surface for a running recording. Stop and cancel hand back setters, so a stop or
 * finish callback can be chained after them.
 */
package app.camera.record;

/**
 * record controls record operation.
 */
public interface RecordControl extends StopSetter, RecordSetter {
  RecordSetter cancelRecord();

  StopSetter stopRecord();

  boolean isRecording();

  RecordControl setStartCallback(StartListener listener);

  RecordControl setStopCallback(StopListener listener);

  @Override
  RecordSetter setFinishCallback(ResultCallback listener);
}
