/*
 * Decodes a pass-through packet as a ContentResponse and reposts its header, trailer, content type
 * and content unchanged as a MessageParams event on the default EventBus, tagged with the sub-biz.
 * A missing or empty payload is skipped, and a parse error is only logged.
 */
package im.signal.processor;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kwai.chat.components.mylogger.MyLog;

import app.group.proto.ProtoMessages.ContentResponse;
import i.u.h.h.model.MessageParams;
import org.greenrobot.eventbus.EventBus;

public class PassThroughMsgProcessor extends PacketProcessor {
    @Override
    public void execute() {
        byte[] data = packetData.getData();
        if (data == null || data.length <= 0) {
            return;
        }
        processPassThroughMsg(data);
    }

    private void processPassThroughMsg(byte[] data) {
        MyLog.v("processPassThroughMsg data.length=" + data.length);
        try {
            ContentResponse message = ContentResponse.parseFrom(data);
            EventBus.getDefault().post(new MessageParams(message.header, message.trailer, message.contentType, message.content).setSubBiz(mSubBiz));
        } catch (InvalidProtocolBufferNanoException e) {
            MyLog.e(e);
        }
    }
}
