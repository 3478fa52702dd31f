package app.camera.record;

class StartRecordTask implements Runnable {
  private final RecordController controller;
  private final StartListener listener;

  public StartRecordTask(RecordController controller, StartListener listener) {
    this.controller = controller;
    this.listener = listener;
  }
  /**
   * Assumes a non-null result; a failed start whose params are null skips the sink and still reaches postStart.
   */
  @Override public void run() {
    RecordResult result = controller.getInitResult().get();
    // The sink is set before postStart so StartNotifier finds it.
    if (result.getParams() != null) {
      controller.setProgressListener(result.getParams().getOutputSink());
    }
    controller.postStart(listener, result);
  }
}
