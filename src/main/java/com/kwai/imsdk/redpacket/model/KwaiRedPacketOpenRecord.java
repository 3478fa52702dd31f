package com.kwai.imsdk.redpacket.model;


/**
 * One opening of a red packet: who opened it, when, and the amount taken.
 */
public class KwaiRedPacketOpenRecord {

    private String userId;
    private long openTimestamp;
    private long openAmount;

    public KwaiRedPacketOpenRecord() {
    }

    public KwaiRedPacketOpenRecord(String userId, long openTimestamp, long openAmount) {
        this.userId = userId;
        this.openTimestamp = openTimestamp;
        this.openAmount = openAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getOpenTimestamp() {
        return openTimestamp;
    }

    public void setOpenTimestamp(long openTimestamp) {
        this.openTimestamp = openTimestamp;
    }

    public long getOpenAmount() {
        return openAmount;
    }

    public void setOpenAmount(long openAmount) {
        this.openAmount = openAmount;
    }
}
