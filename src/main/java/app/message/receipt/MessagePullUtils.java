/*
 * Turns pull-response packets into ChatMessage lists, and builds the matching pull requests for a
 * conversation target. The parse methods decode the packet payload and pass each wire message
 * through convertMessage. They keep a placeholder message only when its range is valid and
 * non-empty, store the kept list through the sub-business MessageBiz, and then return it.
 * parseOldResponse also moves the cached max seq in MsgSeqInfoCache forward. The build methods
 * fill in either a numeric user id (target type 0) or a string target id (types 4 and 5), plus
 * sequence bounds. Decode or store errors are logged and give a null list.
 */
package app.message.receipt;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.data.MsgSeqInfo;

import app.card.proto.CardMessages;
import app.card.proto.ContactModels;
import app.card.proto.MessageTypes;
import app.chat.session.util.Optional2;
import app.im.model.Reminder;
import app.im.model.ReminderList;
import app.im.sdk.chat.constants.SignalConstants;
import app.message.keyvalue.MessageBiz;
import app.message.model.ChatMessage;
import im.conversation.result.MessageListResult;
import im.conversation.result.SeqRange;

import java.util.ArrayList;
import java.util.List;

public class MessagePullUtils {

    /**
     * Returns the stored list only when at least one message survived parsing. An empty result and
     * any exception both return null, so callers cannot tell these two cases apart.
     */
    public static List<ChatMessage> parseAroundResponse(@NonNull PacketData pbNetData, String target, int targetType,
                                                        boolean notifyChange) {
        MyLog.v("KwaiMessageUtils processPullAroundResponse target=" + target + ", targetType=" + targetType);
        try {
            ContactModels.PullAroundResponse res = ContactModels.PullAroundResponse.parseFrom(pbNetData.getData());
            List<ChatMessage> messageList = parseMessages(pbNetData.getSubBiz(), target, targetType, res.messages);
            if (!messageList.isEmpty()) {
                MessageBiz.get(pbNetData.getSubBiz()).insertMessages(messageList, notifyChange);
                return messageList;
            }
        } catch (InvalidProtocolBufferNanoException e) {
            MyLog.e(e);
        } catch (Exception e) {
            MyLog.e(e);
        }
        return null;
    }

    /**
     * Unlike parseAroundResponse, an empty parsed list is returned as is. Null here means only
     * that decoding or storing threw.
     */
    public static List<ChatMessage> parseNewResponse(@NonNull PacketData pbNetData, String target, int targetType,
                                                     boolean notifyChange) {
        MyLog.v("KwaiMessageUtils processPullNewResponse" + " target=" + target + ", targetType=" + targetType);
        try {
            ContactModels.PullNewResponse res = ContactModels.PullNewResponse.parseFrom(pbNetData.getData());
            List<ChatMessage> messageList = parseMessages(pbNetData.getSubBiz(), target, targetType, res.messages);
            if (!messageList.isEmpty()) {
                MessageBiz.get(pbNetData.getSubBiz()).insertMessages(messageList, notifyChange);
            }
            return messageList;
        } catch (InvalidProtocolBufferNanoException e) {
            MyLog.e(e);
        } catch (Exception e) {
            MyLog.e(e);
        }
        return null;
    }


