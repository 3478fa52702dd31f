/*
 * Handles data-update packets. The payload is a TypedContent wrapper whose type field selects how
 * its inner content bytes are decoded. Types 1 to 3 carry a group id list that is reposted on the
 * EventBus as a StringListParams built with the same number. Type 4 is a read receipt applied to
 * the conversation manager, and type 5 is a receipt envelope saved through the receipt manager.
 * Every event carries the sub-biz set by bindPacket, and parse failures at either level are
 * logged, not rethrown.
 */
package im.signal.processor;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kwai.chat.components.mylogger.MyLog;

import app.chat.wire.GroupMessages.GroupIdNotice;
import app.chat.wire.GroupMessages.GroupIdRequest;
import app.chat.wire.GroupMessages.GroupIdResponse;
import app.chat.wire.GroupMessages.ReadReceipt;
import app.chat.wire.GroupMessages.ReaderEnvelope;
import app.chat.wire.GroupMessages.TypedContent;
import app.message.receipt.ConversationManager;
import app.message.receipt.ReceiptManager;
import i.u.h.h.model.KeyParams;
import i.u.h.h.model.StringListParams;
import i.u.h.h.parcel.ConversationReadInfo;
import org.greenrobot.eventbus.EventBus;

public class DataUpdateMsgProcessor extends PacketProcessor {

  @Override
  public void execute() {
    byte[] data = packetData.getData();
    if (data == null || data.length <= 0) {
      return;
    }
    processDataUpdateMsg(data);
  }

  private void processDataUpdateMsg(byte[] data) {
    long time = System.currentTimeMillis();
    MyLog.v("start processDataUpdateMsg data.length=" + data.length + ", time=" + time);
    try {
      TypedContent message = TypedContent.parseFrom(data);
      // A wrapper without content has nothing to decode, so no event is posted, whatever its type.
      if (message.content == null) {
        return;
      }
      switch (message.type) {
        case 1:
          // A failed inner parse throws the same exception type, so the outer catch logs it and no
          // event is posted for that packet.
          GroupIdNotice groupIdNotice = GroupIdNotice.parseFrom(message.content);
          StringListParams noticeParams = new StringListParams(1);
          noticeParams.setSubBiz(mSubBiz);
          noticeParams.setStrings(groupIdNotice.groupId);
          EventBus.getDefault().post(noticeParams);
          break;
        case 2:
          GroupIdResponse groupIdResponse = GroupIdResponse.parseFrom(message.content);
          StringListParams responseParams = new StringListParams(2);
          responseParams.setSubBiz(mSubBiz);
          responseParams.setStrings(groupIdResponse.groupId);
          EventBus.getDefault().post(responseParams);
          break;
        case 3:
          GroupIdRequest groupIdRequest = GroupIdRequest.parseFrom(message.content);
          StringListParams requestParams = new StringListParams(3);
          requestParams.setSubBiz(mSubBiz);
          requestParams.setStrings(groupIdRequest.groupId);
          EventBus.getDefault().post(requestParams);
          break;
        case 4:
          processReadMsg(message.content, false);
          break;
        case 5:
          processReceiptMsg(message.content);
          break;
        // Unknown types are dropped without logging.
        default:
          break;
      }
    } catch (InvalidProtocolBufferNanoException e) {
      MyLog.e(e);
    }
  }

  private void processReceiptMsg(byte[] data) {
    MyLog.v("processReceiptMsg data.length=" + data.length);
    try {
      ReaderEnvelope envelope = ReaderEnvelope.parseFrom(data);
      // The read info is built from the envelope's routing and client info, then stored with false
      // as the second saveReceipt argument.
      ConversationReadInfo readInfo = ReceiptManager.fromProtoWithTarget(envelope.routing, envelope.clientInfo);
      ReceiptManager.getInstance().saveReceipt(readInfo, false);
    } catch (InvalidProtocolBufferNanoException e) {
      MyLog.e(e);
    }
  }

  private void processReadMsg(byte[] data, boolean isDiscussion) {
    MyLog.v("processReadMsg data.length=" + data.length + ", isDiscussion=" + isDiscussion);
    try {
      ReadReceipt readReceipt = ReadReceipt.parseFrom(data);
      // The KeyParams event is posted only when updateConversationTimestamp returns true, so a
      // receipt it does not apply produces no event. ReadMsgProcessor follows the same steps.
      if (ConversationManager.getInstance(mSubBiz).updateConversationTimestamp(readReceipt.readerId, readReceipt.readStatus, readReceipt.readSeq)) {
        EventBus.getDefault().post(new KeyParams(readReceipt.readerId, readReceipt.readStatus, readReceipt.readSeq).setSubBiz(mSubBiz));
      }
    } catch (InvalidProtocolBufferNanoException e) {
      MyLog.e(e);
    }
  }
}
