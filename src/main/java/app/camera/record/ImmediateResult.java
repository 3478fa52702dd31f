/*
 * ResultSource that already holds its RecordResult, so get never blocks. The static factories use
 * RecordResult.create to build either a success carrying params and path or a failure with both
 * null.
 */
package app.camera.record;

import app.sdk.media.camera.video.record.RecordConfig;

class ImmediateResult implements ResultSource<RecordResult> {
  private RecordResult result;

  public ImmediateResult(RecordResult result) {
    this.result = result;
  }

  @Override public RecordResult get() {
    return result;
  }

  public static ResultSource<RecordResult> createSuccess(
      RecordConfig params,
      String filePath
  ) {
    return create(true, params, filePath);
  }

  public static ResultSource<RecordResult> fail() {
    return create(false, null, null);
  }

  public static ResultSource<RecordResult> create(
      boolean success,
      RecordConfig params,
      String filePath
  ) {
    return new ImmediateResult(RecordResult.create(success, params, filePath));
  }
}
