package app.redpacket.api;

import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.redpacket.model.KwaiRedPacketInfo;
import com.kwai.imsdk.redpacket.model.KwaiRedPacketOpenRecord;
import com.kwai.imsdk.redpacket.model.KwaiRedPacketReceivedHistory;
import com.kwai.imsdk.redpacket.model.KwaiRedPacketSentHistory;
import com.kwai.imsdk.redpacket.model.KwaiRedPacketSentHistory.SentRecord;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.sync.ImRequestExecutor;
import im.conversation.result.TargetInfo2;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.IoScheduler;
import app.chat.session.util.ResultUtils;
import im.sdk.redpacket.PageResult;
import im.sdk.redpacket.RedPacketData;
import im.sdk.redpacket.RedPacketDetail;
import im.sdk.redpacket.RedPacketState;
import im.sdk.redpacket.RedPacketStats;
import app.card.proto.MessageTypes.UserId;
import app.proto.records.RecordProto.Comment;
import app.proto.records.RecordProto.CommentList;
import app.proto.records.RecordProto.Detail;
import app.proto.records.RecordProto.ItemInfo;
import app.proto.records.RecordProto.ItemList;
import app.proto.records.RecordProto.Member2;
import app.proto.records.RecordProto.Recipients;
import app.proto.records.RecordProto.Targets;
import app.proto.records.RecordProto.Ticket;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Maps the generic proto responses onto SDK models; the field pairings below are fixed by the
 * server schema, not by the field names.
 */
public class RedPacketRepository extends ImRequestExecutor {
  public static final BizDispatcher<RedPacketRepository> mDispatcher = new RedPacketRepositoryDispatcher();
  public final String mSubBiz;

  public RedPacketRepository(String subBiz) {
    mSubBiz = subBiz;
  }

  public static RedPacketRepository getInstance() {
    return getInstance(null);
  }

  public static RedPacketRepository getInstance(@Nullable String subBiz) {
    return mDispatcher.get(subBiz);
  }

  /**
   * The balance is read from the response's timestamp field; this is the agreed field for the
   * balance.
   */
  public Observable<Long> getBalance() {
    return executeWithTimeout(() -> RedPacketApi.get(mSubBiz).getBalance())
        .map(computeResult -> computeResult.getResponse().timestamp)
        .subscribeOn(IoScheduler.WORKER);
  }

  public Observable<Boolean> unbindAccount(int platform) {
    return executeWithTimeout(() -> RedPacketApi.get(mSubBiz).unbindAccount(platform))
        .map(ResultUtils::isSuccess)
        .subscribeOn(IoScheduler.WORKER);
  }

  public Observable<RedPacketData> sendNormalRedPacket(@NonNull String targetId, long ticketNumber,
                                                       byte[] data) {
    // Target type 0 is sent for single-target packets, and 4 for the group and exclusive kinds.
    return executeWithTimeout(() -> {
      Ticket ticket = new Ticket();
      ticket.ticketNumber = ticketNumber;
      return RedPacketApi.get(mSubBiz).createRedPacket(ticket, targetId, 0, data);
    })
        .map(attachmentResult -> {
          RedPacketData redPacketData = new RedPacketData();
          // The returned url field carries the red packet id, and payload carries the opaque data.
          redPacketData.setData(attachmentResult.getResponse().payload);
          redPacketData.setRedPacketId(attachmentResult.getResponse().url);
          return redPacketData;
        }).subscribeOn(IoScheduler.WORKER);
  }

  public Observable<RedPacketData> sendGroupRedPacket(@NonNull String targetId, long totalAmount,
                                                      int totalQuantity, List<String> receiverList,
                                                      byte[] data) {
    return executeWithTimeout(() -> {
      Recipients recipients = new Recipients();
      // The flags field holds the quantity and the sequence field holds the amount, for example 5
      // packets sharing 1000.
      recipients.flags = totalQuantity;
      recipients.sequence = totalAmount;
      if (!CollectionUtils.isEmpty(receiverList)) {
        UserId[] receiver = new UserId[receiverList.size()];
        int appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
        // If an entry fails to parse, its slot stays null, so the array can hold gaps. An empty
        // string keeps uid at its default value.
        for (int i = 0; i < receiverList.size(); i++) {
          try {
            UserId userId = new UserId();
            userId.appId = appId;
            if (!TextUtils.isEmpty(receiverList.get(i))) {
              // Long.valueOf throws on text that is not a number, for example "abc". The catch
              // logs it and moves on to the next entry.
              userId.uid = Long.valueOf(receiverList.get(i));
            }
            receiver[i] = userId;
          } catch (Exception e) {
            MyLog.e(e);
          }
        }
        recipients.receiver = receiver;
      }
      return RedPacketApi.get(mSubBiz).createRedPacket(recipients, targetId, 4, data);
    })
        .map(attachmentResult -> {
          RedPacketData redPacketData = new RedPacketData();
          redPacketData.setData(attachmentResult.getResponse().payload);
          redPacketData.setRedPacketId(attachmentResult.getResponse().url);
          return redPacketData;
        }).subscribeOn(IoScheduler.WORKER);
  }

