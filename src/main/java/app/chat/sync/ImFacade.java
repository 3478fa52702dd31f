/*
 * Red-packet entry point for one sub-business. Every method forwards its arguments and callback
 * unchanged to RedPacketManager.getInstance(mSubBiz), so results and errors reach the caller only
 * through that callback. Instances come from ImFacadeDispatcher through getInstance, and the
 * no-argument form passes a null sub-business id. The facade holds no state beyond the
 * sub-business id and validates no argument itself, so any checks on ids, amounts or counts happen
 * in RedPacketManager.
 */
package app.chat.sync;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.redpacket.model.KwaiRedPacketReceivedHistory;
import com.kwai.imsdk.redpacket.model.KwaiRedPacketSentHistory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.redpacket.api.RedPacketManager;
import app.redpacket.api.RedPacketManagerApi;
import im.sdk.redpacket.PageResult;
import im.sdk.redpacket.RedPacketData;
import im.sdk.redpacket.RedPacketDetail;
import im.sdk.redpacket.RedPacketState;
import im.sdk.redpacket.RedPacketStats;

import java.util.List;

/**
 * SDK API 入口
 */
public class ImFacade implements RedPacketManagerApi {
  /**
   * Builds facades through ImFacadeDispatcher; getInstance passes its sub-business id, possibly
   * null, to this dispatcher's get.
   */
  public static final BizDispatcher<ImFacade> mDispatcher = new ImFacadeDispatcher();

  /**
   * Fixed at construction and used on every call to choose the RedPacketManager instance.
   */
  public final String mSubBiz;

  public ImFacade(String subBiz) {
    mSubBiz = subBiz;
  }

  public static ImFacade getInstance() {
    return ImFacade.getInstance(null);
  }

  public static ImFacade getInstance(@Nullable String subBiz) {
    return mDispatcher.get(subBiz);
  }

  /**
   * This method and every other override here return void, so the caller can learn the outcome
   * only through the callback.
   */
  @Override
  public void sendNormalRedPacket(@NonNull String groupID, long totalAmount, byte[] extra, ResultCallback<RedPacketData> callback) {
    RedPacketManager.getInstance(mSubBiz).sendNormalRedPacket(groupID,totalAmount,extra,callback);
  }

  @Override
  public void sendGroupRedPacket(@NonNull String groupID, long totalAmount, int count, List<String> targetIDs, byte[] extra, ResultCallback<RedPacketData> callback) {
    RedPacketManager.getInstance(mSubBiz).sendGroupRedPacket(groupID,totalAmount,count, targetIDs, extra, callback);
  }

  @Override
  public void sendExclusiveRedPacket(@NonNull String targetUserID, long totalAmount, int customRedPacketType, List<String> subBizCustomInfo, byte[] extra, ResultCallback<RedPacketData> callback) {
    RedPacketManager.getInstance(mSubBiz).sendExclusiveRedPacket(targetUserID, totalAmount, customRedPacketType, subBizCustomInfo, extra, callback);
  }

  @Override
  public void openRedPacket(@NonNull String giftOrderId, ResultCallback<RedPacketStats> callback) {
    RedPacketManager.getInstance(mSubBiz).openRedPacket(giftOrderId,callback);
  }

  @Override
  public void getRedPacketStatus(@NonNull String giftOrderId, ResultCallback<RedPacketState> callback) {
    RedPacketManager.getInstance(mSubBiz).getRedPacketStatus(giftOrderId,callback);
  }

  @Override
  public void getRedPacketInfo(@NonNull String giftOrderId, ResultCallback<RedPacketDetail> callback) {
    RedPacketManager.getInstance(mSubBiz).getRedPacketInfo(giftOrderId,callback);
  }

  @Override
  public void getBalance(ResultCallback<Long> callback) {
    RedPacketManager.getInstance(mSubBiz).getBalance(callback);
  }

  /**
   * The subBiz parameter is passed on as given and is separate from mSubBiz, which only selects
   * the manager instance.
   */
  @Override
  public void getReceivedHistory(@NonNull String subBiz, long beginTime, long endTime, ResultCallback<PageResult<KwaiRedPacketReceivedHistory>> callback) {
    RedPacketManager.getInstance(mSubBiz).getReceivedHistory(subBiz, beginTime, endTime, callback);
  }

  @Override
  public void getSentHistory(@NonNull String subBiz, long beginTime, long endTime, ResultCallback<PageResult<KwaiRedPacketSentHistory>> callback) {
    RedPacketManager.getInstance(mSubBiz).getSentHistory(subBiz, beginTime, endTime, callback);
  }

  @Override
  public void unbindAccount(int accountBizType, SuccessCallback callback) {
    RedPacketManager.getInstance(mSubBiz).unbindAccount(accountBizType, callback);
  }
}
