/*
 * Mutable result of a record operation: a success flag, the config used and the output path. The
 * setters return this so that create can chain them. createSuccess and fail are shortcuts, and
 * fail leaves params and path null.
 */
package app.camera.record;

import app.sdk.media.camera.video.record.RecordConfig;

public class RecordResult {
  private boolean ok;
  private RecordConfig params;
  private String filePath;

  public static RecordResult create(boolean ok, RecordConfig params, String filePath) {
    return new RecordResult().setOk(ok)
        .setParams(params)
        .filePath(filePath);
  }

  public static RecordResult createSuccess(RecordConfig params, String filePath) {
    return create(true, params, filePath);
  }

  public static RecordResult fail() {
    return create(false, null, null);
  }

  public boolean isOk() {
    return ok;
  }

  public RecordConfig getParams() {
    return params;
  }

  public RecordResult setParams(RecordConfig params) {
    this.params = params;
    return this;
  }

  /**
   * The getter and setter share the name filePath and differ only in their parameters.
   */
  public String filePath() {
    return filePath;
  }

  public RecordResult setOk(boolean ok) {
    this.ok = ok;
    return this;
  }

  public RecordResult filePath(String filePath) {
    this.filePath = filePath;
    return this;
  }
}
