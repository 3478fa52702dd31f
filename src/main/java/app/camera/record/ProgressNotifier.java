/*
 * Runnable posted by postProgress that hands the elapsed whole-second count to the given listener.
 * With a null listener it does nothing.
 */
package app.camera.record;

class ProgressNotifier implements Runnable {
  private final RecordController controller;
  private final int progress;
  private final ProgressListener listener;

  public ProgressNotifier(RecordController controller, ProgressListener listener, int progress) {
    this.controller = controller;
    this.listener = listener;
    this.progress = progress;
  }

  @Override public void run() {
    if (listener != null) {
      listener.onProgress(progress);
    }
  }
}
