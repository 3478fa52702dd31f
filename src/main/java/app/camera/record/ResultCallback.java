/*
 * Receives the final result of a recording; the result may be null.
 */
package app.camera.record;

public interface ResultCallback {
  void onFinish(RecordResult result);
}
