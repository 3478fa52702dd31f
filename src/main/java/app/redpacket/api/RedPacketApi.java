package app.redpacket.api;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.signal.BizDispatcher;

import androidx.annotation.Nullable;

import app.helper.StringUtils2;
import app.chat.sync.BaseBizSignal;
import im.conversation.result.Result;
import app.card.proto.ContactModels.ContactInfo;
import app.proto.records.RecordProto.Attachment;
import app.proto.records.RecordProto.Content;
import app.proto.records.RecordProto.EmptyRequest;
import app.proto.records.RecordProto.EmptyResponse2;
import app.proto.records.RecordProto.Flag;
import app.proto.records.RecordProto.Heartbeat;
import app.proto.records.RecordProto.Label;
import app.proto.records.RecordProto.MemberList;
import app.proto.records.RecordProto.Name;
import app.proto.records.RecordProto.Platform;
import app.proto.records.RecordProto.Query;
import app.proto.records.RecordProto.Recipients;
import app.proto.records.RecordProto.Response;
import app.proto.records.RecordProto.Status;
import app.proto.records.RecordProto.Targets;
import app.proto.records.RecordProto.Text;
import app.proto.records.RecordProto.Ticket;

/**
 * Thin request layer: each method names an RPC and the response type it is parsed into.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RedPacketApi extends BaseBizSignal {
  /**
   * Shared per-sub-business cache; get always goes through it instead of constructing directly.
   */
  public static final BizDispatcher<RedPacketApi> mDispatcher = new RedPacketApiDispatcher();
  public RedPacketApi(String subBiz) {
    super(subBiz);
  }
  public static RedPacketApi get(String subBiz) {
    return mDispatcher.get(subBiz);
  }

  public final Result<Heartbeat> getBalance() {
    return toTypedResult(sendRequest(EmptyRequest::new, "RedPacket.GetBalance"),
        Heartbeat.class);
  }

  public final Result<EmptyResponse2> unbindAccount(final int platform) {
    return toTypedResult(sendRequest(() -> {
      Platform request = new Platform();
      request.platform = platform;
      return request;
    }, "RedPacket.UnbindAccount"), EmptyResponse2.class);
  }

  /**
   * The item picks which oneof branch of the request is set, so it must be a Ticket, Targets or
   * Recipients.
   */
  public final <T extends MessageNano> Result<Attachment> createRedPacket(T item,
                                                  final String targetId, final int targetType,
                                                  @Nullable final byte[] data) {
    // Input checks return a failed Result instead of throwing, so callers always get a Result
    // back.
    if (TextUtils.isEmpty(targetId)) {
      return toTypedResult(errorResult(new Exception("target id empty")), Attachment.class);
    }
    if (item == null) {
      return toTypedResult(errorResult(new Exception("red packet item empty")), Attachment.class);
    }
    return toTypedResult(sendRequest(() -> {
      Content redPacket = new Content();
      ContactInfo target = new ContactInfo();
      target.targetId = targetId;
      target.targetType = targetType;
      redPacket.meta = target;
      if (data != null) {
        redPacket.extra = data;
      }
      // Any other message type falls through here, and the request is sent with none of the three
      // branches set.
      if (item instanceof Ticket) {
        redPacket.setTicket((Ticket) item);
      } else if (item instanceof Targets) {
        redPacket.setTargets((Targets) item);
      } else if (item instanceof Recipients) {
        redPacket.setRecipients((Recipients) item);
      }
      return redPacket;
    }, "RedPacket.Create"), Attachment.class);
  }

  public final Result<MemberList> getRedPacketInfo(String redPacketId) {
    if (TextUtils.isEmpty(redPacketId)) {
      return toTypedResult(errorResult(new Exception("red packet id empty")), MemberList.class);
    }
    return toTypedResult(sendRequest(() -> {
      Name request = new Name();
      request.name = redPacketId;
      return request;
    }, "RedPacket.GetInfo"), MemberList.class);
  }

  public final Result<Flag> getRedPacketStatus(String redPacketId) {
    if (TextUtils.isEmpty(redPacketId)) {
      return toTypedResult(errorResult(new Exception("red packet id empty")), Flag.class);
    }
    return toTypedResult(sendRequest(() -> {
      Label request = new Label();
      request.tag = redPacketId;
      return request;
    }, "RedPacket.GetStatus"), Flag.class);
  }

  public final Result<Status> openRedPacket(String redPacketId) {
    if (TextUtils.isEmpty(redPacketId)) {
      return toTypedResult(errorResult(new Exception("red packet id empty")), Status.class);
    }
    return toTypedResult(sendRequest(() -> {
      Text request = new Text();
      request.text = redPacketId;
      return request;
    }, "RedPacket.Open"), Status.class);
  }

  /**
   * The cursor may be null and is sent as an empty string; flag is sent as the sort order field.
   */
  public final Result<Response> getHistory(String cursor, int flag, final long startTime,
                                           final long endTime) {
    // An equal start and end time passes the check; only a reversed range is rejected.
    if (endTime < startTime) {
      return toTypedResult(errorResult(new Exception("time invalid")), Response.class);
    }
    return toTypedResult(sendRequest(() -> {
      Query request = new Query();
      request.cursor = StringUtils2.nullToEmpty(cursor);
      request.startTimestamp = startTime;
      request.endTimestamp = endTime;
      request.sortOrder = flag;
      return request;
    }, "RedPacket.MyHistory"), Response.class);
  }
}
