/*
 * Prepares messages for forwarding into a conversation. It rejects unsupported target types and
 * empty input, gives each message that is not already a sent forward a fresh local copy with a new
 * id and sequence, then inserts and prepares every copy through KwaiChatManager. Its output type
 * is the input type of CloneAndSendMapper, so it fits before that step in an RxJava chain. Results
 * are appended to the caller-supplied resultList, which is emitted whole; the list is never
 * cleared here, so reusing it across calls keeps earlier entries.
 */
package app.message.forward;

import com.kwai.imsdk.internal.KwaiChatManager;
import com.kwai.imsdk.internal.data.FailureException;
import com.kwai.imsdk.internal.data.MsgSeqInfo;

import app.chat.sync.Conversation;
import app.chat.sync.ImConstants;
import app.chat.sync.ListListener;
import app.im.dispatch.MsgFactory;
import app.message.keyvalue.MessageBiz;
import app.message.receipt.MsgSeqInfoCache;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.MessageUtils;
import app.message.model.ChatMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class ForwardMessageMapper implements Function<List<ChatMessage>, ObservableSource<List<ChatMessage>>> {
        public final MessageForwarder forwarder;
        public final ListListener callback;
        public final Conversation conversation;
        public final KwaiChatManager chatManager;
        public final List resultList;

        public ForwardMessageMapper(MessageForwarder forwarder, ListListener callback, Conversation conversation, KwaiChatManager chatManager, List resultList) {
            this.forwarder = forwarder;
            this.callback = callback;
            this.conversation = conversation;
            this.chatManager = chatManager;
            this.resultList = resultList;
        }

        @Override
        public ObservableSource<List<ChatMessage>> apply(List<ChatMessage> chatMessages) throws Exception {
            // The listener's onAdded runs before validation, so it fires even when the call then
            // ends in an error.
            if (callback != null) {
                callback.onAdded(chatMessages);
            }
            if (!ImConstants.isSuccessResult(conversation.getTargetType())) {
                return Observable.error(new FailureException(10031, "not support conversation type"));
            } else if (CollectionUtils.isEmpty(chatMessages)) {
                return Observable.error(new FailureException(10031, ""));
            }
            List<ChatMessage> insertMessages = new ArrayList<>();
            // The starting id comes from MessageBiz for this sub-business; each clone takes the
            // current id and the next clone gets id + 1, so three clones starting at 40 get 40, 41
            // and 42.
            long id = MessageBiz.get(MessageForwarder.getSubBiz(forwarder)).nextId();
            MsgSeqInfo seqInfo = MsgSeqInfoCache.getInstance(MessageForwarder.getSubBiz(forwarder)).getSeqInfo(conversation.getTarget(), conversation.getTargetType());
            long maxSeq = 0;
            // With no cached seq info for the target, a fresh MsgSeqInfo supplies the max seq
            // instead.
            if(seqInfo == null) {
                seqInfo = new MsgSeqInfo(conversation.getTarget(),
                        conversation.getTargetType());
                maxSeq = seqInfo.getMaxSeq();
            } else {
                maxSeq = seqInfo.getMaxSeq();
            }

            Iterator iterator = chatMessages.iterator();

            while (iterator.hasNext()) {
                ChatMessage message = (ChatMessage) iterator.next();
                // Messages already in state 2 and flagged as forwarded are reused as they are,
                // without a new id.
                if (message.getMessageState() == 2 && message.getForward()) {
                    insertMessages.add(message);
                } else {
                    long nextClientSeq = id + 1L;
                    // Every clone in the batch is given maxSeq + 1, since maxSeq is not advanced
                    // inside the loop.
                    ChatMessage cloneMessage = MessageUtils.cloneMessage(message, id, maxSeq + 1L);
                    cloneMessage = MsgFactory.createMsg(cloneMessage);
                    cloneMessage.setForward(true);
                    cloneMessage.setTargetType(conversation.getTargetType());
                    cloneMessage.setTarget(conversation.getTarget());
                    cloneMessage.setCategoryId(conversation.getCategory());
                    insertMessages.add(cloneMessage);
                    id = nextClientSeq;
                }
            }

            iterator = insertMessages.iterator();

            while (iterator.hasNext()) {
                ChatMessage insertMessage = (ChatMessage) iterator.next();
                ChatMessage cloned = chatManager.insertMessage(insertMessage, true);

                // The first prepare failure stops the loop and turns the result into an error;
                // copies already inserted stay inserted, and entries already added stay in
                // resultList.
                try {
                    chatManager.prepareMessage(cloned);
                    this.resultList.add(cloned);
                } catch (Throwable e) {
                    return Observable.error(e);
                }
            }

            return Observable.just(this.resultList);
        }
    }
