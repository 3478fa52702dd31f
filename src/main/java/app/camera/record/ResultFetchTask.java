/*
 * Callable wrapped by stopRecord that blocks on the camera's stop result source, so the stored
 * stop FutureTask completes with that result.
 */
package app.camera.record;

import java.util.concurrent.Callable;

class ResultFetchTask implements Callable<RecordResult> {
  private final RecordController controller;
  private final ResultSource<RecordResult> result;

  public ResultFetchTask(RecordController controller, ResultSource<RecordResult> result) {
    this.controller = controller;
    this.result = result;
  }

  @Override public RecordResult call() throws Exception {
    return result.get();
  }
}