    /**
     * The result code starts at 0 and becomes 1 when nothing was kept or when a valid placeholder
     * range has min seq 0. The list is null for an empty page or an exception.
     */
    public static MessageListResult parseOldResponse(PacketData pbNetData, String target, int targetType,
                                                     boolean notifyChange) {
        MyLog.v("KwaiMessageUtils processPullOldResponse" + " target=" + target + ", targetType=" + targetType);
        int result = 0;
        List<ChatMessage> messageList = null;
        try {
            ContactModels.PullOldResponse response = ContactModels.PullOldResponse.parseFrom(pbNetData.getData());
            ContactModels.Message2[] messages = response.messages;
            messageList = new ArrayList<>();
            // Starts at -1, so with no kept message, or only seq 0, the maxSeq > 0 check below
            // skips the cache update.
            long maxSeq = -1;
            if (messages != null && messages.length > 0) {
                for (int i = 0; i < messages.length; i++) {
                    ChatMessage chatMessage = convertMessage(pbNetData.getSubBiz(), messages[i], target, targetType);
                    if (chatMessage != null) {
                        // A placeholder is kept only when its range is non-empty. A valid
                        // placeholder whose min seq is 0 still sets result 1, even when it is
                        // empty and dropped.
                        if (SignalConstants.isCode100(chatMessage.getMsgType())) {
                            if (chatMessage.getPlaceHolder() != null && chatMessage.getPlaceHolder().isValid()) {
                                if (!chatMessage.getPlaceHolder().isEmpty()) {
                                    messageList.add(chatMessage);
                                    // For a placeholder, getSeq already holds the range's max seq,
                                    // because convertMessage replaced the wire seq.
                                    maxSeq = Math.max(maxSeq, chatMessage.getSeq());
                                }
                                if (chatMessage.getPlaceHolder().getMinSeq() == 0) {
                                    result = 1;
                                }
                            }
                        } else {
                            messageList.add(chatMessage);
                            maxSeq = Math.max(maxSeq, chatMessage.getSeq());
                        }
                        // These are applied after the add, but the list holds the same objects and
                        // insertMessages runs after the loop. So the stored messages get read
                        // status 0 and account type 0, replacing the wire account type.
                        chatMessage.setReadStatus(0);
                        chatMessage.setAccountType(0);
                        if (messages[i] != null) {
                            MyLog.i("pullOldMsgResponse of:[" + i + "]",
                                "seqId:" + messages[i].seqId + ", " + "contentType:" + messages[i].contentType);
                        }
                    }
                }
            }
            if (!messageList.isEmpty()) {
                MessageBiz.get(pbNetData.getSubBiz()).insertMessages(messageList, notifyChange);
                // The cached max seq only moves forward. For example, kept seqs 40..55 with a
                // cached max of 50 save 55, while a cached max of 60 is left alone. A missing
                // entry reads as -1, so any positive max creates one.
                if (maxSeq > 0) {
                    long localMaxSeq = MsgSeqInfoCache.getInstance(pbNetData.getSubBiz()).getMaxSeq(target, targetType);
                    if (maxSeq > localMaxSeq) {
                        // Takes the cached entry, or through Optional2.or a new MsgSeqInfo for
                        // this target; only its max seq is then changed.
                        MsgSeqInfo seqInfo = Optional2.of(MsgSeqInfoCache.getInstance(pbNetData.getSubBiz())
                                                                          .getSeqInfo(target, targetType))
                                                      .or(new MsgSeqInfo(target, targetType));
                        seqInfo.setMaxSeq(maxSeq);
                        MsgSeqInfoCache.getInstance(pbNetData.getSubBiz()).saveSeqInfo(seqInfo);
                    }
                }
            } else {
                // An empty page reports result 1 together with a null list.
                result = 1;
                messageList = null;
            }
        } catch (InvalidProtocolBufferNanoException e) {
            MyLog.e(e);
            messageList = null;
        } catch (Exception e) {
            MyLog.e(e);
            messageList = null;
        }
        return new MessageListResult(result, messageList);
    }

    /**
     * Null data or a decode failure gives null, and convertMessage stores that null as the
     * placeholder.
     */
    public static final SeqRange parsePlaceHolder(byte[] data) {
        if (data != null) {
            try {
                return toPlaceHolder(CardMessages.SequenceRange.parseFrom(data));
            } catch (InvalidProtocolBufferNanoException e) {
                MyLog.e(e);
            }
        }
        return null;
    }

    /**
     * Builds a PullNewRequest. Target type 0 parses target as a numeric uid, so a non-numeric
     * target throws NumberFormatException. Types 4 and 5 send the string id, and other types set
     * no target.
     */
    public static final ContactModels.PullNewRequest buildAroundRequest(long minSeq, long maxSeq, int count,
                                                                        @NonNull String target, int targetType) {
        ContactModels.PullNewRequest request = new ContactModels.PullNewRequest();
        MessageTypes.UserId targetUser;
        switch (targetType) {
            case 0: {
                //转换为UserId
                targetUser = new MessageTypes.UserId();
                targetUser.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
                targetUser.uid = Long.parseLong(target);
                request.target = targetUser;
                break;
            }
            case 4: {
                request.targetId = target;
                break;
            }
            case 5: {
                //传入字符串
                request.targetId = target;
                break;
            }
            default:
                break;
        }

        // A minSeq of -1 or lower leaves the request's minSeq at its default; count and maxSeq are
        // always set.
        if (minSeq > -1L) {
            request.minSeq = minSeq;
        }
        request.count = count;
        request.maxSeq = maxSeq;
        return request;
    }

