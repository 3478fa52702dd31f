/*
 * Holds an int status code and whether the packet has been opened; they start at 0 and false.
 */
package im.sdk.redpacket;

public class RedPacketState {

    public int mRedPacketStatus;
    public boolean mOpened;

    public int getRedPacketStatus() {
        return mRedPacketStatus;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        mRedPacketStatus = redPacketStatus;
    }

    public void setOpened(boolean opened) {
        mOpened = opened;
    }
}
