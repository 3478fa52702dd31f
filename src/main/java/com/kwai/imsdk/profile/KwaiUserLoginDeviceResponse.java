package com.kwai.imsdk.profile;


/**
 * A device the user is logged in on: device id and name, platform (kpf), business status and last time online.
 */
public class KwaiUserLoginDeviceResponse {

    private String deviceId;
    private String deviceName;
    private String kPF;
    private int bizStatus;
    private long lastOnlineTime;

    public KwaiUserLoginDeviceResponse() {
    }

    public KwaiUserLoginDeviceResponse(String deviceId, String deviceName, String kPF, int bizStatus, long lastOnlineTime) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.kPF = kPF;
        this.bizStatus = bizStatus;
        this.lastOnlineTime = lastOnlineTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getKPF() {
        return kPF;
    }

    public void setKPF(String kPF) {
        this.kPF = kPF;
    }

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }

    public long getLastOnlineTime() {
        return lastOnlineTime;
    }

    public void setLastOnlineTime(long lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }
}
