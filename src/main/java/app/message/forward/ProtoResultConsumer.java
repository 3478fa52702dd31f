/*
 * Applies the server's reply to a batch send to local state. On success each acknowledged item is
 * matched by client seq to a message in the request's list, which gets the server seq, time,
 * priority, category and outbound status 1. The conversation's cached max seq is then advanced,
 * with any gap pulled from the server first, and the stored sent message is updated through
 * MessageBiz. On failure every message's client seq is dropped from RecentMessageTracker, undoing
 * the registration CloneAndSendMapper made before sending.
 */
package app.message.forward;

import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.imsdk.internal.data.FailureException;
import com.kwai.imsdk.internal.data.MsgSeqInfo;

import app.chat.sync.Conversation;
import app.message.keyvalue.MessageBiz;
import app.message.client.MessageClient;
import im.conversation.result.Result;
import app.message.receipt.MessagePullUtils;
import app.message.receipt.MsgSeqInfoCache;
import app.message.receipt.RecentMessageTracker;
import app.message.model.ChatMessage;
import app.card.proto.ContactModels;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class ProtoResultConsumer implements Consumer<MessageForwarder.ForwardRequest> {
        public final MessageForwarder forwarder;
        public final Conversation conversation;

        public ProtoResultConsumer(MessageForwarder forwarder, Conversation conversation) {
            this.forwarder = forwarder;
            this.conversation = conversation;
        }

        @Override
        public void accept(MessageForwarder.ForwardRequest forwardRequest) throws Exception {
            // A missing request or result ends the call without touching any state.
            if (forwardRequest == null || forwardRequest.getResult() == null) {
                Observable.error(new FailureException(1007, "proto result return null"));
                return;
            }
            Result<ContactModels.BatchSendResponse> result = forwardRequest.getResult();
            List<ChatMessage> list = forwardRequest.getList();
            List<ChatMessage> forwardedCopies = new ArrayList();
            // Success needs both a zero result code and a non-null response; anything else takes
            // the failure branch.
            if (result.getResultCode() == 0 && result.getResponse() != null) {
                for (ContactModels.SentMessageInfo item : result.getResponse().response) {
                    if (item != null) {
                        // Items with client seq 0 are skipped entirely, as are null items.
                        if (0 != item.clientSeq) {
                            // The seq info is read from the cache again for each item; when it is
                            // absent, a fresh MsgSeqInfo is used.
                            MsgSeqInfo info = MsgSeqInfoCache.getInstance(MessageForwarder
                                    .getSubBiz(forwarder)).getSeqInfo(conversation.getTarget
                                    (), conversation.getTargetType());
                            if (info == null) {
                                info = new MsgSeqInfo(conversation.getTarget(), conversation
                                        .getTargetType());
                            }

                            // Items with no matching message still update the seq info and the
                            // stored message below.
                            ChatMessage curMessage = MessageForwarder
                                    .findByClientSeq(forwarder, list, item.clientSeq);
                            if (null != curMessage) {
                                curMessage.setForward(true);
                                curMessage.setSeqId(item.seqId);
                                curMessage.setLocalSortSeq(item.seqId);
                                curMessage.setClientSeq(item.clientSeq);
                                curMessage.setSentTime(item.sentTime);
                                curMessage.setAccountType(item.accountType);
                                curMessage.setPriority(item.priority);
                                curMessage.setCategoryId(item.categoryId);
                                curMessage.setOutboundStatus(1);
                                // A clone is added to forwardedCopies so later changes to the listed
                                // message do not reach it.
                                forwardedCopies.add(curMessage.clone());
                            }
                            boolean maxSeqChanged = false;
                            // Only a seq beyond the known max advances it; a repeated or older seq
                            // leaves the cache untouched.
                            if (item.seqId > info.getMaxSeq()) {
                                // pull the messages missing between the known max seq and this one
                                if (info.getMaxSeq() > 0L && item.seqId - info.getMaxSeq() - 1L > 0L) {
                                    PacketData packetData = MessageClient.get(MessageForwarder.getSubBiz(forwarder)).sendPullOld(info.getMaxSeq
                                            (), item.seqId - 1L, 20, conversation.getTarget(), conversation
                                            .getTargetType(), 5000);
                                    // An absent packet or one without data is skipped, and the max
                                    // seq is advanced regardless.
                                    if (packetData != null && packetData.getData() != null) {
                                        MessagePullUtils.parseOldResponse(packetData, conversation
                                                .getTarget(), conversation.getTargetType(), true);
                                    }
                                }

                                maxSeqChanged = true;
                                info.setMaxSeq(item.seqId);
                            }

                            if (maxSeqChanged) {
                                MsgSeqInfoCache.getInstance(MessageForwarder.getSubBiz(forwarder)).saveSeqInfo(info);
                            }

                            // The stored sent message is updated by conversation and client seq
                            // with the server's values, whether or not a matching message was
                            // found in the list.
                            MessageBiz.get(MessageForwarder.getSubBiz(forwarder)).updateSentMessage(conversation
                                    .getTarget(), conversation.getTargetType(), item.clientSeq, item
                                    .seqId, item.sentTime, item.accountType, item.priority, item.categoryId, item.content);
                            if (curMessage != null) {
                                // On success only matched messages are removed from
                                // RecentMessageTracker.
                                RecentMessageTracker.getInstance().remove(curMessage.getClientSeq());
                            }

                        }
                    }
                }
            } else {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    ChatMessage chatMessage = (ChatMessage) iterator.next();
                    if (chatMessage != null) {
                        RecentMessageTracker.getInstance().remove(chatMessage.getClientSeq());
                    }
                }
            }

        }
    }
