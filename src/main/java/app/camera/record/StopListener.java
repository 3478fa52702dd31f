/*
 * Called with the stop result, which is null when fetching it failed.
 */
package app.camera.record;

public interface StopListener {
  void onStop(RecordResult result);
}
