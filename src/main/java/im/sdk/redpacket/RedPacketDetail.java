/*
 * Groups a red packet's info with its list of open records, each set and read through plain
 * accessors. The list is held by reference and is null until setOpenRecords is called.
 */
package im.sdk.redpacket;

import com.kwai.imsdk.redpacket.model.KwaiRedPacketInfo;
import com.kwai.imsdk.redpacket.model.KwaiRedPacketOpenRecord;

import java.util.List;

public class RedPacketDetail {
    public List<KwaiRedPacketOpenRecord> mOpenRecords;
    public KwaiRedPacketInfo mRedPacketInfo;

    public void setOpenRecords(List<KwaiRedPacketOpenRecord> openRecords) {
        mOpenRecords = openRecords;
    }

    public void setRedPacketInfo(KwaiRedPacketInfo redPacketInfo) {
        mRedPacketInfo = redPacketInfo;
    }

    public KwaiRedPacketInfo getRedPacketInfo() {
        return mRedPacketInfo;
    }

    public List<KwaiRedPacketOpenRecord> getOpenRecords() {
        return mOpenRecords;
    }
}
