/*
 * Holds a red packet's status code, amount and open timestamp as plain fields with getters and
 * setters. All three start at zero, and nothing here fixes units for the amount or timestamp.
 */
package im.sdk.redpacket;

public class RedPacketStats {
    public int getRedPacketStatus() {
        return mRedPacketStatus;
    }

    public long getAmount() {
        return mAmount;
    }

    public long getOpenTimestamp() {
        return mOpenTimestamp;
    }

    public int mRedPacketStatus;
    public long mAmount;

    public long mOpenTimestamp;

    public void setAmount(long amount) {
        mAmount = amount;
    }

    public void setOpenTimestamp(long openTimestamp) {
        mOpenTimestamp = openTimestamp;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        mRedPacketStatus = redPacketStatus;
    }
}
