/*
 * Called once the init result is known, whether recording started or not.
 */
package app.camera.record;

public interface StartListener {
  void onStart(RecordResult result);
}