    /**
     * Null entries drop out because convertMessage returns null for them. Placeholders with a
     * missing, invalid or empty range are skipped. Unlike parseOldResponse, this touches no seq
     * cache and sets no result code.
     */
    public static List<ChatMessage> parseMessages(String subBiz, String target, int targetType, ContactModels.Message2[] messages) {
        List<ChatMessage> messageList = new ArrayList<>();
        if (messages != null && messages.length > 0) {
            for (int i = 0; i < messages.length; i++) {
                ChatMessage chatMessage = convertMessage(subBiz, messages[i], target, targetType);
                if (chatMessage != null) {
                    if (SignalConstants.isCode100(chatMessage.getMsgType())) {
                        if (chatMessage.getPlaceHolder() != null && chatMessage.getPlaceHolder().isValid() && !chatMessage
                            .getPlaceHolder().isEmpty()) {
                            MyLog.d("parse pullNew/AroundResponse of [" + i + "]:seq=" + chatMessage.getSeq());
                            messageList.add(chatMessage);
                        }
                    } else {
                        messageList.add(chatMessage);
                    }
                    // Overrides the wire account type that convertMessage copied, also on
                    // placeholders that were not kept.
                    chatMessage.setAccountType(0);
                }
            }
        }
        return messageList;
    }

    /**
     * Uses the same target mapping as buildAroundRequest. A negative minSeq is clamped to 0 (for
     * example, -1 becomes 0), and no maxSeq is sent.
     */
    public static final ContactModels.PullOldRequest buildOldRequest(long minSeq, int count, String target, int targetType) {
        ContactModels.PullOldRequest request = new ContactModels.PullOldRequest();
        MessageTypes.UserId targetUser = null;
        switch (targetType) {
            case 0: {
                //转换为UserId
                targetUser = new MessageTypes.UserId();
                targetUser.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
                targetUser.uid = Long.parseLong(target);
                request.target = targetUser;
                break;
            }
            case 4: {
                request.targetId = target;
                break;
            }
            case 5: {
                //传入字符串
                request.targetId = target;
                break;
            }
            default:
                break;
        }

        if (minSeq < 0) {
            minSeq = 0;
        }
        request.count = count;
        request.minSeq = minSeq;
        return request;
    }

