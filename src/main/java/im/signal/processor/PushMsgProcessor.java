/*
 * Handles one pushed message for a target type. It converts the payload, marks read status from
 * cached sequence info and marks the target online. When the message's sequence is ahead of the
 * cached maximum, it requests the missing older messages and advances the cache. The message is
 * inserted only if the packet belongs to the current user.
 */
package im.signal.processor;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.data.MsgSeqInfo;

import app.card.proto.ContactModels.Message2;
import app.message.keyvalue.MessageBiz;
import app.message.receipt.MessageManager;
import app.message.receipt.MessagePullUtils;
import app.message.receipt.MsgSeqInfoCache;
import app.message.model.ChatMessage;
import im.user.presence.PresenceManager;

public class PushMsgProcessor extends PacketProcessor {
  @Override
  public void execute() {
    byte[] data = packetData.getData();
    int targetType = this.targetType;

    long time = System.currentTimeMillis();
    MyLog.v("processPushMsg data.length=" + data.length + ", targetType=" + targetType);
    try {
      Message2 message2 = Message2.parseFrom(data);
      ChatMessage message = MessagePullUtils.convertMessage(mSubBiz, message2, "", targetType);

      if (message != null) {
        MyLog.v("processPushMsg seq=" + message.getSeq() + ", clientSeq=" + message.getClientSeq() + ",id=" + message.getId());
        MsgSeqInfo seqInfo = MsgSeqInfoCache.getInstance(mSubBiz).getSeqInfo(message.getTarget(), targetType);
        // A target with no cached info gets a fresh MsgSeqInfo, which is saved only if the gap
        // branch below runs.
        if (seqInfo == null) {
          seqInfo = new MsgSeqInfo(message.getTarget(), targetType);
        }
        MessagePullUtils.markReadStatus(seqInfo.getReadSeq(), message);
        PresenceManager.getInstance(mSubBiz).markOnline(message.getTarget(), targetType);

        // Example: a cached max of 10 and an incoming seq of 13 call pullOldMessages(13, 10,
        // target, type, 1) and save max 13. An incoming seq of 10 or lower leaves the cache
        // untouched.
        if (seqInfo.getMaxSeq() < message.getSeq()) {
          MessageManager.getInstance(mSubBiz).pullOldMessages(message.getSeq(),
              seqInfo.getMaxSeq(), message.getTarget(), targetType, 1);
          seqInfo.setMaxSeq(message.getSeq());
          MsgSeqInfoCache.getInstance(mSubBiz).saveSeqInfo(seqInfo);
        }
        runIfSelf(() -> {
          MessageBiz.get(mSubBiz).insertAndNotify(message);
        });
      }
      MyLog.v("processPushMsg end without exception.");
    } catch (InvalidProtocolBufferNanoException e) {
      MyLog.e(e);
    } catch (Exception e) {
      MyLog.e(e);
    }
    time = System.currentTimeMillis() - time;
    MyLog.v("processPushMsg cost(ms): " + time);
  }

  public PushMsgProcessor setTargetType(int targetType) {
    this.targetType = targetType;
    return this;
  }
}
