package app.camera.record;

class StartRecordTask implements Runnable {
  private final RecordController controller;
  private final StartListener listener;

  public StartRecordTask(RecordController controller, StartListener listener) {
    this.controller = controller;
    this.listener = listener;
  }
  /**
   * Assumes a non-null result with params; a failed start whose params are null throws here.
   */
  @Override public void run() {
    RecordResult result = controller.getInitResult().get();
    // The sink is set before postStart so StartNotifier finds it.
    controller.setProgressListener(result.getParams().getOutputSink());
    controller.postStart(listener, result);
  }
}
