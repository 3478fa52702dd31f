package com.kwai.chat.kwailink.data;

/**
 * Addresses one client instance for a pass-through message: user, device, link instance and extra bytes.
 */
public class PassThroughInstance {

    private long uid;
    private String deviceId;
    private long instanceId;
    private byte[] extra;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public byte[] getExtra() {
        return extra;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }
}
