/*
 * Decodes a channel basic-info packet as an Envelope and posts its channel and event on the
 * default EventBus as a PairParams tagged with the sub-biz. A missing or empty payload is ignored,
 * and a payload that fails to parse is only logged.
 */
package im.signal.processor;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kwai.chat.components.mylogger.MyLog;

import app.proto.stream.StreamMessages.Envelope;
import i.u.h.h.model.PairParams;
import org.greenrobot.eventbus.EventBus;

public class ChannelBasicInfoProcessor extends PacketProcessor {

  @Override
  public void execute() {
    byte[] data = packetData.getData();
    if (data == null || data.length <= 0) {
      return;
    }
    long time = System.currentTimeMillis();
    MyLog.v("start processChannelBasicInfoMsg data.length=" + data.length + ", time=" + time);
    try {
      Envelope message = Envelope.parseFrom(data);
      // An envelope with no channel posts nothing, even when it has an event.
      if (message.channel != null) {
        EventBus.getDefault().post(new PairParams(message.channel, message.event).setSubBiz(mSubBiz));
      }
    } catch (InvalidProtocolBufferNanoException e) {
      MyLog.e(e);
    }
  }
}
