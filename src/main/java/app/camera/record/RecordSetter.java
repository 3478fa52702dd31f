/*
 * Lets a finish callback be attached after a stop or cancel call.
 */
package app.camera.record;

public interface RecordSetter {
  RecordSetter setFinishCallback(ResultCallback listener);
}