  public Observable<RedPacketData> sendExclusiveRedPacket(@NonNull String targetId,
                                                          long totalAmount,
                                                          int totalQuantity,
                                                          List<String> receiverList,
                                                          byte[] data) {
    // Same as the group packet, but the receivers go into the Targets branch instead of
    // Recipients.
    return executeWithTimeout(() -> {
      Targets targets = new Targets();
      targets.flags = totalQuantity;
      targets.sequence = totalAmount;
      if (!CollectionUtils.isEmpty(receiverList)) {
        UserId[] receiver = new UserId[receiverList.size()];
        int appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
        for (int i = 0; i < receiverList.size(); i++) {
          try {
            UserId userId = new UserId();
            userId.appId = appId;
            if (!TextUtils.isEmpty(receiverList.get(i))) {
              userId.uid = Long.valueOf(receiverList.get(i));
            }
            receiver[i] = userId;
          } catch (Exception e) {
            MyLog.e(e);
          }
        }
        targets.receiver = receiver;
      }
      return RedPacketApi.get(mSubBiz).createRedPacket(targets, targetId, 4, data);
    })
        .map(attachmentResult -> {
          RedPacketData redPacketData = new RedPacketData();
          redPacketData.setData(attachmentResult.getResponse().payload);
          redPacketData.setRedPacketId(attachmentResult.getResponse().url);
          return redPacketData;
        }).subscribeOn(IoScheduler.WORKER);
  }

  public Observable<RedPacketDetail> getRedPacketInfo(@NonNull String redPacketId) {
    return executeWithTimeout(() -> RedPacketApi.get(mSubBiz).getRedPacketInfo(redPacketId))
        .map(memberListResult -> {
          RedPacketDetail redPacketInfo = new RedPacketDetail();
          // Without a detail block the result carries only the open records, if there are any.
          if (memberListResult.getResponse().detail != null) {
            Detail redpacket = memberListResult.getResponse().detail;
            KwaiRedPacketInfo redPacketInfo1 = new KwaiRedPacketInfo();
            redPacketInfo1.setAmount(redpacket.likes);
            redPacketInfo1.setCompleteTime(redpacket.updateTime);
            redPacketInfo1.setCreateTime(redpacket.createTime);
            // This assumes config and author are present whenever detail is; if either is null,
            // the map throws and the Observable ends with an error.
            redPacketInfo1.setChatTarget(new TargetInfo2(redpacket.config.targetType, redpacket.config.targetId));
            redPacketInfo1.setExpiredTimestamp(redpacket.deleteTime);
            redPacketInfo1.setExtraInfo(redpacket.extra);
            redPacketInfo1.setRedPacketId(redpacket.title);
            redPacketInfo1.setQuantity(redpacket.level);
            redPacketInfo1.setSendUserId(String.valueOf(redpacket.author.uid));
            redPacketInfo1.setRedPacketStatus(redpacket.status);
            redPacketInfo1.setRedPacketType(redpacket.visibility);
            redPacketInfo.setRedPacketInfo(redPacketInfo1);
          }
          if (!CollectionUtils.isEmpty(memberListResult.getResponse().members)) {
            List<KwaiRedPacketOpenRecord> openRecords = new ArrayList<>();
            for (Member2 member : memberListResult.getResponse().members) {
              if (member != null) {
                KwaiRedPacketOpenRecord openRecord = new KwaiRedPacketOpenRecord();
                // joinTime holds the opened amount and the userId field holds the open timestamp;
                // the user's uid comes from member.user.
                openRecord.setOpenAmount(member.joinTime);
                openRecord.setOpenTimestamp(member.userId);
                openRecord.setUserId(String.valueOf(member.user.uid));
                openRecords.add(openRecord);
              }
            }
            redPacketInfo.setOpenRecords(openRecords);
          }
          return redPacketInfo;
        })
        .subscribeOn(IoScheduler.WORKER);
  }

  public Observable<RedPacketState> getRedPacketStatus(@NonNull String redPacketId) {
    return executeWithTimeout(() -> RedPacketApi.get(mSubBiz).getRedPacketStatus(redPacketId))
        .map(flagResult -> {
          RedPacketState redPacketStatus = new RedPacketState();
          redPacketStatus.setOpened(flagResult.getResponse().enabled);
          redPacketStatus.setRedPacketStatus(flagResult.getResponse().status);
          return redPacketStatus;
        })
        .subscribeOn(IoScheduler.WORKER);
  }

