package app.camera.record;

/**
 * ProgressListener listen to record process in seconds.
 */
public abstract class ProgressListener implements ResultCallback, StartListener, StopListener {
  /**
   *
   * @param seconds currently recorded seconds
   */
  public void onProgress(int seconds) {
  }

  @Override public void onFinish(RecordResult result) {
  }

  @Override public void onStart(RecordResult result) {
  }

  @Override public void onStop(RecordResult result) {
  }
}
