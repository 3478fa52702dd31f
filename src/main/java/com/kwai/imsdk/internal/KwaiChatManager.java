/*
 * Manages one conversation, identified by user, sub-business, target type and target: it pages
 * message history from the local database and the server into an in-memory MessageCache, applies
 * change notifications to that cache, and drives outgoing messages through an RxJava pipeline.
 * Each outgoing message travels as a SendState whose event picks the next step: Created leads to
 * insert, Inserted to preprocess, Preprocessed to upload, and Uploaded to send, which ends in Sent
 * or Failed. The subscriber hands every emitted state to its event, which updates the shared
 * static status map and calls the listener on the UI thread. Cancellation works through
 * mCancelledSeqs, which the preprocess, upload and send steps check before they do any work. The
 * paging methods call initStartSeq after loading, so the start seq is fixed only once the cache
 * holds data.
 */
package com.kwai.imsdk.internal;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;
import androidx.core.util.ObjectsCompat;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.client.MessageSDKException;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.client.MessageSDKErrorCode;
import com.kwai.imsdk.internal.data.FailureException;
import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;

import app.async.TaskExecutor;
import app.util3.EventChecks;
import app.chat.sync.ChatTarget;
import app.chat.sync.Conversation;
import app.chat.sync.FilterBase;
import app.chat.sync.MessageListenerAdapter;
import app.im.dispatch.BaseMessage;
import app.im.dispatch.ChatEventPoster;
import app.im.dispatch.ConversationProvider;
import app.im.dispatch.EmptyMessageCallback;
import app.im.dispatch.FileMsgBase;
import app.im.dispatch.MediaUtils;
import app.im.dispatch.MessageCache;
import app.im.dispatch.MessageFactory;
import app.im.dispatch.SendCallbackAdapter;
import app.im.dispatch.SendProgress;
import app.im.dispatch.UploadProgressSubscriber;
import app.message.keyvalue.MessageBiz;
import app.message.client.ClientSeqTracker;
import app.message.client.MessageClient;
import imsdk.db.DbManager;
import app.sdk.im.dispatch.cache.FileCacheUtils;
import app.message.forward.MessageForwarder;
import app.im.model.ClientSeqProvider;
import app.im.model.Reminder;
import app.im.model.ReminderList;
import im.conversation.result.ErrorResult;
import im.conversation.result.MessageListResult;
import im.conversation.result.SeqRange;
import app.chat.session.util.CallbackObserver;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.ImageCacheManager;
import app.chat.session.util.IoScheduler;
import app.chat.session.util.MessageUtils;
import app.message.model.ChatMessage;
import app.message.dispatch.ConversationSession;
import im.sdk.logreport.MessageLogReporter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance serves one conversation. SEND_STATUS_MAP and EVENT_SUBJECT are static, so every
 * instance shares them and keys them by client seq.
 */
public class KwaiChatManager extends FilterBase {
    public static final String TAG = "KwaiChatManager";
    public static final long RETRY_DELAY_MS = 100L;
    public static final MessageListenerAdapter DEFAULT_CALLBACK = new EmptyMessageCallback();
    public static final Pair<Boolean, List<ChatMessage>> EMPTY_RESULT =
            new Pair<>(false, Collections.<ChatMessage>emptyList());
    public static final Pair<Boolean, List<ChatMessage>> EMPTY_END_RESULT =
            new Pair<>(true, Collections.<ChatMessage>emptyList());

    public static final MessageFactory MESSAGE_PROCESSOR = new ConversationProvider();

    /**
     * Values written in this class: 1 at Preprocess, 2 at UploadStart, 3 at Send and 4 on cancel.
     * Sent and Failed remove the entry. getSendStatus reports an absent entry as -1.
     */
    public static final Map<Long, Integer> SEND_STATUS_MAP = new ConcurrentHashMap<>();
    /**
     * publishEvent feeds this subject, and observeMessageEvents reads it filtered by client seq. A
     * PublishSubject does not replay, so subscribers see only events pushed after they subscribe.
     */
    public static final Subject<MessageEvent> EVENT_SUBJECT = PublishSubject.create();
    public final String mSubBiz;
    /**
     * Serialises reminder setup and the database insert in insertMessage for this instance only.
     * Another instance holds its own lock.
     */
    public final Object mInsertLock = new Object();
    /**
     * Serialises calls to the client's sendMessage within this instance, so two messages from one
     * manager are never handed to the client at the same time.
     */
    public final Object mSendLock = new Object();
    public final String mTarget;
    public final int mTargetType;
    /**
     * Set when the server reports result code 1 (no older messages). Together with mLoadFinished
     * it lets loadMessagesInternal return at once without any query.
     */
    public volatile boolean mReachedEnd = false;
    /**
     * Set when local storage yields nothing more or a server top-up fails. While it is true,
     * loadMessagesInternal skips local reads and goes straight to the server.
     */
    public volatile boolean mLoadFinished = false;
    /**
     * Makes the first loadHistory call skip the server top-up, even when the local page is short.
     */
    public volatile boolean mFirstLoad = true;
    @Deprecated
    @Nullable
    public FilterBase mDelegate;
    /**
     * Stays at -1 until initStartSeq runs. It is then used as the lower bound for forward paging
     * when no anchor is given.
     */
    public long mStartSeq = -1L;
    /**
     * Records the highest seq announced while the cache was behind. -1 means nothing is pending.
     * isSynced compares it against the cache maximum.
     */
    public long mSyncedSeq = -1L;
    public final MessageCache mMessageList = new MessageCache();

