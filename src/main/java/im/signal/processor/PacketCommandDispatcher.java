/*
 * Routes an Android Message that carries a PacketData to the processor for its type. msg.what
 * selects the case, and each case builds a fresh processor, applies any per-case setting, binds
 * the packet and runs execute synchronously on the calling thread. Push and pull-old packets each
 * share one processor class and differ only by target type: 0 for the private constants, 4 for
 * discussion and 5 for group. Read receipts differ by the discussion flag.
 */
package im.signal.processor;

import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.kwailink.data.PacketData;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class PacketCommandDispatcher {
  public static final String TAG = "PacketCommandProcessorDispatch";

  public static void dispatch(Message msg) {
    // msg.obj must be a PacketData. A null message or any other payload is logged and dropped
    // before msg.what is read.
    if (msg == null || !(msg.obj instanceof PacketData)) {
      MyLog.e(TAG, "message is empty or message.obj invalid");
      return;
    }
    PacketData packetData = (PacketData) msg.obj;
    // Routing uses only msg.what, but a packet with a null or empty command is still rejected
    // here.
    if (TextUtils.isEmpty(packetData.getCommand())) {
      MyLog.e(TAG, "command is empty");
      return;
    }
    MyLog.d(TAG, "start command" + packetData.getCommand() + ", subBiz = " + packetData.getSubBiz());
    switch (msg.what) {
      case CommandType.TYPE_PUSH_MSG:
        // bindPacket must run before execute, because execute reads the packetData and mSubBiz
        // that bindPacket fills in.
        new PushMsgProcessor().setTargetType(0)
            .bindPacket(packetData)
            .execute();
        break;

      case CommandType.TYPE_PULL_OLD_MSG:
        new PullOldMsgProcessor().setTargetType(0)
            .bindPacket(packetData)
            .execute();
        break;

      case CommandType.TYPE_PUSH_MSG_GROUP:
        new PushMsgProcessor().setTargetType(5)
            .bindPacket(packetData)
            .execute();
        break;

      case CommandType.TYPE_PUSH_MSG_DISCUSSION:
        new PushMsgProcessor().setTargetType(4)
            .bindPacket(packetData)
            .execute();
        break;

      case CommandType.TYPE_PULL_OLD_MSG_GROUP:
        new PullOldMsgProcessor().setTargetType(5)
            .bindPacket(packetData)
            .execute();
        break;

      case CommandType.TYPE_PULL_OLD_MSG_DISCUSSION:
        new PullOldMsgProcessor().setTargetType(4)
            .bindPacket(packetData)
            .execute();
        break;

      case CommandType.TYPE_READ_MSG:
        new ReadMsgProcessor().setDiscussionFlag(false)
            .bindPacket(packetData)
            .execute();
        break;

      case CommandType.TYPE_READ_MSG_DISCUSSION:
        new ReadMsgProcessor().setDiscussionFlag(true)
            .bindPacket(packetData)
            .execute();
        break;

      case CommandType.TYPE_SESSION_MSG:
        // Session responses routed here always use pushFlag false, which SessionMsgProcessor
        // passes on to its link listener.
        new SessionMsgProcessor().setPushFlag(false)
            .bindPacket(packetData)
            .execute();
        break;

      case CommandType.TYPE_ASYNC_SESSION_LIST:
        new SessionListSyncProcessor()
            .bindPacket(packetData)
            .execute();
        break;

      case CommandType.TYPE_CHANNEL_BASIC_INFO:
        new ChannelBasicInfoProcessor()
                .bindPacket(packetData)
                .execute();
        break;

      case CommandType.TYPE_DATA_UPDATE:
        new DataUpdateMsgProcessor()
                .bindPacket(packetData)
                .execute();
        break;

      case CommandType.TYPE_PASS_THROUGH:
        new PassThroughMsgProcessor()
                .bindPacket(packetData)
                .execute();
        break;

      default:
        // Values outside CommandType, such as 0 or 14, land here and are only logged together with
        // the command string.
        MyLog.e(TAG, "message process code: " + msg.what + ",command not support: " + packetData.getCommand());
        break;
    }
  }
}
