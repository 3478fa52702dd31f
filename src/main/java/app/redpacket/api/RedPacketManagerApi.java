package app.redpacket.api;

import com.kwai.imsdk.redpacket.model.KwaiRedPacketReceivedHistory;
import com.kwai.imsdk.redpacket.model.KwaiRedPacketSentHistory;

import androidx.annotation.NonNull;

import app.chat.sync.ResultCallback;
import app.chat.sync.SuccessCallback;

import im.sdk.redpacket.PageResult;
import im.sdk.redpacket.RedPacketData;
import im.sdk.redpacket.RedPacketDetail;
import im.sdk.redpacket.RedPacketState;
import im.sdk.redpacket.RedPacketStats;

import java.util.List;

/**
 * Async red packet operations; results go to the callbacks and the methods return nothing.
 */
public interface RedPacketManagerApi {

    void getBalance(ResultCallback<Long> callback);

    void unbindAccount(int platform, SuccessCallback callback);

    void sendNormalRedPacket(@NonNull String targetId, long ticketNumber,
                           byte[] data,
                           ResultCallback<RedPacketData> callback);

    /**
     * The receiver list holds numeric user id strings; entries that fail to parse are left out of
     * the request.
     */
    void sendGroupRedPacket(@NonNull String targetId, long totalAmount,
                          int totalQuantity, List<String> receiverList,
                          byte[] data,
                          ResultCallback<RedPacketData> callback);

    void sendExclusiveRedPacket(@NonNull String targetId, long totalAmount,
                              int totalQuantity, List<String> receiverList,
                              byte[] data,
                              ResultCallback<RedPacketData> callback);
    void getRedPacketInfo(@NonNull String redPacketId,
                        ResultCallback<RedPacketDetail> callback);

    void getRedPacketStatus(@NonNull String redPacketId,
                          ResultCallback<RedPacketState> callback);

    void openRedPacket(@NonNull String redPacketId,
                     ResultCallback<RedPacketStats> callback);

    /**
     * The cursor comes from the previous page's PageResult; it is sent as-is for the first page.
     */
    void getSentHistory(@NonNull String cursor,
                      long startTimestamp, long endTimestamp,
                      ResultCallback<PageResult<KwaiRedPacketSentHistory>> callback);

    void getReceivedHistory(@NonNull String cursor, long startTimestamp,
                          long endTimestamp,
                          ResultCallback<PageResult<KwaiRedPacketReceivedHistory>> callback);
}
