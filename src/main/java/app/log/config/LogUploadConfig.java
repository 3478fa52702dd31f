/*
 * Holds the device id and upload speed limit used for log upload, as plain mutable fields with
 * getters and setters.
 */
package app.log.config;

import com.kwai.chat.sdk.logreport.config.UploadSpeedLimit;

/**
 * 日志上传配置
 */
public class LogUploadConfig {

    /**
     * Starts at LIMIT_NORMAL_S, but the only constructor overwrites it with its argument, so
     * passing null there replaces the default.
     */
    public UploadSpeedLimit uploadSpeedLimit = UploadSpeedLimit.LIMIT_NORMAL_S;
    public String deviceId;

    public LogUploadConfig(String deviceId, UploadSpeedLimit uploadSpeedLimit) {
        this.deviceId = deviceId;
        this.uploadSpeedLimit = uploadSpeedLimit;
    }

    public UploadSpeedLimit getUploadSpeedLimit() {
        return uploadSpeedLimit;
    }

    public void setUploadSpeedLimit(UploadSpeedLimit uploadSpeedLimit) {
        this.uploadSpeedLimit = uploadSpeedLimit;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
