/*
 * Applies a private or discussion read receipt. The payload is parsed as a ReadReceipt, and its
 * reader id, status and sequence update the conversation for this sub-biz. A KeyParams event is
 * posted on the EventBus only when updateConversationTimestamp returns true, and a parse failure
 * is logged.
 */
package im.signal.processor;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kwai.chat.components.mylogger.MyLog;

import app.chat.wire.GroupMessages.ReadReceipt;
import app.message.receipt.ConversationManager;
import i.u.h.h.model.KeyParams;
import org.greenrobot.eventbus.EventBus;

public class ReadMsgProcessor extends PacketProcessor {
  public boolean discussionFlag = false;
  @Override
  public void execute() {
    byte[] data = packetData.getData();
    boolean isDiscussion = this.discussionFlag;
    MyLog.v("processReadMsg data.length=" + data.length + ", isDiscussion=" + isDiscussion);
    try {
      ReadReceipt readReceipt = ReadReceipt.parseFrom(data);
      if (ConversationManager.getInstance(mSubBiz).updateConversationTimestamp(readReceipt.readerId, readReceipt.readStatus, readReceipt.readSeq)) {
        EventBus.getDefault().post(new KeyParams(readReceipt.readerId, readReceipt.readStatus, readReceipt.readSeq).setSubBiz(mSubBiz));
      }
    } catch (InvalidProtocolBufferNanoException e) {
      MyLog.e(e);
    }
  }

  /**
   * The dispatcher chains this before bindPacket; it returns this for that chaining.
   */
  public ReadMsgProcessor setDiscussionFlag(boolean discussionFlag) {
    this.discussionFlag = discussionFlag;
    return this;
  }
}