  public Observable<RedPacketStats> openRedPacket(@NonNull String redPacketId) {
    return executeWithTimeout(() -> RedPacketApi.get(mSubBiz).openRedPacket(redPacketId))
        .map(computeResult -> {
          RedPacketStats redPacketOpenInfo = new RedPacketStats();
          redPacketOpenInfo.setAmount(computeResult.getResponse().score);
          redPacketOpenInfo.setOpenTimestamp(computeResult.getResponse().elapsed);
          redPacketOpenInfo.setRedPacketStatus(computeResult.getResponse().status);
          return redPacketOpenInfo;
        })
        .subscribeOn(IoScheduler.WORKER);
  }

  /**
   * Only an ItemList response fills in a value; otherwise the page holds just the cursor.
   */
  public Observable<PageResult<KwaiRedPacketSentHistory>> getSentHistory(String cursor,
                                                                          long startTimestamp,
                                                                          long endTimestamp) {
    // history type 2 requests the sent records
    return executeWithTimeout(() -> RedPacketApi.get(mSubBiz).
        getHistory(cursor, 2, startTimestamp, endTimestamp))
        .map(historyResult -> {
          PageResult<KwaiRedPacketSentHistory> redPacketSentHistory = new PageResult<>();
          redPacketSentHistory.setCursor(historyResult.getResponse().cursor);
          if (historyResult.getResponse().isItemList()) {
            ItemList itemList = historyResult.getResponse().getItemList();
            KwaiRedPacketSentHistory result = new KwaiRedPacketSentHistory();
            // offset and limit carry the total amount and total quantity sent, not paging values.
            result.setSentTotalAmount(itemList.offset);
            result.setSentTotalQuantity(itemList.limit);
            if (!CollectionUtils.isEmpty(itemList.items)) {
              List<SentRecord> sentRecordList = new ArrayList<>();
              for (ItemInfo body : itemList.items) {
                if (body != null) {
                  SentRecord record = new SentRecord();
                  record.setAmount(body.count);
                  // In each item, endTime holds the opened amount, total holds the create time and
                  // startTime holds the complete time.
                  record.setOpenAmount(body.endTime);
                  record.setCreateTime(body.total);
                  record.setRedPacketType(body.category);
                  record.setRedPacketId(body.label);
                  record.setRedPacketStatus(body.status);
                  record.setCompleteTime(body.startTime);
                  record.setQuantity(body.size);
                  sentRecordList.add(record);
                }
              }
              result.setSentRecordList(sentRecordList);
            }
            redPacketSentHistory.setValue(result);
          }
          return redPacketSentHistory;
        })
        .subscribeOn(IoScheduler.WORKER);
  }

  public Observable<PageResult<KwaiRedPacketReceivedHistory>> getReceivedHistory(String cursor,
                                                                                  long startTimestamp,
                                                                                  long endTimestamp) {
    // history type 1 requests the received records
    return executeWithTimeout(() -> RedPacketApi.get(mSubBiz)
        .getHistory(cursor, 1, startTimestamp, endTimestamp))
        .map(commentListResult -> {
          PageResult<KwaiRedPacketReceivedHistory> openRecordPageResult = new PageResult<>();
          openRecordPageResult.setCursor(commentListResult.getResponse().cursor);
          // Only a CommentList response fills in a value; otherwise the page holds just the
          // cursor.
          if (commentListResult.getResponse().isCommentList()) {
            CommentList commentList = commentListResult.getResponse().getCommentList();
            KwaiRedPacketReceivedHistory computeRedPacketOpenHistory = new KwaiRedPacketReceivedHistory();
            // total is the luckiest count, and pageOffset and pageSize hold the received amount
            // and quantity.
            computeRedPacketOpenHistory.setLuckiestTimes(commentList.total);
            computeRedPacketOpenHistory.setReceivedTotalAmount(commentList.pageOffset);
            computeRedPacketOpenHistory.setReceivedTotalQuantity(commentList.pageSize);
            if (!CollectionUtils.isEmpty(commentList.comments)) {
              List<KwaiRedPacketReceivedHistory.ReceivedRecord> openRecordList = new ArrayList<>();
              for (Comment comment : commentList.comments) {
                if (comment != null) {
                  // This relies on author being set on every non-null comment; a missing author
                  // makes the map fail with an error.
                  openRecordList.add(new KwaiRedPacketReceivedHistory.ReceivedRecord(
                      comment.text,
                      String.valueOf(comment.author.uid),
                      comment.userId,
                      comment.createdAt,
                      comment.kind));
                }
              }
              computeRedPacketOpenHistory.setReceivedRecordList(openRecordList);
            }
            openRecordPageResult.setValue(computeRedPacketOpenHistory);
          }
          return openRecordPageResult;
        })
        .subscribeOn(IoScheduler.WORKER);
  }

}
