/*
 * Converts local ChatMessage models into outgoing Message2 protos and prepares fetched message
 * lists for display. prepareMessages runs its steps in a fixed order: copyMessages builds fresh
 * copies through the shared MessageFactory and triggers replaceMessage for code-101 messages, then
 * fillReceiptStatus attaches statuses synchronously, sendReceiptsAsync queues a receipt sync, and
 * finally the copies are sorted with the static sorter. The receipt helpers treat the first
 * receipt-requiring message's target as the conversation for the whole list, so each list is
 * expected to come from one conversation. The static impactUnreadEnabled flag changes how
 * replaceMessage marks replacement messages.
 */
package app.chat.session.util;

import android.text.TextUtils;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.client.MessageSDKException;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.data.MsgSeqInfo;

import app.card.proto.MessageTypes.UserId;
import app.card.proto.ContentProtos.Toggle;
import app.card.proto.ContactModels.MessageExtension;
import app.card.proto.ContactModels.MentionEntry;
import app.card.proto.ContactModels.Message2;
import app.group.proto.GroupProto.GroupMessage;
import app.group.proto.GroupProto.MentionSpan;
import app.im.dispatch.ConversationProvider;
import app.im.dispatch.MessageFactory;
import app.message.client.MessageClient;
import app.im.sdk.chat.constants.SignalConstants;
import app.message.model.ChatMessage;
import app.chat.message.photo.MessageOrderComparator;
import i.u.h.h.parcel.ConversationReadInfo;
import app.message.receipt.MessagePullUtils;
import app.message.receipt.MsgSeqInfoCache;
import app.message.receipt.ReceiptManager;
import app.im.model.Reminder;
import app.helper.StringUtils2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import im.conversation.result.MultiFormatNotice;
import im.conversation.result.MultiFormatNotice.FormatSpan;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MessageUtils {
  public static final boolean DEBUG_MODE = false;
  /**
   * Public and non-final, so assigning another comparator changes the order of every later
   * prepareMessages result.
   */
  public static Comparator<ChatMessage> sorter = new MessageOrderComparator();
  /**
   * When true, replaceMessage sets impactUnread to -1 on replacement messages whose type passes
   * SignalConstants.isCode11.
   */
  public static boolean impactUnreadEnabled = true;

  /**
   * The holder class is initialized on first access, which creates a single ConversationProvider
   * that every caller then shares.
   */
  public static MessageFactory getService() {
    return ServiceHolder.INSTANCE;
  }

  private static class ServiceHolder {
    public static final MessageFactory INSTANCE = new ConversationProvider();

    public ServiceHolder() {
    }
  }

  /**
   * Builds a forwarded copy sent by the current client user, positioned at localSortSeq with sent
   * and create times of now. The copy takes read status 0, outbound status 2 and impactUnread 0.
   * Text, content, target, reminders, extras and the receipt flag come from the source message.
   */
  public static ChatMessage cloneMessage(ChatMessage message, long clientSeq, long localSortSeq) {
    ChatMessage copyMsg = new ChatMessage(clientSeq);
    copyMsg.setSender(KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId());
    copyMsg.setSeq(localSortSeq);
    // The client seq is read back from the new message's id rather than taken from the clientSeq
    // argument.
    copyMsg.setClientSeq(copyMsg.getId());
    copyMsg.setMsgType(message.getMsgType());
    copyMsg.setReadStatus(0);
    copyMsg.setOutboundStatus(2);
    copyMsg.setImpactUnread(0);
    copyMsg.setText(message.getText());
    copyMsg.setUnknownTips(message.getUnknownTips());
    copyMsg.setContentBytes(message.getContentBytes());
    copyMsg.setTargetType(message.getTargetType());
    copyMsg.setTarget(message.getTarget());
    copyMsg.setSentTime(System.currentTimeMillis());
    copyMsg.setCreateTime(System.currentTimeMillis());
    copyMsg.setLocalSortSeq(localSortSeq);
    copyMsg.setReminders(message.getReminder());
    copyMsg.setExtra(message.getExtra());
    copyMsg.setLocalExtra(message.getLocalExtra());
    copyMsg.setForward(true);
    copyMsg.setReceiptRequired(message.receiptRequired() ? 1 : 0);
    copyMsg.setNotCreateSession(message.getNotCreateSession());
    return copyMsg;
  }

  /**
   * With needSeq false, sentTime, seqId, accountType, priority and categoryId stay at their proto
   * defaults.
   */
  public static Message2 toProtoWithoutSeq(ChatMessage message, int targetType) {
    return toProto(message, targetType,false);
  }

  /**
   * Uses the message's own target type and includes the sequence fields.
   */
  public static Message2 toProto(@NonNull ChatMessage message, boolean needSeq) {
    return toProto(message, message.getTargetType(), true);
  }

  public static String getMsgKey(final ChatMessage msg) {
    // Observable null message maps to an empty key, not to null.
    return msg != null ? makeMsgKey(msg.getSender(), msg.getClientSeq(), msg.getSeq()) : "";
  }

  /**
   * Example: sender "1001" with clientSeq 7 gives the key "1001_7".
   */
  public static String makeMsgKey(final String sender, final long clientSeq, final long seq) {
    return sender + "_" + clientSeq;
  }

  /**
   * Keeps the input order and passes isMyDevice on as needSeq, so every proto in the result either
   * has or lacks the sequence fields. An empty list gives an empty array.
   */
  public static Message2[] toProtoArray(List<ChatMessage> messages, boolean isMyDevice) {
    List<Message2> list = new ArrayList<>();
    for (ChatMessage message : messages) {
      list.add(toProto(message, message.getTargetType(), isMyDevice));
    }
    return list.toArray(new Message2[list.size()]);
  }

  /**
   * For targetType 0, the target must be a numeric uid, because Long.parseLong throws on any other
   * text and nothing here catches that.
   */
  public static Message2 toProto(ChatMessage message, int targetType, boolean needSeq) {
    Message2 protoMessage = new Message2();
    protoMessage.clientSeq = message.getClientSeq();
    protoMessage.contentType = message.getMsgType();
    if (targetType == 0) {
      UserId userId = new UserId();
      userId.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
      userId.uid = Long.parseLong(message.getTarget());
      protoMessage.toUser = userId;
    }
    protoMessage.targetId = message.getTarget();
    UserId sender = new UserId();
    sender.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
    // Observable sender that is not numeric is logged and skipped, leaving the sender uid at its default.
    if (!TextUtils.isEmpty(message.getSender())) {
      try {
        sender.uid = Long.parseLong(message.getSender());
      } catch (NumberFormatException ex) {
        MyLog.e(ex);
      }
    }
    protoMessage.fromUser = sender;
    // Mentions are built only when the reminder and its item list both exist. A target id made
    // only of digits is parsed, so "123" becomes 123, while "abc" or an empty id becomes 0.
    if (message.getReminder() != null && message.getReminder().items != null) {
      MessageExtension pushTip = new MessageExtension();
      pushTip.text = "";
      // Array slots match reminder items by index. Observable null item still gets an empty MentionEntry so
      // the entries stay aligned with the items.
      pushTip.entries = new MentionEntry[message.getReminder().items.size()];
      for (int i = 0; i < pushTip.entries.length; ++i) {
        MentionEntry mentionInfo = new MentionEntry();
        Reminder r = message.getReminder().items.get(i);
        if (r != null) {
          mentionInfo.type = r.mType;
          mentionInfo.targetId = !TextUtils.isEmpty(r.targetId)
              && TextUtils.isDigitsOnly(r.targetId) ? Long.valueOf(r.targetId) : 0L;
          mentionInfo.startIndex = r.startIndex;
          mentionInfo.length = r.mLength;
          mentionInfo.userName = StringUtils2.emptyIfNull(r.targetName);
        }
        pushTip.entries[i] = mentionInfo;
      }
      protoMessage.mentions = pushTip;
    }
    // Empty or null text leaves the title at its proto default.
    if (!TextUtils.isEmpty(message.getText())) {
      protoMessage.title = message.getText();
    }
    // The content and extra arrays are copied, so later changes to the message's arrays do not
    // reach the proto.
    if (message.getContentBytes() != null) {
      byte[] contentBytes = new byte[message.getContentBytes().length];
      System.arraycopy(message.getContentBytes(), 0, contentBytes, 0,
          message.getContentBytes().length);
      protoMessage.content = contentBytes;
    }
    if (message.getExtra() != null) {
      byte[] extraBytes = new byte[message.getExtra().length];
      System.arraycopy(message.getExtra(), 0, extraBytes, 0, message.getExtra().length);
      protoMessage.extra = extraBytes;
    }
    protoMessage.receiptRequired = message.receiptRequired();
    // Only the int value 1 maps to true.
    protoMessage.notCreateSession = message.getNotCreateSession() == 1;
    // realFrom is set only for a non-empty, all-digit string. Any other value leaves it unset.
    if (!TextUtils.isEmpty(message.getRealFrom()) && TextUtils.isDigitsOnly(
        message.getRealFrom())) {
      UserId realUserId = new UserId();
      realUserId.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
      realUserId.uid = Long.parseLong(message.getRealFrom());
      protoMessage.realFrom = realUserId;
    }
    if (needSeq) {
      protoMessage.sentTime = message.getSentTime();
      protoMessage.seqId = message.getSeq();
      protoMessage.accountType = message.getAccountType();
      protoMessage.priority = message.getPriority();
      protoMessage.categoryId = message.getCategoryId();
    }
    return protoMessage;
  }

  /**
   * Filters a snapshot of the list, blocking until done. A failure is logged and leaves msgs null,
   * which returns early. All filtered messages go to the receipt manager under the first one's
   * conversation.
   */
  public static void sendReceipts(String subBiz, List<ChatMessage> messages) {
    List<ChatMessage> msgs = null;
    try {
      Observable<ChatMessage> msgObservable = Observable.fromIterable(new ArrayList<>(messages));
      msgs = msgObservable.filter(ChatMessage::receiptRequired)
          .toList().blockingGet();
    } catch (Exception e) {
      MyLog.e(e);
    }
    if (CollectionUtils.isEmpty(msgs)) {
      return;
    }
    ReceiptManager.getInstance(subBiz).attachReceiptFromDb(msgs.get(0).getTarget(),
        msgs.get(0).getTargetType(), msgs);
  }

  /**
   * Updates the given message objects in place. Only messages that need a receipt are queried,
   * using the first one's target and target type.
   */
  public static void fillReceiptStatus(final String subBiz, final List<ChatMessage> messages) {
    Observable<ChatMessage> observable = Observable.fromIterable(messages);
    List<ChatMessage> receiptMsgs = observable
        .filter(ChatMessage::receiptRequired)
        .toList()
        .blockingGet();
    if (CollectionUtils.isEmpty(receiptMsgs)) {
      return;
    }

    List<ConversationReadInfo> statusList = ReceiptManager.getInstance(subBiz)
        .fetchReceiptMessagesStatus(receiptMsgs.get(0).getTarget(), receiptMsgs.get(0).getTargetType(), receiptMsgs);
    if (CollectionUtils.isEmpty(statusList)) {
      return;
    }

    // Statuses are keyed by server seq, so a later status with the same seq overwrites an earlier
    // one. Observable message with no match has its receipt status set to null.
    Map<Long, ConversationReadInfo> chatReceiptMsgMap = new HashMap<>();
    for (ConversationReadInfo status : statusList) {
      chatReceiptMsgMap.put(status.getSeqId(), status);
    }
    for (ChatMessage msg : receiptMsgs) {
      msg.setReceiptStatus(chatReceiptMsgMap.get(msg.getSeq()));
    }
  }

  /**
   * A null or empty input returns an immutable empty list. Statuses are filled on the copies
   * before sorting, so the returned list already carries them, while the asynchronous sync works
   * on those same copies.
   */
  public static List<ChatMessage> prepareMessages(final String subBiz, @Nullable List<ChatMessage> msgList) {
    if (CollectionUtils.isEmpty(msgList)) {
      return Collections.emptyList();
    }
    List<ChatMessage> tmpMsgList = copyMessages(subBiz, msgList);

    fillReceiptStatus(subBiz, tmpMsgList);
    sendReceiptsAsync(subBiz, tmpMsgList);

    CollectionUtils.sort(tmpMsgList, sorter);
    return tmpMsgList;
  }



  /**
   * Returns at once. The list is snapshotted when the task runs on IoScheduler.executor, not when
   * it is queued, so changes made to it in between are seen. An empty filtered result does
   * nothing.
   */
  public static void sendReceiptsAsync(final String subBiz, final List<ChatMessage> messages) {
    IoScheduler.executor.execute(new Runnable() {
      @Override
      public void run() {
        Observable<ChatMessage> observable = Observable.fromIterable(new ArrayList<>(messages));
        List<ChatMessage> msgs = observable
            .filter(ChatMessage::receiptRequired)
            .toList()
            .blockingGet();
        if (CollectionUtils.isEmpty(msgs)) {
          return;
        }
        ReceiptManager.getInstance(subBiz).syncReceiptDetails(msgs.get(0).getTarget(),
            msgs.get(0).getTargetType(), msgs);
      }
    });
  }

  /**
   * A null list gives an empty list. For a code-101 message, replaceMessage receives the original
   * rather than the copy, and the copy is still added to the result.
   */
  public static List<ChatMessage> copyMessages(final String subBiz, List<ChatMessage> msgList) {
    List<ChatMessage> tmpMsgList = new ArrayList<>();
    if (msgList != null) {
      for (ChatMessage chatMessage: msgList) {
        ChatMessage msg = ServiceHolder.INSTANCE.buildMessage(chatMessage);
        msg.setSubBiz(subBiz);

        if (SignalConstants.isCode101(chatMessage.getMsgType())) {
          replaceMessage(subBiz, chatMessage);
        }
        tmpMsgList.add(msg);
      }
    }
    return tmpMsgList;
  }

  /**
   * Each mention becomes one FormatSpan with the same start, length and target id. Null mentions
   * give a notice with no spans.
   */
  public static MultiFormatNotice toRichText(final GroupMessage groupMessage) {
    List<FormatSpan> spans = new ArrayList<>();
    if (groupMessage.mentions != null) {
      for (MentionSpan mention : groupMessage.mentions) {
        spans.add(new FormatSpan(mention.startIndex, mention.length, mention.targetId));
      }
    }
    return new MultiFormatNotice(groupMessage.text, spans);
  }


  /**
   * 用一个消息替换消息库中的另一个
   */
  public static void replaceMessage(final String subBiz, final ChatMessage message) {
    try {
      Toggle toggle = Toggle.parseFrom(message.getContentBytes());
      ChatMessage msg = MessagePullUtils.convertMessage(subBiz, toggle.head, message.getTarget(), message.getTargetType());
      msg.setLocalSortSeq(-2147389650L);
      if (impactUnreadEnabled && SignalConstants.isCode11(msg.getMsgType())) {
        msg.setImpactUnread(-1);
      }

      MsgSeqInfo seqInfo = MsgSeqInfoCache.getInstance(subBiz).getSeqInfo(msg.getTarget(), msg.getTargetType());
      if (seqInfo != null) {
        MessagePullUtils.markReadStatus(seqInfo.getReadSeq(), msg);
      }
      // A bitwise AND keeps a read bit only when both messages have it. For example, new 1 and old
      // 0 gives 0.
      msg.setReadStatus(msg.getReadStatus() & message.getReadStatus());

      MessageClient.get(subBiz).refreshMessage(msg);
      MessageClient.get(subBiz).deleteMessageBySeq(message.getTarget(), message.getTargetType(), message.getClientSeq(), false);

      MyLog.d("MessageUtils", "use replace msg " + message.getSeq() + " to replace msg" + msg.getSeq());
    } catch (InvalidProtocolBufferNanoException e) {
      MyLog.e(e);
    } catch (MessageSDKException e) {
      MyLog.e(e);
    }
  }

  /**
   * Returns true only when the message needs a receipt and belongs to the given conversation. Observable
   * mismatch is logged as a caller error.
   */
  public static boolean isReceiptInConversation(final String target, final int targetType, ChatMessage message) {
    if (!message.receiptRequired()) {
      return false;
    }
    if (TextUtils.equals(message.getTarget(), target) && message.getTargetType() == targetType) {
      return true;
    }
    MyLog.e("should NOT fetch msgs' receiptRequired in different conversation.");
    return false;
  }
}
