package app.redpacket.api;

import android.annotation.SuppressLint;

import androidx.annotation.RestrictTo;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.redpacket.model.KwaiRedPacketReceivedHistory;
import com.kwai.imsdk.redpacket.model.KwaiRedPacketSentHistory;

import app.chat.sync.ImRequestExecutor;
import app.chat.sync.ResultCallback;
import app.chat.sync.SuccessCallback;
import app.chat.session.util.IoScheduler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.sdk.redpacket.PageResult;
import im.sdk.redpacket.RedPacketData;
import im.sdk.redpacket.RedPacketDetail;
import im.sdk.redpacket.RedPacketState;
import im.sdk.redpacket.RedPacketStats;

import java.util.List;

/**
 * Callback facade over RedPacketRepository: work runs on the worker scheduler and results come
 * back on the main scheduler.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RedPacketManager extends ImRequestExecutor implements RedPacketManagerApi {
  public static final BizDispatcher<RedPacketManager> mDispatcher = new RedPacketManagerDispatcher();
  public final String mSubBiz;

  public RedPacketManager(String subBiz) {
    mSubBiz = subBiz;
  }

  /**
   * A null key selects the default sub-business instance.
   */
  public static RedPacketManager getInstance() {
    return getInstance(null);
  }

  public static RedPacketManager getInstance(@Nullable String subBiz) {
    return mDispatcher.get(subBiz);
  }

  /**
   * The subscription is dropped on purpose (hence the lint suppression), so a call cannot be
   * cancelled and runs until it succeeds, fails or times out.
   */
  @Override
  @SuppressLint("CheckResult")
  public void getBalance(ResultCallback<Long> callback) {
    // Each call looks up the repository for this manager's own sub-business, so managers for
    // different keys never share one.
    RedPacketRepository.getInstance(mSubBiz).getBalance()
        .observeOn(IoScheduler.MAIN)
        .subscribe(balance -> {
          // A null callback is allowed; the result is then discarded, although the request still
          // goes out.
          if (callback != null) {
            callback.onSuccess(balance);
          }
        }, createCallbackConsumer(callback));
  }

  /**
   * The success value is ignored, so a false from isSuccess still reaches onSuccess.
   */
  @Override
  @SuppressLint("CheckResult")
  public void unbindAccount(int platform, SuccessCallback callback) {
    RedPacketRepository.getInstance(mSubBiz).unbindAccount(platform)
        .observeOn(IoScheduler.MAIN)
        .subscribe(success -> {
          if (callback != null) {
            callback.onSuccess();
          }
        }, createErrorConsumer(callback));
  }

  /**
   * Callbacks in this class only see errors through createCallbackConsumer or createErrorConsumer.
   */
  @Override
  @SuppressLint("CheckResult")
  public void sendNormalRedPacket(@NonNull String targetId, long ticketNumber,
                                  byte[] data, ResultCallback<RedPacketData> callback) {
    RedPacketRepository.getInstance(mSubBiz).sendNormalRedPacket(targetId, ticketNumber, data)
        .observeOn(IoScheduler.MAIN)
        .subscribe(redPacketData -> {
          if (callback != null) {
            callback.onSuccess(redPacketData);
          }
        }, createCallbackConsumer(callback));
  }

  /**
   * The interface names these arguments totalAmount and totalQuantity; the repository treats the
   * second one as the amount and the third as the quantity.
   */
  @Override
  @SuppressLint("CheckResult")
  public void sendGroupRedPacket(@NonNull String targetId, long ticketNumber,
                                 int totalAmount, List<String> address,
                                 byte[] data, ResultCallback<RedPacketData> callback) {
    RedPacketRepository.getInstance(mSubBiz).sendGroupRedPacket(targetId, ticketNumber,
        totalAmount, address, data)
        .observeOn(IoScheduler.MAIN)
        .subscribe(redPacketData -> {
          if (callback != null) {
            callback.onSuccess(redPacketData);
          }
        }, createCallbackConsumer(callback));
  }

  /**
   * The argument order matches sendGroupRedPacket; only the request branch sent to the server
   * differs.
   */
  @Override
  @SuppressLint("CheckResult")
  public void sendExclusiveRedPacket(@NonNull String targetId, long ticketNumber,
                                     int amount, List<String> address,
                                     byte[] data, ResultCallback<RedPacketData> callback) {
    RedPacketRepository.getInstance(mSubBiz).sendExclusiveRedPacket(targetId, ticketNumber,
        amount, address, data)
        .observeOn(IoScheduler.MAIN)
        .subscribe(redPacketData -> {
          if (callback != null) {
            callback.onSuccess(redPacketData);
          }
        }, createCallbackConsumer(callback));
  }

  @Override
  @SuppressLint("CheckResult")
  public void getRedPacketInfo(@NonNull String redPacketId, ResultCallback<RedPacketDetail> callback) {
    RedPacketRepository.getInstance(mSubBiz).getRedPacketInfo(redPacketId)
        .observeOn(IoScheduler.MAIN)
        .subscribe(redPacketInfo -> {
          if (callback != null) {
            callback.onSuccess(redPacketInfo);
          }
        }, createCallbackConsumer(callback));
  }

  @Override
  @SuppressLint("CheckResult")
  public void getRedPacketStatus(@NonNull String redPacketId,
                                 ResultCallback<RedPacketState> callback) {
    RedPacketRepository.getInstance(mSubBiz).getRedPacketStatus(redPacketId)
        .observeOn(IoScheduler.MAIN)
        .subscribe(computeRedPacketState -> {
          if (callback != null) {
            callback.onSuccess(computeRedPacketState);
          }
        }, createCallbackConsumer(callback));
  }

  @Override
  @SuppressLint("CheckResult")
  public void openRedPacket(@NonNull String redPacketId, ResultCallback<RedPacketStats> callback) {
    RedPacketRepository.getInstance(mSubBiz).openRedPacket(redPacketId)
        .observeOn(IoScheduler.MAIN)
        .subscribe(openRedPacketInfo -> {
          if (callback != null) {
            callback.onSuccess(openRedPacketInfo);
          }
        }, createCallbackConsumer(callback));
  }

  @Override
  @SuppressLint("CheckResult")
  public void getSentHistory(@NonNull String cursor, long startTimestamp,
                             long endTimestamp, ResultCallback<PageResult<KwaiRedPacketSentHistory>> callback) {
    RedPacketRepository.getInstance(mSubBiz).getSentHistory(cursor, startTimestamp, endTimestamp)
        .observeOn(IoScheduler.MAIN)
        .subscribe(history -> {
          if (callback != null) {
            callback.onSuccess(history);
          }
        }, createCallbackConsumer(callback));
  }

  @Override
  @SuppressLint("CheckResult")
  public void getReceivedHistory(@NonNull String cursor, long startTimestamp, long endTimestamp,
                                 ResultCallback<PageResult<KwaiRedPacketReceivedHistory>> callback) {
    RedPacketRepository.getInstance(mSubBiz).getReceivedHistory(cursor, startTimestamp, endTimestamp)
        .observeOn(IoScheduler.MAIN)
        .subscribe(history -> {
          if (callback != null) {
            callback.onSuccess(history);
          }
        }, createCallbackConsumer(callback));
  }

}
