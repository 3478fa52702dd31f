/*
 * Pairs a red packet id with a raw byte payload; the setter keeps the given array itself, so later
 * changes to that array show through.
 */
package im.sdk.redpacket;

public class RedPacketData {
    public byte[] mData;
    public String mRedPacketId;

    public void setData(byte[] data) {
        mData = data;
    }

    public byte[] getData() {
        return mData;
    }

    public String getRedPacketId() {
        return mRedPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        mRedPacketId = redPacketId;
    }
}
