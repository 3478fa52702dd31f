/*
 * Turns a batch of chat messages into one batch send for a conversation, as an RxJava function
 * whose output is a ForwardRequest pairing the server Result with the input list. Each message is
 * cloned and readdressed to the conversation's target and category. Each clone is marked with
 * outbound status 2 and its client seq is registered with RecentMessageTracker before the send, so
 * the consumers of ForwardRequest can match replies by client seq and clear the tracker.
 */
package app.message.forward;

import app.chat.sync.Conversation;
import app.chat.sync.ListListener;
import app.message.client.MessageClient;
import im.conversation.result.Result;
import app.message.receipt.RecentMessageTracker;
import app.chat.session.util.MessageUtils;
import app.message.model.ChatMessage;
import app.card.proto.ContactModels;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class CloneAndSendMapper implements Function<List<ChatMessage>, ObservableSource<MessageForwarder.ForwardRequest>> {
        public final MessageForwarder forwarder;
        public final Conversation conversation;
        public final ListListener callback;

        public CloneAndSendMapper(MessageForwarder forwarder, Conversation conversation, ListListener callback) {
            this.forwarder = forwarder;
            this.conversation = conversation;
            this.callback = callback;
        }

        @Override
        public ObservableSource<MessageForwarder.ForwardRequest> apply(List<ChatMessage> chatMessages) throws Exception {
            List<ChatMessage> insertMessages = new ArrayList<>();
            for (ChatMessage chatMessage : chatMessages) {
                ChatMessage insertMessage = chatMessage.clone();
                insertMessage.setTarget(conversation.getTarget());
                insertMessage.setCategoryId(conversation.getCategory());
                insertMessage.setOutboundStatus(2);
                RecentMessageTracker.getInstance().add(insertMessage.getClientSeq());
                insertMessages.add(insertMessage);
            }
            // The listener hears onRemoved with the original messages, not the clones, before the
            // network call starts.
            if (callback != null) {
                callback.onRemoved(chatMessages);
            }
            // The send runs synchronously inside apply, on whatever thread the chain runs it; the
            // clones are converted to protos only at this point.
            Result<ContactModels.BatchSendResponse> result = MessageClient.get(MessageForwarder.getSubBiz(forwarder)).sendMessageBatch(conversation.getTargetType(), MessageUtils.toProtoArray(insertMessages, false));
            return Observable.just(new MessageForwarder.ForwardRequest(result, chatMessages));
        }
    }
