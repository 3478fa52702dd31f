/*
 * Converts a pull-old-messages response into chat messages for one target type and inserts them in
 * one batch. The sequence info used for read marking is fetched once, keyed by the first message's
 * targetId, so the whole batch is read against that one conversation's read sequence. Insertion
 * happens only when the packet belongs to the current user. Any exception is logged and ends
 * processing.
 */
package im.signal.processor;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.data.MsgSeqInfo;

import app.card.proto.ContactModels.Message2;
import app.card.proto.ContactModels.PullOldResponse;
import app.message.keyvalue.MessageBiz;
import app.im.sdk.chat.constants.SignalConstants;
import app.message.receipt.MessagePullUtils;
import app.message.receipt.MsgSeqInfoCache;
import app.message.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class PullOldMsgProcessor extends PacketProcessor {
  @Override
  public void execute() {
    long time = System.currentTimeMillis();
    byte[] data = packetData.getData();
    MyLog.v("start processPullOldMsg data.length=" + data.length + ", time=" + time);
    try {
      PullOldResponse pullOldResponse = PullOldResponse.parseFrom(data);
      Message2[] message2s = pullOldResponse.messages;
      List<ChatMessage> messages = new ArrayList<>();
      if (message2s != null && message2s.length > 0) {
        MsgSeqInfo msgSeqInfo = MsgSeqInfoCache.getInstance(mSubBiz).getSeqInfo(message2s[0].targetId, targetType);
        for (int i = 0; i < message2s.length; i++) {
          ChatMessage msg = MessagePullUtils.convertMessage(mSubBiz, message2s[i], "", targetType);
          if (msg != null) {
            // Messages whose type passes isCode100 are kept only when their placeholder is
            // non-null, valid and non-empty. Every other converted message is kept.
            if (SignalConstants.isCode100(msg.getMsgType())) {
              if (msg.getPlaceHolder() != null && msg.getPlaceHolder().isValid() && !msg.getPlaceHolder().isEmpty()) {
                messages.add(msg);
              }
            } else {
              messages.add(msg);
            }

            // Read marking runs for every non-null conversion, including messages that the
            // placeholder rule left out of the list.
            MsgSeqInfo seqInfo = msgSeqInfo;
            if (seqInfo != null) {
              MessagePullUtils.markReadStatus(seqInfo.getReadSeq(), msg);
            }
            msg.setReadStatus(0);
            msg.setAccountType(0);

            if (message2s[i] != null) {
              MyLog.i("pullOldMsg of:[" + i + "]", "seqId:" + message2s[i].seqId + ", contentType:" + message2s[i].contentType);
            }
          }
        }
      }
      // When no messages arrive or all are dropped, both the insert and its log are skipped.
      if (!messages.isEmpty()) {
        runIfSelf(() -> {
          MyLog.v("start processPullOldMsgEnd target=" + messages.get(0).getTarget() + " size " + messages.size());
          MessageBiz.get(mSubBiz).insertMessagesAndNotify(messages);
        });
      }
    } catch (InvalidProtocolBufferNanoException e) {
      MyLog.e(e);
    } catch (Exception e){
      MyLog.e(e);
    }
    // The cost is logged even after an exception, because this line sits outside the try.
    MyLog.v("processPullOldMsg cost(ms): " + (System.currentTimeMillis() - time));
  }

  public PullOldMsgProcessor setTargetType(int targetType) {
    this.targetType = targetType;
    return this;
  }
}