    public final String mUserId;
    /**
     * Client seqs cancelled by sendMessage. checkCancelled removes an entry when it hits, so a
     * cancel aborts only the first checked step that follows. New sends and resends clear the
     * entry before they start.
     */
    public final Set<Long> mCancelledSeqs = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());

    public KwaiChatManager(String userId, String subBiz, int targetType, String target) {
        mUserId = userId;
        mSubBiz = subBiz;
        mTarget = target;
        mTargetType = targetType;
    }

    /**
     * A message needs upload when it is a BaseMessage whose upload URI is not in the file cache,
     * or a FileMsgBase with no valid cached file.
     */
    public boolean needsUpload(ChatMessage chatMessage) {
        return (chatMessage instanceof BaseMessage && !FileCacheUtils.isCached(((BaseMessage) chatMessage).getUploadUri()))
                || (chatMessage instanceof FileMsgBase && !hasValidFiles((FileMsgBase) chatMessage));
    }

    /**
     * Reads up to count older messages from the local database. When this is not the first load
     * and the local page is short, it tops the page up from the server. Every returned message is
     * copied, has receipts sent and is added to the cache.
     */
    private Pair<Boolean, List<ChatMessage>> loadHistory(long referenceSeq, int count) {
        // Requests are never smaller than 10, so count 3 becomes 10.
        if (count < 10) {
            count = 10;
        }

        List<ChatMessage> readMessages = MessageClient.get(mSubBiz).getMessagesBefore
                (mTarget, mTargetType, referenceSeq, count);
        boolean hasMore = true;

        if (readMessages == null || readMessages.isEmpty()) {//从本地没取到消息
            // The list is empty, but the flag returned with it is true. loadMessagesInternal falls
            // through to the server on any empty list, whatever the flag.
            mLoadFinished = true;
            return EMPTY_END_RESULT;

        } else {//从本地取消息成功
            // A negative reference seq means the newest page was read, so the cache cursor moves
            // to the id of its first message.
            if (referenceSeq < 0) {//取的最近的消息
                mMessageList.setCursor(readMessages.get(0).getId());
            }
            //取的历史消息不够取值范围 需要去拉消息
            if (!mFirstLoad && readMessages.size() < count) {
                // When the first local message sits exactly at the reference seq, the reference
                // advances through leading messages until it meets a message with a valid
                // placeholder. The server pull then starts past the messages already held.
                if (referenceSeq == readMessages.get(0).getSeq()) {
                    for (ChatMessage message : readMessages) {
                        if (message == null) break;
                        if (!(message.getPlaceHolder() != null && message.getPlaceHolder().isValid())) {
                            referenceSeq = message.getSeq();
                        } else break;
                    }
                }
                // The pull asks only for the shortfall: with count 20 and 12 local messages, it
                // requests 8 older ones.
                MessageListResult result = MessageClient.get(mSubBiz).pullOldMessages(-1,
                        referenceSeq,
                        count - readMessages.size(),
                        mTarget,
                        mTargetType);
                // A non-negative code means success, and code 1 also marks the end of history. A
                // negative code stops later local reads, but the local messages are still
                // returned.
                if (result.getResultCode() >= 0) {
                    readMessages.addAll(result.getResultMessages());
                    mReachedEnd = result.getResultCode() == 1;
                    hasMore = !mReachedEnd;
                    mLoadFinished = readMessages.isEmpty();
                } else {
                    mLoadFinished = true;
                }
            }
            mFirstLoad = false;
        }
        // Messages are copied before receipts are sent and before they enter the cache, so callers
        // receive the copies.
        List<ChatMessage> result = MessageUtils.copyMessages(mSubBiz, readMessages);
        MessageUtils.sendReceipts(mSubBiz, result);
        MessageUtils.sendReceiptsAsync(mSubBiz, result);
        mMessageList.addServerMessages(result);
        return new Pair<>(hasMore, result);

    }

    /**
     * Goes straight to the server with the same floor of 10. hasMore is false only when the result
     * code is 1.
     */
    private Pair<Boolean, List<ChatMessage>> fetchFromServer(long seq, int count) {
        if (count < 10) {
            count = 10;
        }
        MessageListResult result = MessageClient.get(mSubBiz).pullOldMessages(-1,
                seq,
                count,
                mTarget,
                mTargetType);
        // Any code other than 1, including a failure code, counts as "has more".
        boolean hasMore = result.getResultCode() != 1;
        return new Pair<>(hasMore, normalizeMessages(result.getResultMessages()));
    }

    /**
     * Order of sources: first the pending gap in the cache, then a stop if both end flags are set,
     * then local history, and the server last. Whichever source first yields a non-empty list is
     * returned.
     */
    @NonNull
    private Pair<Boolean, List<ChatMessage>> loadMessagesInternal(long startSeq, int limit) {
        // A pending gap always comes back with first=true, even when its pull failed. This keeps
        // the gap repair ahead of any ordinary paging.
        Pair<Boolean, List<ChatMessage>> result = syncPendingRange();
        if (result.first) {
            return result;
        }
        if (mLoadFinished && mReachedEnd) {
            return EMPTY_RESULT; // 本地有结束标识 也不需要请求后端 直接返回end
        }
        if (!mLoadFinished) {
            result = loadHistory(startSeq, limit);
        }
        // A null list is returned as is. Only a known-empty list falls through to the server.
        if (result != null && (result.second == null || result.second.size() != 0)) {
            return result;
        }
        result = fetchFromServer(startSeq, limit);
        // The server's "has more" flag, inverted, updates both the manager and the cache's flush
        // flag.
        setReachedEnd(!result.first);
        return result;
    }

    /**
     * Keeps mMessageList.flushFlag equal to mReachedEnd, so the cache sees the same end state.
     */
    private void setReachedEnd(boolean reachEnd) {
        mReachedEnd = reachEnd;
        mMessageList.flushFlag = mReachedEnd;
    }


    /**
     * Aggregates up to five backward pages until pageSize messages are gathered or seq 0 is
     * reached. traceSeq follows the smallest seq seen; a valid placeholder contributes its minimum
     * seq. For example, with pageSize 20, a first page of 8 messages whose lowest seq is 92 sends
     * the next round to 92.
     */
    private Pair<Boolean, List<ChatMessage>> loadOlderPages(long startSeq, int pageSize) {
        boolean mayHaveMore = false;
        List<ChatMessage> list = new ArrayList<>();
        long traceSeq = startSeq;
        for (int i = 0; i < 5; i++) {
            Pair<Boolean, List<ChatMessage>> result = loadMessagesInternal(traceSeq, pageSize);
            if (result != null && !CollectionUtils.isEmpty(result.second)) {
                for (ChatMessage message : result.second) {
                    if (message == null) continue;
                    // A placeholder covers a range of seqs, so its minimum, not its own seq,
                    // bounds the next request.
                    if (message.getPlaceHolder() != null && message.getPlaceHolder().isValid()) {
                        traceSeq = Math.min(traceSeq, message.getPlaceHolder().getMinSeq());
                    } else {
                        traceSeq = Math.min(traceSeq, message.getSeq());
                    }
                }
                CollectionUtils.sort(result.second, MessageUtils.sorter);
                // Only the last non-empty page's flag survives, so the returned "may have more"
                // reflects the oldest page fetched.
                mayHaveMore = result.first;
                // 将拉到的多页数据进行聚合
                list.addAll(result.second);
            }
            // `&&` binds tighter than `||`: the loop stops on a full page, or as soon as traceSeq
            // reaches 0 even when nothing was gathered.
            if (!CollectionUtils.isEmpty(list) && list.size() >= pageSize || traceSeq == 0) {
                break;
            }
        }
        return Pair.create(mayHaveMore, list);
    }

    /**
     * Runs a database query, so it belongs off the main thread. It returns true only when
     * targetType is 4 and the first stored group row for this group id and this client's app id
     * has group type 4.
     */
    @WorkerThread
    private boolean isSpecialGroup(String target, int targetType) {
        if (targetType != 4)
            return false;
        List<KwaiGroupInfo> infoList = DbManager.get(mSubBiz).getGroupInfoDao().queryBuilder()
                .where(KwaiGroupInfoDao.Properties.GroupId.eq(target),
                        KwaiGroupInfoDao.Properties.AppId.eq(KwaiSignalManager.INSTANCE
                                .getClientAppInfo().getAppId())).list();
        if (infoList != null && infoList.size() > 0 &&
                infoList.get(0).getGroupType() == 4)
            return true;
        return false;
    }

    /**
     * Converts a server list into cache-ready copies with receipt status filled in, then adds them
     * to the cache. A null input yields an empty list and leaves the cache untouched.
     */
    private List<ChatMessage> normalizeMessages(List<ChatMessage> messages) {
        if (messages == null) {
            return Collections.emptyList();
        }
        List<ChatMessage> normalized = MessageUtils.copyMessages(mSubBiz, messages);
        MessageUtils.fillReceiptStatus(mSubBiz, normalized);
        mMessageList.addServerMessages(normalized);
        return normalized;
    }

    private long getSortSeq(ChatMessage chatMessage) {
        if (chatMessage.getMsgType() == 100 && chatMessage.getPlaceHolder() != null) {
            return chatMessage.getPlaceHolder().getMinSeq();
        }
        return chatMessage.getSeq();
    }

    /**
     * Despite its name, this removes the message from the cache. sendNewMessage runs it on
     * subscription, before the pipeline inserts the message again.
     */
    public void addToCache(ChatMessage chatMessage) throws MessageSDKException {
        mMessageList.removeMessage(chatMessage);
    }

    public long getMinSeq() {
        return mMessageList.getMinSeq();
    }


    /**
     * Returns false for a null message, and when every value in the file map is null.
     */
    public boolean hasValidFiles(FileMsgBase fileMessage) {
        boolean valid = false;
        if (fileMessage != null) {
            for (File file : fileMessage.getFileMap().values()) {
                if (file == null) {
                    continue;
                }
                valid = FileCacheUtils.isCached(file.getAbsolutePath());
            }
        }
        return valid;
    }

    /**
     * Loads one page older than the smallest cached seq with a page size of 10, then fixes the
     * start seq if it is still unset.
     */
    public Pair<Boolean, List<ChatMessage>> loadPreviousMessages() {
        Pair<Boolean, List<ChatMessage>> result = loadMessagesInternal(getMinSeq(), 10);
        initStartSeq();
        return result;
    }

    /**
     * Runs only while mStartSeq is negative, so the first successful call fixes the value and
     * later calls do nothing. A failed conversation lookup is logged and treated as having no
     * unread messages.
     */
    private void initStartSeq() {
        if (mStartSeq < 0) {
            Conversation conversation = null;
            try {
                conversation = MessageClient.get(mSubBiz).getConversation(mTarget, mTargetType);
            } catch (Exception e) {
                MyLog.e("getKwaiConversation", e.getMessage());
            }
            // With 0 unread messages the start is the largest cached seq. Otherwise it is the read
            // seq stored for this conversation, so forward paging resumes at the first unread
            // message. The same value becomes the cache's seqLimit.
            int unreadCount = conversation != null ? conversation.getUnreadCount() : 0;
            //无会话或者都已读 就从当前已拉取到的最大seq开始
            mStartSeq = unreadCount <= 0 ? getMaxSeq() : MessageClient.get(mSubBiz).getReadSeq(mTarget, mTargetType);
            mMessageList.seqLimit = mStartSeq;
        }
    }

    /**
     * The cache counts as synced when it is empty, when it has no positive maximum seq, when
     * nothing is pending, or when its maximum has reached mSyncedSeq. For example, maximum 50
     * against pending 60 is not synced.
     */
    public boolean isSynced() {
        return getMessages().isEmpty() || getMaxSeq() < 0 || mSyncedSeq <= 0
                || getMaxSeq() >= mSyncedSeq;
    }

    /**
     * Clears all three load flags so the next load behaves like a first load, which skips the
     * server top-up.
     */
    public void resetLoadState() {
        mReachedEnd = false;
        mLoadFinished = false;
        mFirstLoad = true;
    }

    public String getTarget() {
        return mTarget;
    }

    public void setDelegate(FilterBase delegate) {
        mDelegate = delegate;
    }

    public long getMaxSeq() {
        return mMessageList.getMaxSeq();
    }

    /**
     * Returns the cache's pending messages, with a null result replaced by an empty list.
     */
    public List<ChatMessage> getMessages() {
        if (mMessageList != null) {
            List<ChatMessage> result = mMessageList.getPendingMessages();
            return result == null ? Collections.<ChatMessage>emptyList() : result;
        }
        return Collections.emptyList();
    }

    public String getSubBiz() {
        return mSubBiz;
    }

    public int getTargetType() {
        return mTargetType;
    }

    /**
     * With clearSyncedSeq set, the current maximum seq is recorded before the cache is emptied, so
     * isSynced stays false until loading reaches that seq again. mFirstLoad is not reset here.
     */
    public void clearMessages(boolean clearSyncedSeq) {
        if (clearSyncedSeq) {
            mSyncedSeq = getMaxSeq();
        }
        mReachedEnd = false;
        mLoadFinished = false;
        mMessageList.clear();
    }

    /**
     * Pulls the whole pending seq range in a single request (count 0). The gap is cleared only on
     * a non-negative result code, so after a failure the next load retries it.
     */
    private Pair<Boolean, List<ChatMessage>> syncPendingRange() {
        if (mMessageList.hasPendingGap()) {
            SeqRange gap = mMessageList.getPendingGap();
            MessageListResult result = MessageClient.get(mSubBiz).pullOldMessages(gap.getMinSeq(),
                    gap.getMaxSeq(),
                    0,
                    mTarget,
                    mTargetType);
            if (result.getResultCode() >= 0) {
                mMessageList.clearPendingGap();
                if (1 == result.getResultCode()) {
                    setReachedEnd(true);
                }
            }
            // Returns first=true whether the pull worked or not. This is the signal
            // loadMessagesInternal uses to return early.
            return new Pair<>(true, normalizeMessages(result.getResultMessages()));
        }
        return EMPTY_RESULT;
    }

    /**
     * Builds the text "[clientSeq, event], threadName" and discards it.
     */
    public static void logMessageEvent(ChatMessage message, String event) {
        // 只构造日志文本，不输出
        new StringBuilder("[").append(message.getClientSeq()).append(", ").append(event).append("], ")
                .append(Thread.currentThread().getName()).toString();
    }

    public static void logEvent(ChatMessage message, String event) {
        logMessageEvent(message, event);
    }

    /**
     * Despite its name, this cancels a message. It refuses when the message state is non-zero or
     * the message has reached the Send step (status 3). Otherwise it marks the message cancelled,
     * stops its upload, sets outbound status 2, persists the change on a background task and posts
     * a CanceledEvent.
     */
    public boolean sendMessage(@NonNull final ChatMessage chatMessage) {
        boolean alreadyCanceled = chatMessage.getMessageState() != 0;
        if (alreadyCanceled) {
            return false;
        }

        // Status 3 is written by SendEvent just before the message goes to the client. From that
        // point a cancel can no longer stop the request.
        boolean sending = ObjectsCompat.equals(Integer.valueOf(3), SEND_STATUS_MAP.get(chatMessage.getClientSeq()));
        if (sending) {
            return false;
        }

        // The next step that calls checkCancelled fails with -120, and the pipeline turns that
        // failure into a FailedEvent.
        mCancelledSeqs.add(chatMessage.getClientSeq());
        UploadManager.cancelAndRemove(chatMessage);
        ClientSeqTracker.removeUserCache(chatMessage.getClientSeq());
        chatMessage.setOutboundStatus(2);
        TaskExecutor.submit(() -> MessageClient.get(mSubBiz).updateMessage(chatMessage));
        // Status 4 marks the message as cancelled for getSendStatus.
        SEND_STATUS_MAP.put(chatMessage.getClientSeq(), 4);
        dispatchEventOnUi(new MessageEvent(chatMessage, new CanceledEvent()));
        return true;
    }

    public int getSendStatus(@NonNull ChatMessage chatMessage) {
        Integer sendStatus = SEND_STATUS_MAP.get(chatMessage.getClientSeq());
        if (sendStatus == null) {
            return -1;
        } else {
            return sendStatus;
        }
    }

    /**
     * 对比时候只参比clientSeq
     */
    public Observable<?> observeMessageEvents(final @NonNull ChatMessage forCompareMessage) {
        // BUFFER keeps events that arrive faster than the observer handles them. Conversion back
        // to Observable then removes backpressure for the caller.
        return EVENT_SUBJECT.toFlowable(BackpressureStrategy.BUFFER)
                .filter(new Predicate<MessageEvent>() {
                    @Override
                    public boolean test(MessageEvent messageEvent) throws Exception {
                        if (messageEvent == null || messageEvent.getKwaiMsg() == null) {
                            return false;
                        }
                        return messageEvent.getKwaiMsg().getClientSeq() == forCompareMessage.getClientSeq();
                    }
                }).toObservable();
    }

    /**
     * Only messages for this target are applied. When not synced, the sync target moves up, and
     * changes newer than the cached maximum are ignored until loading catches up. Actions (as MessageBiz
     * announces them): 1 adds, 2 updates, 3 removes, and anything else is ignored without reaching the delegate.
     */
    @Override
    public void update(int action, List<ChatMessage> kwaiMsgs) {
        if (kwaiMsgs == null || kwaiMsgs.isEmpty()) {
            return;
        }

        // Only messages whose target type and target match this conversation are kept. maxSeq
        // collects the highest seq among them, and stays -1 if none match.
        List<ChatMessage> list = new ArrayList<>();
        long maxSeq = -1;
        for (ChatMessage eachMsg : kwaiMsgs) {
            if (mTargetType == eachMsg.getTargetType()
                    && mTarget.equals(eachMsg.getTarget())) {
                list.add(eachMsg);
                maxSeq = Math.max(maxSeq, eachMsg.getSeq());
            }
        }
        for (ChatMessage msg : list) {
            MyLog.e("messagelist : onKwaiMessageChanged " + action + " : " + msg.getSeq());
        }
        // Example: with cache maximum 50 and pending seq 60, an update whose highest seq is 55
        // keeps pending at 60 and is dropped, because 55 > 50. An update at 40 would be applied.
        if (isSynced()) {
            mSyncedSeq = -1;
        } else {
            mSyncedSeq = Math.max(mSyncedSeq, maxSeq);

            if (maxSeq > getMaxSeq()) {
                return;
            }
        }

        // Every change that reaches this point has been applied to the cache before the delegate
        // hears of it.
        if (action == 1) {
            mMessageList.addServerMessages(list);
        } else if (action == 2) {
            mMessageList.updateMessages(list);
        } else if (action == 3) {
            mMessageList.removeMessages(list);
        } else {
            return;
        }

        // The delegate is read into a local once, so a concurrent setDelegate(null) cannot cause a
        // null call between the check and the use.
        FilterBase delegate = mDelegate;
        if (delegate != null) {
            delegate.update(action, list);
        }
    }


    public static void dispatchEvent(MessageEvent event) {
        dispatchEventOnUi(event);
    }

    public static void publishEvent(@NonNull MessageEvent event) {
        EVENT_SUBJECT.onNext(event);
    }

    /**
     * Posts a ChatEventPoster for the event through EventChecks.runOnUiThread. dispatchEvent is
     * only an alias for this.
     */
    public static void dispatchEventOnUi(@NonNull MessageEvent event) {
        EventChecks.runOnUiThread(new ChatEventPoster(event));
    }

    /**
     * Pairs a message with the send event it reached. observeMessageEvents matches these on the
     * message's client seq only.
     */
    public static final class MessageEvent {
        public final SendListener mEvent;
        public final ChatMessage mKwaiMsg;

        public MessageEvent(ChatMessage kwaiMsg, SendListener event) {
            this.mEvent = event;
            this.mKwaiMsg = kwaiMsg;
        }

        public SendListener getEvent() {
            return mEvent;
        }

        public ChatMessage getKwaiMsg() {
            return mKwaiMsg;
        }
    }

    /**
     * Each pipeline stage is a SendListener. handle applies the stage's side effects and notifies
     * the callback when the stage calls for it.
     */
    public interface SendListener {
        void handle(@NonNull ChatMessage chatMessage, @NonNull MessageListenerAdapter callback);
    }


    // 消息与其当前发送事件的组合
    private static final class SendState {
        @NonNull
        public final ChatMessage msg;
        @NonNull
        public final SendListener event;

        public SendState(@NonNull ChatMessage msg, @NonNull SendListener event) {
            this.msg = msg;
            this.event = event;
        }

        public void dispatch(@NonNull MessageListenerAdapter callback) {
            event.handle(msg, callback);
        }

        /**
         * Equal when both message and event are equal. uploadFiles uses this through
         * distinctUntilChanged to drop repeated progress states for the same message. Events that
         * do not override equals compare by identity, so they are never dropped.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (o.getClass() != SendState.class) {
                return false;
            }

            SendState that = (SendState) o;
            boolean msgEquals = that.msg.equals(msg), eventEquals = that.event.equals(event);
            return msgEquals && eventEquals;
        }
    }

    /**
     * Only logs. sendMessage does the cancel side effects before it dispatches this event.
     */
    public static final class CanceledEvent implements SendListener {
        @Override
        public void handle(@NonNull ChatMessage msg, @NonNull MessageListenerAdapter callback) {
            logMessageEvent(msg, "Canceled");
        }
    }

    /**
     * Created, Insert, Inserted and Preprocessed only log and post themselves. They do not touch
     * the status map or the callback.
     */
    public static final class CreatedEvent implements SendListener {
        @Override
        public void handle(@NonNull ChatMessage msg, @NonNull MessageListenerAdapter callback) {
            logMessageEvent(msg, "Created");
            dispatchEvent(new MessageEvent(msg, this));
        }
    }

    public static final class InsertEvent implements SendListener {
        @Override
        public void handle(@NonNull ChatMessage msg, @NonNull MessageListenerAdapter callback) {
            logMessageEvent(msg, "Insert");
            dispatchEvent(new MessageEvent(msg, this));
        }
    }

    public static final class InsertedEvent implements SendListener {
        @Override
        public void handle(@NonNull ChatMessage msg, @NonNull MessageListenerAdapter callback) {
            logMessageEvent(msg, "Inserted");
            dispatchEvent(new MessageEvent(msg, this));
        }
    }

    /**
     * Marks the message as preprocessing (status 1) before it is posted.
     */
    public static final class PreprocessEvent implements SendListener {
        @Override
        public void handle(@NonNull ChatMessage msg, @NonNull MessageListenerAdapter callback) {
            logMessageEvent(msg, "Preprocess");
            SEND_STATUS_MAP.put(msg.getClientSeq(), 1);
            dispatchEvent(new MessageEvent(msg, this));
        }
    }

    public static final class PreprocessedEvent implements SendListener {
        @Override
        public void handle(@NonNull ChatMessage msg, @NonNull MessageListenerAdapter callback) {
            logMessageEvent(msg, "Preprocessed");
            dispatchEvent(new MessageEvent(msg, this));
        }
    }

    /**
     * Status 2 is recorded once the message is about to upload, or to skip upload.
     */
    public static final class UploadStartEvent implements SendListener {
        @Override
        public void handle(@NonNull ChatMessage msg, @NonNull MessageListenerAdapter callback) {
            logMessageEvent(msg, "UploadStart");
            SEND_STATUS_MAP.put(msg.getClientSeq(), 2);
            dispatchEvent(new MessageEvent(msg, this));
        }
    }

    /**
     * The upload is done, so its entry in UploadManager is removed.
     */
    public static final class UploadedEvent implements SendListener {
        @Override
        public void handle(@NonNull ChatMessage msg, @NonNull MessageListenerAdapter callback) {
            logMessageEvent(msg, "Uploaded");
            UploadManager.cancelAndRemove(msg);
            dispatchEvent(new MessageEvent(msg, this));
        }
    }

    /**
     * Sets status 3 first, so a cancel issued from now on is refused. The callback is then
     * notified on the UI thread.
     */
    public static final class SendEvent implements SendListener {
        public static void notifySend(@NonNull MessageListenerAdapter callback,
                                      @NonNull ChatMessage msg) {
            callback.onRemoved(msg);
        }

        @Override
        public void handle(@NonNull final ChatMessage msg, @NonNull final MessageListenerAdapter callback) {
            logMessageEvent(msg, "Send");
            SEND_STATUS_MAP.put(msg.getClientSeq(), 3);
            dispatchEvent(new MessageEvent(msg, this));
            EventChecks.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifySend(callback, msg);
                }
            });
        }
    }

    /**
     * sendToServer emits one of these for each progress report from the client, so the callback
     * may receive it several times.
     */
    public static final class SendingEvent implements SendListener {
        public static void notifySending(@NonNull MessageListenerAdapter callback, @NonNull ChatMessage msg) {
            callback.onRemoved(msg);
        }

        @Override
        public void handle(@NonNull final ChatMessage msg, @NonNull final MessageListenerAdapter callback) {
            logMessageEvent(msg, "Sending");
            EventChecks.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifySending(callback, msg);
                }
            });
            KwaiChatManager.dispatchEvent(new MessageEvent(msg, this));
        }
    }

    /**
     * Ends the send successfully. It drops the status entry and any pending cancel mark, and calls
     * onChanged on the UI thread.
     */
    public final class SentEvent implements SendListener {
        public static void notifySent(@NonNull MessageListenerAdapter callback, @NonNull ChatMessage msg) {
            callback.onChanged(msg);
        }

        @Override
        public void handle(@NonNull final ChatMessage msg, @NonNull final MessageListenerAdapter callback) {
            logMessageEvent(msg, "Sent");
            SEND_STATUS_MAP.remove(msg.getClientSeq());
            mCancelledSeqs.remove(msg.getClientSeq());
            EventChecks.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifySent(callback, msg);
                }
            });
            dispatchEvent(new MessageEvent(msg, this));
        }
    }

    /**
     * Ends the send with an error. It clears the status entry and cancel mark, stops the upload,
     * and writes outbound status 2 to the database on the current thread before it notifies the
     * callback.
     */
    public final class FailedEvent implements SendListener {
        public final Throwable cause;

        public FailedEvent(Throwable cause) {
            this.cause = cause;
        }

        @Override
        public void handle(@NonNull final ChatMessage msg, @NonNull final MessageListenerAdapter callback) {
            logMessageEvent(msg, "Failed");
            SEND_STATUS_MAP.remove(msg.getClientSeq());
            mCancelledSeqs.remove(msg.getClientSeq());
            UploadManager.cancelAndRemove(msg);
            ClientSeqTracker.removeUserCache(msg.getClientSeq());
            msg.setOutboundStatus(2);
            MessageClient.get(mSubBiz).updateMessage(msg);

            EventChecks.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Walks the cause chain and uses the first SendMsgThrowable or
                    // FailureException it finds. For example, a RuntimeException that wraps a
                    // FailureException reports that exception's result code and message. With no
                    // match, it reports -1 and an empty message.
                    Throwable causeTemp = cause;
                    while (causeTemp != null) {
                        if (causeTemp instanceof SendMsgThrowable) {
                            SendMsgThrowable sendMsgThrowable = (SendMsgThrowable) causeTemp;
                            callback.onMessageFailed(msg, sendMsgThrowable.mErrorCode, sendMsgThrowable.mErrorMessage);
                            break;
                        }

                        if (causeTemp instanceof FailureException) {
                            FailureException failureException = (FailureException) causeTemp;
                            callback.onMessageFailed(msg, failureException.getResultCode(), failureException.getErrorMsg());
                            break;
                        }
                        causeTemp = causeTemp.getCause();
                    }
                    if (causeTemp == null) {
                        callback.onMessageFailed(msg, -1, "");
                    }
                }
            });
        }
    }

    /**
     * Records the percent in UploadManager and passes it to onProgress on the UI thread. It casts
     * the message to BaseMessage.
     */
    public static final class UploadProgressEvent implements SendListener {
        public final int percent;

        public UploadProgressEvent(int percent) {
            this.percent = percent;
        }

        @Override
        public void handle(@NonNull final ChatMessage msg, @NonNull final MessageListenerAdapter callback) {
            logMessageEvent(msg, "Upload: " + percent);
            UploadManager.INSTANCE.setProgress(msg, percent);
            EventChecks.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onProgress((BaseMessage) msg, percent);
                }
            });
        }

        // Only depends on percent.
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (o.getClass() != UploadProgressEvent.class) {
                return false;
            }

            UploadProgressEvent that = (UploadProgressEvent) o;
            return that.percent == percent;
        }
    }

    /**
     * Carries a numeric error code and message through the Rx error channel. FailedEvent and the
     * log helpers unpack these fields.
     */
    public static class SendMsgThrowable extends Throwable {
        public final int mErrorCode;
        public final String mErrorMessage;
        public ChatMessage mKwaiMsg;

        public SendMsgThrowable(int errorCode, String mErrorMessage) {
            this.mErrorCode = errorCode;
            this.mErrorMessage = mErrorMessage;
        }

        public SendMsgThrowable setKwaiMsg(ChatMessage mKwaiMsg) {
            this.mKwaiMsg = mKwaiMsg;
            return this;
        }
    }

    /**
     * A null callback is replaced by the no-op DEFAULT_CALLBACK. A null message is reported and
     * fails at once with -116, before any pipeline is built.
     */
    @SuppressLint("CheckResult")
    public void sendNewMessage(ChatMessage data, MessageListenerAdapter callback) {
        if (callback == null) {
            callback = DEFAULT_CALLBACK;
        }
        if (data == null) {
            MessageLogReporter.reportSendFailure(mSubBiz, data, MessageSDKErrorCode.ERROR.MSG_BODY_WRONGFUL.code, "origin message is null");
            callback.onMessageFailed(null, -116, "");
            return;
        }
        // Clears any earlier cancel mark, so an old cancel cannot abort this new attempt.
        mCancelledSeqs.remove(data.getClientSeq());
        // fromCallable defers the cache removal until subscription. An exception there reaches the
        // pipeline's error consumer instead of producing a FailedEvent.
        runSendPipeline(Observable.fromCallable(() -> {
            addToCache(data);
            return data;
        }), callback);
    }

    /**
     * Looks up the client seq in this conversation's target, using the message's own target type.
     * Returns false for a null message.
     */
    @WorkerThread
    public boolean existsInDb(final ChatMessage msg) throws MessageSDKException {
        if (msg == null) {
            return false;
        }
        return MessageBiz.get(mSubBiz).getByClientSeq(mTarget, msg.getTargetType(), msg.getClientSeq()) != null;
    }

    /**
     * Same guards as sendNewMessage, but the message enters the pipeline without being removed
     * from the cache first.
     */
    public void resendMessage(ChatMessage message, MessageListenerAdapter callback) {
        if (callback == null) {
            callback = DEFAULT_CALLBACK;
        }
        if (message == null) {
            MessageLogReporter.reportSendFailure(mSubBiz, message, MessageSDKErrorCode.ERROR.MSG_BODY_WRONGFUL.code, "origin message is null");
            callback.onMessageFailed(null, -116, "");
            return;
        }
        mCancelledSeqs.remove(message.getClientSeq());
        runSendPipeline(Observable.just(message), callback);
    }

    /**
     * Returns without calling the callback when the list is empty or null. The list is copied, so
     * later changes by the caller do not affect the send. ordered selects the concat pipeline,
     * which keeps input order.
     */
    @SuppressLint("CheckResult")
    public void sendMessages(List<ChatMessage> value, boolean ordered, MessageListenerAdapter callback) {
        if (CollectionUtils.isEmpty(value)) return;

        List<ChatMessage> data = new ArrayList<>(value);
        if (callback == null) {
            callback = DEFAULT_CALLBACK;
        }
        if (ordered) {
            runConcatSendPipeline(Observable.fromIterable(data), callback);
        } else {
            runSendPipeline(Observable.fromIterable(data), callback);
        }
    }

    /**
     * Chains the four stages with flatMap, so several messages can interleave. Every state that
     * comes out of the chain, intermediate ones included, is dispatched to the callback and passed
     * to logFinalEvent.
     */
    @SuppressWarnings("Convert2Lambda")
    @SuppressLint("CheckResult")
    private void runSendPipeline(@NonNull Observable<ChatMessage> start, @NonNull final MessageListenerAdapter callback) {
        final long startTime = SystemClock.elapsedRealtime();
        // A one-slot array lets the anonymous classes record the message. With several inputs it
        // holds the most recently mapped one.
        final ChatMessage[] originMsg = new ChatMessage[1];
        start.map(new Function<ChatMessage, SendState>() {
            @Override
            public SendState apply(ChatMessage msg) throws Exception {
                originMsg[0] = msg;
                return new SendState(msg, new CreatedEvent());
            }
        }).flatMap(new Function<SendState, Observable<SendState>>() {
            @Override
            public Observable<SendState> apply(SendState inter) throws Exception {
                // Each stage re-emits the state it receives. It runs its work only when the
                // state's event has the given class, so other states pass through unchanged.
                return runStep(inter, CreatedEvent.class, new Function<ChatMessage, Observable<SendState>>() {
                    @Override
                    public Observable<SendState> apply(ChatMessage msg) {
                        return insertMessageAsync(msg);
                    }
                });
            }
        }).flatMap(new Function<SendState, Observable<SendState>>() {
            @Override
            public Observable<SendState> apply(SendState inter) throws Exception {
                return runStep(inter, InsertedEvent.class, new Function<ChatMessage, Observable<SendState>>() {
                    @Override
                    public Observable<SendState> apply(ChatMessage msg) {
                        return preprocessMessage(msg);
                    }
                });
            }
        }).flatMap(new Function<SendState, Observable<SendState>>() {
            @Override
            public Observable<SendState> apply(SendState inter) throws Exception {
                return runStep(inter, PreprocessedEvent.class, new Function<ChatMessage, Observable<SendState>>() {
                    @Override
                    public Observable<SendState> apply(ChatMessage msg) {
                        return uploadFiles(msg);
                    }
                });
            }
        }).flatMap(new Function<SendState, Observable<SendState>>() {
            @Override
            public Observable<SendState> apply(SendState inter) throws Exception {
                return runStep(inter, UploadedEvent.class, new Function<ChatMessage, Observable<SendState>>() {
                    @Override
                    public Observable<SendState> apply(ChatMessage msg) {
                        return sendToServer(msg);
                    }
                });
            }
        }).subscribe(new Consumer<SendState>() {
            @Override
            public void accept(SendState state) {
                // Runs for every state, so the callback sees Created, Inserted, progress and the
                // final Sent or Failed in emission order.
                state.dispatch(callback);
                logFinalEvent(state, startTime);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Reached only by errors raised outside runStep, such as a failure in
                // sendNewMessage's callable. Errors inside a step are already turned into
                // FailedEvent states.
                logSendFailure(originMsg[0], throwable);
            }
        });
    }

    /**
     * Reports timing only for Sent states and error details only for Failed states. Every other
     * state is ignored. Error fields come only from the direct cause, with -1 and "" used when
     * that cause has neither known type.
     */
    private void logFinalEvent(SendState state, long startTime) {
        if (state != null && state.msg != null && state.event != null) {
            ChatMessage msg = state.msg;
            String event = MessageLogReporter.getSendEventName(msg);
            SendListener finalEvent = state.event;
            if (finalEvent instanceof SentEvent) {
                MessageLogReporter.reportSuccessWithCost(mSubBiz, event, msg.getMsgType(), startTime);
            } else if (finalEvent instanceof FailedEvent) {
                int errorCode = -1;
                String errorMsg = "";
                Throwable cause = ((FailedEvent) finalEvent).cause;
                if (cause instanceof SendMsgThrowable) {
                    errorCode = ((SendMsgThrowable) cause).mErrorCode;
                    errorMsg = ((SendMsgThrowable) cause).mErrorMessage;
                } else if (cause instanceof FailureException) {
                    errorCode = ((FailureException) cause).getResultCode();
                    errorMsg = ((FailureException) cause).getErrorMsg();
                }
                MessageLogReporter.reportFailureWithError(mSubBiz, event, msg.getMsgType(), errorCode, errorMsg);
            }
        }
    }

    /**
     * A SendMsgThrowable reports its own code and message. Any other throwable is reported as -1
     * with its message.
     */
    @SuppressLint("DefaultLocale")
    private void logSendFailure(ChatMessage msg, Throwable throwable) {
        if (msg == null || throwable == null) return;
        String event = MessageLogReporter.getSendEventName(msg);
        if (throwable instanceof SendMsgThrowable) {
            SendMsgThrowable sendMsgThrowable = (SendMsgThrowable) throwable;
            MessageLogReporter.reportFailureWithError(mSubBiz, event, msg.getMsgType(), sendMsgThrowable.mErrorCode, sendMsgThrowable.mErrorMessage);
            MyLog.d(String.format("sendMessage fail errorCode = %d errorMsg = %s", sendMsgThrowable.mErrorCode, sendMsgThrowable.mErrorMessage));
        } else {
            MessageLogReporter.reportFailureWithError(mSubBiz, event, msg.getMsgType(), -1, throwable.getMessage());
            MyLog.d(String.format("sendMessage fail errorCode = %d errorMsg = %s", -1, throwable.getMessage()));
        }
    }

    /**
     * An upload update. An empty url means the file is still in progress with uploadedBytes sent
     * so far. A non-empty url means that file has finished.
     */
    @SuppressWarnings("WeakerAccess")
    public static class UploadResult {
        @NonNull
        public final String fileKey;
        public final long uploadedBytes;
        @NonNull
        public final String url;

        public UploadResult(@NonNull String fileKey, long uploadedBytes) {
            this.fileKey = fileKey;
            this.uploadedBytes = uploadedBytes;
            this.url = "";
        }

        public boolean hasUrl() {
            return !TextUtils.isEmpty(url);
        }

        public UploadResult(@NonNull String fileKey, long uploadedBytes, @NonNull String url) {
            this.fileKey = fileKey;
            this.uploadedBytes = uploadedBytes;
            this.url = url;
        }
    }

    /**
     * Forwards each message on its own, with a fresh SendCallbackAdapter timed from that message.
     * A null element ends the loop, so later messages are not sent.
     */
    public void sendBatch(List<ChatMessage> data, MessageListenerAdapter realCallBack) {
        for (ChatMessage message : data) {
            if (message == null) {
                return;
            }
            long startTime = SystemClock.elapsedRealtime();
            SendCallbackAdapter callback = new SendCallbackAdapter(this, realCallBack, startTime);

            MessageForwarder.getInstance(mSubBiz).forward(KwaiChatManager.this, new Conversation(message.getTargetType(), message.getTarget()),
                    Collections.singletonList(message), callback);
        }
    }

    /**
     * Prepends the incoming state to the output. When the event matches clz, the step's observable
     * follows on the IO scheduler; otherwise the state passes through alone.
     */
    private Observable<SendState> runStep(@NonNull final SendState state,
                                          @NonNull Class<? extends SendListener> clz,
                                          @NonNull final Function<ChatMessage, Observable<SendState>> f) throws Exception {
        Observable<SendState> observable = Observable.just(state);
        if (!clz.isInstance(state.event)) {
            return observable;
        }
        // The step is subscribed only after the incoming state has been emitted, so listeners see
        // the prior stage before the new one.
        observable = observable.concatWith(f.apply(state.msg).subscribeOn(IoScheduler.IO));
        // An error anywhere in this stage becomes a Failed state for the same message. Later
        // stages pass it through, and the subscriber dispatches it like any other state.
        return observable.onErrorReturn(new Function<Throwable, SendState>() {
            @Override
            public SendState apply(Throwable throwable) throws Exception {
                return new SendState(state.msg, new FailedEvent(throwable));
            }
        });
    }

    /**
     * The ordered variant. Inserts run one message at a time in input order, and preprocessing
     * plus upload may overlap but emit in input order through concatMapEager. Sends then run one
     * after another. States are dispatched, but logFinalEvent is not called.
     */
    @SuppressWarnings("Convert2Lambda")
    @SuppressLint("CheckResult")
    private void runConcatSendPipeline(@NonNull Observable<ChatMessage> start, @NonNull final MessageListenerAdapter callback) {
        start.map(new Function<ChatMessage, SendState>() {

            @Override
            public SendState apply(ChatMessage chatMessage) {
                return new SendState(chatMessage, new CreatedEvent());
            }
        }).concatMap(new Function<SendState, Observable<SendState>>() {
            @Override
            public Observable<SendState> apply(SendState inter) throws Exception {
                return runStep(inter, CreatedEvent.class, new Function<ChatMessage, Observable<SendState>>() {
                    @Override
                    public Observable<SendState> apply(ChatMessage msg) {
                        // concatMap waits for each insert to complete before it starts the next
                        // message's insert.
                        return insertMessageAsync(msg);
                    }
                });
            }
        }).concatMapEager(new Function<SendState, Observable<SendState>>() {
            @Override
            public Observable<SendState> apply(SendState inter) throws Exception {
                // Preprocess and upload are nested in one inner observable, so each message's
                // upload follows its own preprocessing.
                return runStep(inter, InsertedEvent.class, new Function<ChatMessage, Observable<SendState>>() {
                            @Override
                            public Observable<SendState> apply(ChatMessage msg) {
                                return preprocessMessage(msg);
                            }
                        })
                        .flatMap(new Function<SendState, Observable<SendState>>() {
                            @Override
                            public Observable<SendState> apply(SendState inter) throws Exception {
                                return runStep(inter, PreprocessedEvent.class, new Function<ChatMessage, Observable<SendState>>() {
                                    @Override
                                    public Observable<SendState> apply(ChatMessage msg) {
                                        return uploadFiles(msg);
                                    }
                                });
                            }
                        });
            }
        }).concatMap(new Function<SendState, Observable<SendState>>() {

            @Override
            public Observable<SendState> apply(SendState inter) throws Exception {
                // Sends one message at a time, which keeps server order equal to input order.
                return runStep(inter, UploadedEvent.class, new Function<ChatMessage, Observable<SendState>>() {
                    @Override
                    public Observable<SendState> apply(ChatMessage msg) {
                        return sendToServer(msg);
                    }
                });
            }
        }).subscribe(new Consumer<SendState>() {
            @Override
            public void accept(SendState state) {
                state.dispatch(callback);
            }
        }, Functions.ERROR_CONSUMER);
    }

    /**
     * Inserts into the local database. For a sender it also adds the stored copy to the cache.
     * Returns the client's result, which may be null; insertMessageAsync reports a null result as
     * failure -110.
     */
    public ChatMessage insertMessage(@NonNull ChatMessage msg, boolean isSender) {//插入本地库
        msg.beforeInsert(mSubBiz);
        synchronized (mInsertLock) {
            // A message that needs a receipt gets a reminder of type 4. The list is created first
            // when it is missing.
            if (msg.receiptRequired()) {
                if (msg.getReminders() == null) {
                    msg.setReminders(new ReminderList());
                }
                Reminder reminder = new Reminder();
                reminder.mType = 4;
                msg.getReminders().items.add(reminder);
            }
            // A message with outbound status 2 is stored with the same negative constant that
            // loadPageAroundSeq uses when it has no message.
            if (2 == msg.getOutboundStatus()) {
                msg.setSeq(-2147389650L);
            }
            ChatMessage insertedMsg = MessageClient.get(mSubBiz).insertMessage(msg, isSender);
            MyLog.d(TAG, "after insert:" + msg.getText());
            if (insertedMsg != null && isSender) { //originate from me,need to filter self
                mMessageList.addMessage(insertedMsg);
            }
            return insertedMsg;
        }
    }

    /**
     * Makes a file message ready to upload. If it already has an upload URI and the update
     * succeeds, it returns at once. Otherwise it prepares the upload, checks every file size and
     * persists the message. A missing original URI throws IllegalArgumentException, and
     * preprocessMessage reports that as -124.
     */
    private ChatMessage prepareFileMessage(@NonNull BaseMessage fileMessage, boolean addToCache) {
        if (!TextUtils.isEmpty(fileMessage.getUploadUri())) {
            boolean valid = MessageBiz.get(mSubBiz).updateMessage(fileMessage, addToCache);
            if (valid) {
                return fileMessage;
            }
        }

        // Reached when there is no upload URI, or when updating with the existing one failed.
        fileMessage.prepareUpload();

        if (fileMessage.getOriginalUri() == null) {
            throw new IllegalArgumentException("file not exist");
        }

        if (fileMessage instanceof FileMsgBase) {
            for (File file : ((FileMsgBase) fileMessage).getFileMap().values()) {
                UploadManager.checkFileSizeLimit(file);
            }
        }
        // The attachment path comes from the original URI, and its size is checked as well as each
        // entry of the file map.
        File attachment = new File(Uri.parse(fileMessage.getOriginalUri()).getPath());
        UploadManager.checkFileSizeLimit(attachment);
        MessageBiz.get(mSubBiz).updateMessage(fileMessage, addToCache);
        return fileMessage;
    }

    /**
     * Prepares the upload only when no upload URI exists yet, so a resend keeps its earlier URI.
     * The flag is passed on to insertMessage as isSender.
     */
    private ChatMessage insertFileMessage(@NonNull BaseMessage fileMessage, boolean used) {
        if (TextUtils.isEmpty(fileMessage.getUploadUri())) {
            fileMessage.prepareUpload();
            if (fileMessage instanceof FileMsgBase) {
                for (File file : ((FileMsgBase) fileMessage).getFileMap().values()) {
                    UploadManager.checkFileSizeLimit(file);
                }
            }
        }

        return insertMessage(fileMessage, used);
    }


    /**
     * Emits Preprocess, runs prepareMessage, then emits Preprocessed. Any throwable is reported as
     * -124 and sent to the emitter with tryOnError, so a disposed stream does not rethrow it.
     */
    private Observable<SendState> preprocessMessage(@NonNull final ChatMessage msg) {
        return Observable.create(new ObservableOnSubscribe<SendState>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SendState> e) throws Exception {
                // A cancel made before this point ends the message here with -120.
                if (checkCancelled(msg, e)) {
                    return;
                }
                try {
                    long startT = SystemClock.elapsedRealtime();
                    e.onNext(new SendState(msg, new PreprocessEvent()));
                    prepareMessage(msg);
                    e.onNext(new SendState(msg, new PreprocessedEvent()));
                    e.onComplete();
                    // The elapsed time is reported only after completion, so failed runs are not
                    // timed.
                    logPreprocessTime(msg, startT);
                } catch (Throwable throwable) {
                    MessageLogReporter.reportSendFailure(mSubBiz, msg, -124, throwable.getMessage());
                    logPreprocessError(msg, -124, throwable.getMessage());
                    e.tryOnError(throwable);
                }
            }
        });
    }

    /**
     * A message that a MessageCallback registered on the session takes is left to it: nothing
     * else is done here, yet the pipeline still emits Preprocessed and continues.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void prepareMessage(ChatMessage chatMessage) throws Throwable {
        boolean handled = ConversationSession.getInstance(mSubBiz).dispatchMessage(chatMessage);
        if (handled) return;

        if (chatMessage instanceof BaseMessage) {
            prepareFileMessage((BaseMessage) chatMessage, true);
        } else {
            MessageBiz.get(mSubBiz).updateMessage(chatMessage, false);
        }
        // Any message not taken by a session callback is written to the database and then added to
        // or updated in the cache.
        mMessageList.addOrUpdate(chatMessage);
    }


    private void logPreprocessTime(ChatMessage message, long time) {
        if (message == null) return;
        String event = MessageLogReporter.buildEventName(message.getTargetType(), ".Preprocess");
        MessageLogReporter.reportMessageSuccess(mSubBiz, event,
                message.getMsgType(), time);
    }

    private void logPreprocessError(ChatMessage msg, int errorCode, String errorMsg) {
        if (msg == null) return;
        String event = MessageLogReporter.buildEventName(msg.getTargetType(), ".Preprocess");
        MessageLogReporter.reportPigeonFailure(mSubBiz, event,
                msg.getMsgType(), errorCode, errorMsg);
    }

    /**
     * A null message becomes the same negative seq used in insertMessage. loadPage treats any
     * negative anchor as "no anchor".
     */
    public Pair<Boolean, List<ChatMessage>> loadPageAroundSeq(ChatMessage msg, int pageSize,
                                                              boolean isPrev) {
        long baseSeq = msg != null ? msg.getSeq() : -2147389650L;
        return loadPage(baseSeq, pageSize, isPrev);
    }


    /**
     * @param currentAnchorSeq 当前锚点
     * @param isPrev           是否向前翻页
     */
    public Pair<Boolean, List<ChatMessage>> loadPage(long currentAnchorSeq, int pageSize, boolean isPrev) {
        Pair<Boolean, List<ChatMessage>> result = null;
        // Backward pages start one below the anchor. For example, anchor 100 loads from 99, and a
        // negative anchor loads from Long.MAX_VALUE, meaning the newest messages.
        if (isPrev) {
            result = loadOlderPages(currentAnchorSeq >= 0 ? currentAnchorSeq - 1 : Long.MAX_VALUE, pageSize);
        } else {
            // Forward pages start one above the anchor. A negative anchor falls back to mStartSeq,
            // which may still be -1 on the first call.
            result = loadNewerWithFallback(currentAnchorSeq >= 0 ? currentAnchorSeq + 1 : mStartSeq, pageSize);
        }
        // Runs after the load, so the start seq is based on what the load just put into the cache.
        initStartSeq();
        if (!CollectionUtils.isEmpty(result.second)) {
            CollectionUtils.sort(result.second, MessageUtils.sorter);
        }
        return result;
    }

    @NonNull
    private Pair<Boolean, List<ChatMessage>> loadOlderWithFallback(long startSeq, int count) {
        Pair<Boolean, List<ChatMessage>> result = loadContiguousMessages(startSeq, count);
        if (!result.first || CollectionUtils.isEmpty(result.second)) {
            return loadFromServer(startSeq, count);
        }
        return result;
    }

    /**
     * Uses local messages only when they form an unbroken run from startSeq. Otherwise it pages
     * forward from the server.
     */
    private Pair<Boolean, List<ChatMessage>> loadNewerWithFallback(long startSeq, int count) {
        Pair<Boolean, List<ChatMessage>> result = loadContiguousMessages(startSeq, count);
        if (!result.first || CollectionUtils.isEmpty(result.second)) {
            return loadNewerPages(startSeq, count);
        }
        return result;
    }

    /**
     * Returns local messages after startSeq only when they start at or before startSeq and
     * consecutive entries differ by at most 1. Example: start 10 with seqs 10, 11, 13 fails on the
     * jump of 2. Seqs 12, 13 fail because 12 > 10. In either failing case the caller goes to the
     * server.
     */
    private Pair<Boolean, List<ChatMessage>> loadContiguousMessages(long startSeq, int count) {
        List<ChatMessage> list = MessageClient.get(mSubBiz).getMessagesAfter(mTarget, mTargetType, startSeq, count);
        if (CollectionUtils.isEmpty(list)) {
            return EMPTY_RESULT;
        }
        // 检查连续性 校验消息是否连续 如果不连续则需要从后端补偿
        long min = list.get(0).getSeq();
        long preSeq = -1;
        for (ChatMessage chatMessage : list) {
            min = Math.min(min, chatMessage.getSeq());
            if (preSeq == -1) {
                preSeq = chatMessage.getSeq();
                continue;
            }
            // The check compares each entry with the one before it in the returned order.
            if (chatMessage.getSeq() - preSeq > 1) {
                //只要有一条消息有断层，就需要手动分页直到取到为止
                return EMPTY_RESULT;
            }
            preSeq = chatMessage.getSeq();
        }
        if (min > startSeq) {
            return EMPTY_RESULT;
        }
        List<ChatMessage> result = MessageUtils.copyMessages(mSubBiz, list);
        MessageUtils.sendReceipts(mSubBiz, result);
        MessageUtils.sendReceiptsAsync(mSubBiz, result);
        mMessageList.addServerMessages(result);
        return new Pair<>(true, result);
    }

    /**
     * Up to five forward server pulls, ended by the first that brings the total to pageSize.
     * traceSeq follows the highest seq seen, using a placeholder's maximum. Example: pageSize 20
     * and start 101; a page of 101 to 110 moves traceSeq to 110, then to 111 for the next pull.
     */
    private Pair<Boolean, List<ChatMessage>> loadNewerPages(long startSeq, int pageSize) {
        List<ChatMessage> list = new ArrayList<>();
        boolean hasMore = false;
        // A negative start begins at seq 1.
        long traceSeq = startSeq < 0 ? 1 : startSeq;
        for (int i = 0; i < 5; i++) {
            Pair<Boolean, List<ChatMessage>> result =
                    loadFromServer(traceSeq, pageSize);
            if (!CollectionUtils.isEmpty(result.second)) {
                for (ChatMessage message : result.second) {
                    if (message == null) continue;
                    if (message.getPlaceHolder() != null && message.getPlaceHolder().isValid()) {
                        traceSeq = Math.max(traceSeq, message.getPlaceHolder().getMaxSeq());
                    } else {
                        traceSeq = Math.max(traceSeq, message.getSeq());
                    }
                }
                CollectionUtils.sort(result.second, MessageUtils.sorter);
                hasMore = result.first;
                list.addAll(result.second);
            }
            if (list.size() >= pageSize) {
                break;
            } else {
                // An empty pull still advances by one, so five empty pulls move the start forward
                // by five.
                traceSeq += 1;
            }
        }
        // Trims to pageSize, so a final pull that overshoots still yields exactly one page, with
        // the earliest pages kept.
        List<ChatMessage> result = list.size() > pageSize ? list.subList(0, pageSize) : list;
        return Pair.create(hasMore, result);
    }

    /**
     * Pulls forward from the server, with a null count meaning 10. The result is always flagged as
     * having more.
     */
    private Pair<Boolean, List<ChatMessage>> loadFromServer(long seq, Integer count) {
        List<ChatMessage> serverMessages = MessageClient.get(mSubBiz).pullMessagesRemote(
                mTarget, mTargetType, seq, count == null ? 10 : count);
        return new Pair<>(true, normalizeMessages(serverMessages));
    }


    /**
     * Boxes the seq array into a list for the client. A null or empty array returns an empty list
     * without a query.
     */
    public List<ChatMessage> queryMessagesBySeq(ChatTarget target, long[] seqs) {
        if (seqs == null || seqs.length == 0) {
            return Collections.emptyList();
        }
        List<Long> seqList = new ArrayList<>();
        for (long seq : seqs) {
            seqList.add(seq);
        }
        return MessageClient.get(mSubBiz).getMessagesBySeqs(target.getTarget(), target.getTargetType(), seqList);
    }

    /**
     * Collects the client seqs synchronously with blockingGet, then queries in one call. Keep this
     * off the main thread.
     */
    @WorkerThread
    public List<ChatMessage> queryMessagesByClientSeq(ChatTarget target,
                                                      List<ChatMessage> msgs) {
        if (msgs == null || msgs.isEmpty()) {
            return Collections.emptyList();
        }
        return MessageClient.get(mSubBiz).getMessagesByClientSeqs(target.getTarget(), target.getTargetType(),
                Observable.fromIterable(msgs).map(ClientSeqProvider::getClientSeq).toList().blockingGet());
    }


    private void sendSynchronously(@NonNull final ChatMessage msg, @NonNull ObservableEmitter<SendProgress> e) {
        e.onNext(new SendProgress(0));
        ErrorResult result;
        synchronized (mSendLock) {
            result = MessageClient.get(mSubBiz).sendMessage(msg, e);
        }
        MyLog.d(TAG, "after send:" + msg.getText());
        if (result == null) {
            e.onError(new SendMsgThrowable(-111, "message is sent Failedis"));
        } else if (result.getResultCode() == 0) {
            updateMsgFromServer(msg, result.resultMessage);
            e.onNext(new SendProgress(2, 100.0F));
            e.onComplete();
        } else if (24100 == result.getResultCode()) {
            e.onError(new SendMsgThrowable(result.getResultCode(),
                    (result.getErrorData() == null || result.getErrorData().length == 0) ? result.getErrorMsg() : new String(result.getErrorData())));
        } else {
            e.onError(new SendMsgThrowable(result.getResultCode(), result.getErrorMsg()));
        }
    }


    /**
     * Copies the server's reply fields onto the message. Does nothing when the reply carried no
     * seq info.
     */
    private void updateMsgFromServer(ChatMessage msg, ErrorResult.SeqInfo seqinfo) {
        if (seqinfo != null) {
            msg.setSeqId(seqinfo.seqId);
            msg.setClientSeq(seqinfo.startSeq);
            msg.setSentTime(seqinfo.endSeq);
            MyLog.e("updateMsgFromServer", "seqId = " + seqinfo.seqId + " , timestamp = " + seqinfo.endSeq);
            msg.setAccountType(seqinfo.startCount);
            msg.setPriority(seqinfo.endCount);
            msg.setCategoryId(seqinfo.flags);
        }
    }

    /**
     * Emits SendEvent and sends through the client under mSendLock. Each client progress report
     * emits a SendingEvent. Code 0 updates the message and emits Sent. Any other outcome reports
     * the failure and errors the emitter.
     */
    private Observable<SendState> sendToServer(@NonNull final ChatMessage msg) {
        return Observable.create(new ObservableOnSubscribe<SendState>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<SendState> e) throws Exception {
                // This is the last cancellation check. Once SendEvent is out, sendMessage refuses
                // to cancel.
                if (checkCancelled(msg, e)) {
                    return;
                }
                e.onNext(new SendState(msg, new SendEvent()));
                ErrorResult result;
                synchronized (mSendLock) {
                    result = MessageClient.get(mSubBiz).sendMessage(msg,
                            new CallbackObserver(progress -> e.onNext(new SendState(msg, new SendingEvent()))));
                }
                if (result == null) {
                    MessageLogReporter.reportSendFailure(mSubBiz, msg, -111, "response is null");
                    e.onError(new SendMsgThrowable(-111, ""));
                } else if (result.getResultCode() == 0) {
                    updateMsgFromServer(msg, result.resultMessage);
                    e.onNext(new SendState(msg, new SentEvent()));
                    e.onComplete();
                } else if (result.getResultCode() == 24100) {
                    MessageLogReporter.reportSendFailure(mSubBiz, msg, result.getResultCode(), result.getErrorMsg());
                    e.onError(new SendMsgThrowable(result.getResultCode(),
                            (result.getErrorData() == null || result.getErrorData().length == 0) ? result.getErrorMsg() : new String(result.getErrorData())));
                } else {
                    MessageLogReporter.reportSendFailure(mSubBiz, msg, result.getResultCode(), result.getErrorMsg());
                    e.onError(new SendMsgThrowable(result.getResultCode(), result.getErrorMsg()));
                }
            }
        });
    }

    /**
     * Emits Insert, stores the message (file messages go through insertFileMessage), then emits
     * Inserted carrying the stored copy. Later stages therefore work on the object the database
     * returned, not the input.
     */
    private Observable<SendState> insertMessageAsync(@NonNull final ChatMessage msg) {
        return Observable.create(new ObservableOnSubscribe<SendState>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SendState> e) throws Exception {
                try {
                    e.onNext(new SendState(msg, new InsertEvent()));

                    final ChatMessage returnMsg;

                    if (needsUpload(msg)) {
                        BaseMessage cp = (BaseMessage) msg;
                        returnMsg = insertFileMessage(cp, true);
                    } else {
                        returnMsg = insertMessage(msg, true);
                    }
                    // A null insert result and a thrown exception are both reported as -110.
                    if (returnMsg != null) {
                        e.onNext(new SendState(returnMsg, new InsertedEvent()));
                        e.onComplete();
                    } else {
                        MessageLogReporter.reportSendFailure(mSubBiz, msg, -110,
                                "insert message to db fail");
                        e.tryOnError(new SendMsgThrowable(-110, ""));
                    }
                } catch (Throwable throwable) {
                    MessageLogReporter.reportSendFailure(mSubBiz, msg, -110,
                            throwable.getMessage());
                    e.tryOnError(throwable);
                }
            }
        });
    }

    /**
     * The group lookup and the image cache entry happen when this observable is built, not when it
     * is subscribed. On subscription it checks for a cancel, emits 0 bytes for the file, then
     * starts the upload. Later results come from the UploadProgressSubscriber, which holds the
     * emitter.
     */
    private Observable<UploadResult> uploadFileWithProgress(@NonNull final BaseMessage message, @NonNull final String fileKey, @NonNull final File file) {
        final boolean special = isSpecialGroup(message.getTarget(), message.getTargetType());
        final long fileSize = file.length();
        ImageCacheManager.INSTANCE.putUri(message, fileKey, Uri.fromFile(file));
        return Observable.create(new ObservableOnSubscribe<UploadResult>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<UploadResult> e) throws Exception {
                if (checkCancelled(message, e)) {
                    return;
                }
                e.onNext(new UploadResult(fileKey, 0));
                UploadManager.startUpload(mSubBiz, message.getTarget(), message.getTargetType(),
                        message.getClientSeq(), special,
                        file.getAbsolutePath(),
                        new UploadProgressSubscriber(KwaiChatManager.this, e, fileKey, fileSize));
            }
        });
    }

    /**
     * Consumes the cancel mark, so only the first check after a cancel fails with -120 and later
     * checks pass.
     */
    private boolean checkCancelled(@NonNull ChatMessage msg, @NonNull ObservableEmitter<?> e) {
        if (mCancelledSeqs.remove(msg.getClientSeq())) {
            MessageLogReporter.reportSendFailure(mSubBiz, msg, -120, "checkCancel");
            e.tryOnError(new SendMsgThrowable(-120, ""));
            return true;
        }
        return false;
    }

    /**
     * Always emits UploadStart first. Then come progress states and an Uploaded state from the
     * real upload, or a single Uploaded state when there is nothing local to upload.
     */
    private Observable<SendState> uploadFiles(@NonNull final ChatMessage msg) {
        Observable<SendState> uploadObservable = null;
        if (msg instanceof FileMsgBase) {
            final FileMsgBase inter = (FileMsgBase) msg;
            if (!CollectionUtils.mapIsEmpty(inter.getFileMap())) {
                // distinctUntilChanged drops consecutive progress states with the same percent,
                // since UploadProgressEvent equality depends only on percent.
                uploadObservable = uploadMultiFile(inter).distinctUntilChanged();
            }
        } else if (msg instanceof BaseMessage) {
            final BaseMessage inter = (BaseMessage) msg;
            if (MediaUtils.isLocalFile(inter.getUploadUri())) {
                uploadObservable = uploadFile(inter).distinctUntilChanged();
            }
        }

        // A plain message, an empty file map, or a non-local upload URI skips straight to
        // Uploaded.
        if (uploadObservable == null) {
            uploadObservable = Observable.just(new SendState(msg, new UploadedEvent()))
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            MessageLogReporter.reportSendFailure(mSubBiz, msg, -106, throwable.getMessage());
                        }
                    });
        }

        return Observable.just(new SendState(msg, new UploadStartEvent()))
                .concatWith(uploadObservable)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        MessageLogReporter.reportSendFailure(mSubBiz, msg, -106, throwable.getMessage());
                    }
                });
    }

    /**
     * Uploads the single file at the upload URI under the file key "". A scheme that does not
     * contain "file", or an empty path, fails at once with -100.
     */
    private Observable<SendState> uploadFile(@NonNull final BaseMessage message) {
        Uri uri = Uri.parse(message.getUploadUri());
        if (uri.getScheme() != null && !uri.getScheme().contains("file")) {
            return Observable.error(new SendMsgThrowable(-100, ""));
        }

        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            return Observable.error(new SendMsgThrowable(-100, ""));
        }
        final long fileSize = new File(uri.getPath()).length();
        return uploadFileWithProgress(message, "", new File(uri.getPath()))
                .doOnNext(new Consumer<UploadResult>() {
                    @Override
                    public void accept(UploadResult s) {
                        // The upload result is stored on the message before the state is mapped,
                        // so the message already carries its URL when Uploaded reaches the send
                        // stage.
                        if (s.hasUrl()) {
                            message.setUploadResult(s.url, s.uploadedBytes);
                        }
                    }
                })
                .map(new Function<UploadResult, SendState>() {
                    @Override
                    public SendState apply(UploadResult r) throws Exception {
                        if (r.hasUrl()) {
                            return new SendState(message, new UploadedEvent());
                        } else {
                            // Percent of bytes sent, for example 512 of 2048 bytes gives 25.
                            int percent = (int) (r.uploadedBytes * 100.0 / fileSize);
                            return new SendState(message, new UploadProgressEvent(percent));
                        }
                    }
                });
    }


    /**
     * Uploads the files one at a time in the map snapshot's iteration order. Progress combines the
     * latest byte count of every file, and Uploaded is emitted once every key has reported a URL.
     */
    private Observable<SendState> uploadMultiFile(@NonNull final FileMsgBase message) {
        // A snapshot of the map, so later changes to the message's map do not change which files
        // are uploaded or the totals.
        final Map<String, File> copy = Collections.unmodifiableMap(new HashMap<>(message.getFileMap()));
        long totalBytes = 0;
        for (Map.Entry<String, File> entry : copy.entrySet()) {
            totalBytes += entry.getValue().length();
        }
        final long finalTotalBytes = totalBytes;

        final Map<String, Long> uploadedMap = new ConcurrentHashMap<>();
        final Set<String> finished = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

        return Observable.fromIterable(copy.entrySet())
                .concatMap(new Function<Map.Entry<String, File>, Observable<UploadResult>>() {
                    @Override
                    public Observable<UploadResult> apply(Map.Entry<String, File> entry) throws Exception {
                        // concatMap starts each file only after the previous file's observable
                        // completes.
                        return uploadFileWithProgress(message, entry.getKey(), entry.getValue());
                    }
                })
                .doOnNext(new Consumer<UploadResult>() {
                    @Override
                    public void accept(UploadResult s) {
                        // The latest count replaces any earlier count for the same key, so a
                        // file's bytes are never counted twice.
                        uploadedMap.put(s.fileKey, s.uploadedBytes);
                        if (s.hasUrl()) {
                            message.onFileProgress(s.fileKey, s.url, s.uploadedBytes);
                            finished.add(s.fileKey);
                        }
                    }
                })
                .map(new Function<UploadResult, SendState>() {
                    @Override
                    public SendState apply(UploadResult k) throws Exception {
                        // Checks every snapshot key against the finished set. Only the final
                        // result, after the last file reports its URL, produces Uploaded.
                        boolean allFinished = true;
                        for (Map.Entry<String, File> entry : copy.entrySet()) {
                            if (!finished.contains(entry.getKey())) {
                                allFinished = false;
                                break;
                            }
                        }
                        if (allFinished) {
                            return new SendState(message, new UploadedEvent());
                        }

                        long uploadedTotalBytes = 0;
                        for (Map.Entry<String, Long> entry : uploadedMap.entrySet()) {
                            uploadedTotalBytes += entry.getValue();
                        }
                        // Example: files of 1000 and 3000 bytes, with the first done and the
                        // second at 1500 bytes, give 2500 × 100 / 4000 = 62.
                        int percent = (int) (uploadedTotalBytes * 100.0 / finalTotalBytes);
                        return new SendState(message, new UploadProgressEvent(percent));
                    }
                });
    }
}
