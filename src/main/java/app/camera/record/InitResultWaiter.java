/*
 * Blocks on the controller's init result and, only when that result is non-null and ok, starts the
 * progress ticks and auto stop with its params.
 */
package app.camera.record;

class InitResultWaiter implements Runnable {
  private final RecordController controller;

  public InitResultWaiter(RecordController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    RecordResult result = controller.getInitResult().get();
    if (result != null && result.isOk()) {
      controller.scheduleAutoStop(result.getParams());
    }
  }
}
