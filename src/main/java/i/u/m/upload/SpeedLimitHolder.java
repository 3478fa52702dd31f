/*
 * Mutable wrapper around an UploadSpeedLimit, so one holder can be shared and changed in place;
 * copyFrom takes another holder's current limit.
 */
package i.u.m.upload;

import com.kwai.chat.sdk.logreport.config.UploadSpeedLimit;

public class SpeedLimitHolder {

  /**
   * The constructor overwrites this default with its argument.
   */
  public UploadSpeedLimit speedLimit = UploadSpeedLimit.LIMIT_NORMAL_S;


  public SpeedLimitHolder(UploadSpeedLimit speedLimit) {
    this.speedLimit = speedLimit;
  }

  public UploadSpeedLimit getSpeedLimit() {
    return speedLimit;
  }

  public void setSpeedLimit(UploadSpeedLimit speedLimit) {
    this.speedLimit = speedLimit;
  }

  public void copyFrom(SpeedLimitHolder target) {
    this.speedLimit = target.speedLimit;
  }

}