    /**
     * Each call takes a fresh local id from the sub-business MessageBiz, even if the caller later
     * drops the message. Returns null only for a null wire message.
     */
    public static final ChatMessage convertMessage(String subBiz, ContactModels.Message2 message2, String target,
                                                   int targetType) {
        if (message2 != null) {
            ChatMessage chatMessage = new ChatMessage(MessageBiz.get(subBiz).nextId());
            chatMessage.setSubBiz(subBiz);

            switch (targetType) {
                case 0: {
                    MessageTypes.UserId to = message2.toUser;
                    MessageTypes.UserId from = message2.fromUser;

                    // In one-to-one chats the target is the peer. It is the wire targetId unless
                    // that is the current user, else the recipient uid if positive and not the
                    // current user, else the sender uid. For example, user 7 sending to current
                    // user 3 with no targetId resolves to 7.
                    String currentUserId = KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId();
                    if (!TextUtils.isEmpty(message2.targetId) && !TextUtils.equals(message2.targetId, currentUserId)) {
                        chatMessage.setTarget(message2.targetId);
                    } else if (to != null && to.uid > 0 && !TextUtils.equals(String.valueOf(to.uid), currentUserId)) {
                        chatMessage.setTarget(String.valueOf(to.uid));
                    } else if (from != null && from.uid > 0) {
                        chatMessage.setTarget(String.valueOf(from.uid));
                    } else {
                        // When no branch applies, the target stays empty and the caller's target
                        // fills it further down.
                        MyLog.w("MessagePb to=" + to + ", from=" + from + ", strTarget=" + message2.targetId);
                    }
                    if (from != null) {
                        chatMessage.setSender(String.valueOf(from.uid));
                    }
                    break;
                }
                case 4: {
                    chatMessage.setTarget(message2.targetId);
                    MessageTypes.UserId from = message2.fromUser;
                    if (from != null) {
                        chatMessage.setSender(String.valueOf(from.uid));
                    }
                    break;
                }
                case 5:
                    chatMessage.setTarget(message2.targetId);
                    MessageTypes.UserId from = message2.fromUser;
                    if (from != null) {
                        chatMessage.setSender(String.valueOf(from.uid));
                    }
                    break;
                default:
                    break;
            }
            chatMessage.setTargetType(targetType);
            chatMessage.setSeq(message2.seqId);
            chatMessage.setClientSeq(message2.clientSeq);
            chatMessage.setSentTime(message2.sentTime);
            chatMessage.setOutboundStatus(0);
            chatMessage.setMsgType(message2.contentType);
            chatMessage.setReadStatus(0);
            chatMessage.setUnknownTips(message2.unknownTips);
            // Local sort seq takes the wire seq before the placeholder adjustment below changes
            // the seq.
            chatMessage.setLocalSortSeq(message2.seqId);
            chatMessage.setPriority(message2.priority);
            chatMessage.setCategoryId(message2.categoryId);

            //提及
            if (message2.mentions != null) {
                ReminderList reminderList = new ReminderList();
                Reminder reminder;
                // Each mention becomes a Reminder keyed to the message's wire seq. Its
                // conversation is the resolved target, or the caller's target when none has been
                // resolved at this point.
                for (ContactModels.MentionEntry entry : message2.mentions.entries) {
                    reminder = new Reminder();
                    reminder.mType = entry.type;
                    reminder.msgId = message2.seqId;
                    reminder.targetId = String.valueOf(entry.targetId);
                    reminder.startIndex = entry.startIndex;
                    reminder.mLength = entry.length;
                    reminder.targetName = entry.userName;
                    reminder.conversationId =
                        TextUtils.isEmpty(chatMessage.getTarget()) ? target : chatMessage.getTarget();
                    reminder.conversationType = targetType;
                    reminderList.items.add(reminder);
                }
                chatMessage.setReminders(reminderList);
            }

            if (message2.extra != null) {
                chatMessage.setExtra(message2.extra);
            }

            if (message2.content != null) {
                chatMessage.setContentBytes(message2.content);
            }

            // For these messages the content is decoded as a SequenceRange, and the seq becomes
            // the range's max seq. Other types for which isInRange100To199 holds get a one-seq
            // range at their own seq.
            if (SignalConstants.isCode100(chatMessage.getMsgType())) {
                chatMessage.setPlaceHolder(parsePlaceHolder(message2.content));
                if (chatMessage.getPlaceHolder() != null) {
                    chatMessage.setSeq(chatMessage.getPlaceHolder().getMaxSeq());
                }
            } else if (SignalConstants.isInRange100To199(chatMessage.getMsgType())) {
                chatMessage.setPlaceHolder(new SeqRange(chatMessage.getSeq(), chatMessage.getSeq()));
            }

            if (SignalConstants.isCode100(chatMessage.getMsgType())) {
                // Placeholder messages get this fixed sender value whatever the wire sender was.
                chatMessage.setSender(String.valueOf(-9527L));
            }

            chatMessage.setText(message2.title);

            // Fills in the caller's target when the wire data gave none, which includes unknown
            // target types.
            if (TextUtils.isEmpty(chatMessage.getTarget())) {
                chatMessage.setTarget(target);
            }
            if (message2.silent) {
                chatMessage.setImpactUnread(0);
            } else {
                chatMessage.setImpactUnread(1);
            }
            if (message2.receiptRequired) {
                chatMessage.setReceiptRequired(1);
            } else {
                chatMessage.setReceiptRequired(0);
            }
            chatMessage.setAccountType(message2.accountType);
            chatMessage.setNotCreateSession(message2.notCreateSession ? 1 : 0);
            MessageTypes.UserId realFrom = message2.realFrom;
            if (realFrom != null) {
                chatMessage.setRealFrom(String.valueOf(realFrom.uid));
            }

            return chatMessage;
        }
        return null;
    }

    /**
     * The current user's own messages are read (0). Others are read when their seq is at or below
     * lastReadSeq: with lastReadSeq 20, seq 20 gives 0 and seq 21 gives 1. Missing client user
     * info just skips the own-message check.
     */
    public static void markReadStatus(long lastReadSeq, ChatMessage message) {
        if (message != null) {
            if (KwaiSignalManager.INSTANCE.getClientUserInfo() != null
                && KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId() != null
                && KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId().equals(message.getSender())) {
                message.setReadStatus(0);
            } else if (message.getSeq() <= lastReadSeq) {
                message.setReadStatus(0);
            } else {
                message.setReadStatus(1);
            }
        }
    }

    /**
     * Copies min and max seq from the wire range; a null range gives null.
     */
    public static final SeqRange toPlaceHolder(CardMessages.SequenceRange range) {
        if (range != null) {
            SeqRange placeHolder = new SeqRange();
            placeHolder.setMinSeq(range.minSeq);
            placeHolder.setMaxSeq(range.maxSeq);
            return placeHolder;
        }
        return null;
    }
}
