/*
 * Gives each sub-business one client that joins the local conversation and message stores with
 * synchronous server requests. Most server calls fill a nano protobuf request, serialize it into
 * an exact-size byte array, send it with sendSync on the signal manager for mSubBiz, and turn the
 * reply into a Result through toTypedResult or into error codes. Message paging reads local pages,
 * checks that their seqs run without gaps, and pulls older, newer or surrounding messages to fill
 * what is missing. Sending moves a message through RecentMessageTracker, the store and
 * MsgSeqInfoCache, and typing-state sends share pullRequestTimes for throttling.
 */
package app.message.client;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.clogic.data.GlobalData;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.NetworkUtils;
import com.kwai.chat.components.utils.StringUtils;
import com.kwai.chat.kwailink.client.LinkClientUtils;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.client.MessageException;
import com.kwai.chat.sdk.client.MessageSDKException;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.client.MessageSDKErrorCode;
import com.kwai.imsdk.internal.data.FailureException;
import com.kwai.imsdk.internal.data.MsgSeqInfo;
import com.kwai.imsdk.msg.KwaiMsgDao;

import app.async.TaskExecutor;
import app.helper.StringUtils2;
import app.chat.sync.BaseBizSignal;
import app.chat.sync.ChatTarget;
import app.chat.sync.Conversation;
import app.chat.sync.ResultCallback;
import app.message.dispatch.MessageConverter;
import app.message.keyvalue.GroupBiz;
import app.message.model.FileMessage;
import app.im.dispatch.ImManagerInternal;
import app.im.dispatch.SendProgress;
import app.message.keyvalue.ConversationBiz;
import app.message.keyvalue.MessageBiz;
import app.im.sdk.chat.constants.SignalConstants;
import i.u.h.h.model.TargetParams;
import app.message.receipt.ConversationManager;
import app.message.receipt.MessageManager;
import app.message.receipt.MessagePullUtils;
import app.message.receipt.MsgSeqInfoCache;
import app.message.receipt.RecentMessageTracker;
import im.conversation.result.MessageListResult;
import im.conversation.result.Result;
import im.conversation.result.ErrorResult;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.IoScheduler;
import app.chat.session.util.MessageUtils;
import app.chat.session.util.ResultUtils;
import app.chat.session.util.SessionSync;
import app.message.model.ChatMessage;
import app.card.proto.ContactModels;
import app.card.proto.MessageTypes;
import app.group.proto.ProtoMessages;
import app.group.proto.SearchProto;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The constructor hands subBiz to BaseBizSignal, and the mSubBiz field used by every method below
 * selects which store, cache and signal manager instances are touched.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY})
public class MessageClient extends BaseBizSignal {
    /**
     * 请求频率限制所用的 key 格式
     */
    public static final String REQUEST_KEY_FORMAT = "%s_%d_%d_%d";
    // Keys of the map built by computeSeqStats and read by fetchVisibleCount: the number of seq
    // gaps, the number of visible messages, and the distance of the first gap from minSeq.
    public static final String HOLE_COUNT_KEY = "HOLE_COUNT";
    public static final String VISIBLE_COUNT_KEY = "VISIBLE_COUNT";
    public static final String FIRST_HOLE_POINT_KEY = "FIRST_HOLE_POINT";
    public static final String TAG = "MessageClient";

    // Supplies MessageClient instances per sub-business string to get(subBiz).
    public static final BizDispatcher<MessageClient> mDispatcher = new MessageClientDispatcher();

    public MessageClient(String subBiz) {
        super(subBiz);
    }

    // Carries a conversation together with its converted server messages from the first stage of
    // applyConversationSession to the second, which stores both.
    private static class ConversationBatch {
        public Conversation conversation;
        public List<ChatMessage> messages;
    }

    // Maps a throttle key built from REQUEST_KEY_FORMAT to the SystemClock.elapsedRealtime value
    // of the last successful typing-state send; pullAroundRateLimited reads, writes and prunes it,
    // and ConcurrentHashMap lets callers on different threads touch it.
    public Map<String, Long> pullRequestTimes = new ConcurrentHashMap<>();

    // Asks the server to clear a session only for target types that
    // SessionSync.isSpecialSessionType accepts; any other type gets a locally built packet with
    // error 1004 and no request is sent. The request carries only the target header.
    private PacketData sendSessionClean(String targetId, int targetType) {
        ContactModels.SessionCleanRequest sessionCleanRequest = new ContactModels.SessionCleanRequest();

        if (SessionSync.isSpecialSessionType(targetType)) {
            sessionCleanRequest.header = new ContactModels.ContactInfo();
            sessionCleanRequest.header.targetType = targetType;
            sessionCleanRequest.header.targetId = targetId;
            byte[] sessionCleanRequestData = new byte[sessionCleanRequest.getSerializedSize()];
            MessageNano.toByteArray(sessionCleanRequest, sessionCleanRequestData, 0, sessionCleanRequestData.length);
            return KwaiSignalManager.getInstance(mSubBiz).sendSync("Message.SessionClean", sessionCleanRequestData);
        }

        PacketData resultPacket = new PacketData();
        resultPacket.setErrorCode(1004);
        resultPacket.setErrorMsg("targetType not support");
        return resultPacket;
    }

    // Empties the draft of the stored conversation and writes it back with bulkInsert marked as
    // locally changed; returns that conversation, or null without touching the store when none
    // exists for target and targetType.
    private Conversation clearDraft(String target, int targetType) throws Exception {
        Conversation existingConversation = ConversationBiz.get(mSubBiz).findByTarget(target, targetType);

        List<Conversation> conversations = new ArrayList<>();
        Conversation newConversation;

        if (existingConversation != null) {
            existingConversation.setDraft("");
            conversations.add(existingConversation);
            newConversation = existingConversation;
            ConversationBiz.get(mSubBiz).bulkInsert(conversations, true);
            return newConversation;
        }

        return null;
    }

    // Sends a Session.Create request for one target synchronously and decodes the reply into a
    // SessionCreateResponse result; fetchSession wraps this call with a timeout.
    private Result<ContactModels.SessionCreateResponse> createSession(@NonNull String targetId, int targetType) {
        ContactModels.SessionCreateRequest sessionCreateRequest = new ContactModels.SessionCreateRequest();
        ContactModels.ContactInfo contactInfo = new ContactModels.ContactInfo();
        contactInfo.targetId = targetId;
        contactInfo.targetType = targetType;
        sessionCreateRequest.header = contactInfo;

        byte[] requestData = new byte[sessionCreateRequest.getSerializedSize()];
        MessageNano.toByteArray(sessionCreateRequest, requestData, 0, requestData.length);

        PacketData responseData = KwaiSignalManager.getInstance(mSubBiz).sendSync("Session.Create", requestData);
        return toTypedResult(responseData, ContactModels.SessionCreateResponse.class);
    }

    // Runs createSession on subscription and fails with a timeout error if it takes over 10
    // seconds. A successful result that holds a session emits that session; any other result
    // becomes a FailureException carrying the server result code and message, which
    // createConversationRemote turns into local creation.
    private ObservableSource<ContactModels.SessionInfo> fetchSession(String target, int targetType) {
        return Observable.fromCallable(() -> createSession(target, targetType))
                .timeout(10000L, TimeUnit.MILLISECONDS)
                .flatMap(data -> {
                    if (ResultUtils.isSuccess(data) && data.getResponse() != null &&
                            data.getResponse().session != null) {
                        return Observable.just(data.getResponse().session);
                    } else if (data != null) {
                        return Observable.error(new FailureException(data.getResultCode(), data.getErrorMsg()));
                    }
                    return Observable.error(new FailureException(1007, "ImSendProtoResult is valid"));
                });
    }

    // Decides whether updateConversation may create a new conversation: group targets need a
    // non-empty member list from GroupBiz, types accepted by SignalConstants.isCode0 are always
    // allowed, and every other type is refused. A NullPointerException while reading group members
    // becomes MessageException -115.
    private boolean canCreateSession(String target, int targetType) throws MessageException {
        if (SignalConstants.isGroupTarget(targetType)) {
            boolean empty;
            try {
                empty = CollectionUtils.isEmpty(GroupBiz.get(mSubBiz).getGroupMembers(target));
            } catch (NullPointerException nullPointerException) {
                throw new MessageException(-115, "无法获取群信息，可能不存在.");
            }
            return !empty;
        } else if (SignalConstants.isCode0(targetType)) {
            return true;
        } else {
            return false;
        }
    }

    // Converts a throttle window from seconds to milliseconds, taking the client config's
    // osVersion field when timeoutSec is zero or negative, and subtracts 500 ms without going
    // below 0. For example timeoutSec 5 gives 5000 - 500 = 4500 ms. pullAroundRateLimited uses it
    // both for the throttle check and for pruning.
    private long getRequestTimeout(long timeoutSec) {
        if (timeoutSec <= 0) {
            timeoutSec = ClientSeqTracker.getInstance(mSubBiz).getClientConfig().osVersion;
        }
        return Math.max(0, timeoutSec * 1000 - 500);
    }

    // Only target types 0, 4, 5, 6 and 8 reach the server; each is copied unchanged into the
    // request type, and any other type returns a 1004 error packet without sending.
    private PacketData sendSessionRemove(String target, int targetType, int category, boolean deleteMessages) {
        ContactModels.SessionRemoveRequest sessionRemoveRequest = new ContactModels.SessionRemoveRequest();

        switch (targetType) {
            case 0:
                sessionRemoveRequest.type = 0;
                break;

            case 8:
                sessionRemoveRequest.type = 8;
                break;

            case 4:
                sessionRemoveRequest.type = 4;
                break;

            case 5:
                sessionRemoveRequest.type = 5;
                break;

            case 6:
                sessionRemoveRequest.type = 6;
                break;

            default:
                return buildErrorPacket(1004, "targetType not support");
        }

        sessionRemoveRequest.target = target;
        sessionRemoveRequest.categoryId = category;
        // keepRecords is the inverse of deleteMessages, so the server is told to keep records
        // exactly when deleteMessages is false.
        sessionRemoveRequest.keepRecords = !deleteMessages;

        byte[] requestData = new byte[sessionRemoveRequest.getSerializedSize()];
        MessageNano.toByteArray(sessionRemoveRequest, requestData, 0, requestData.length);

        return KwaiSignalManager.getInstance(mSubBiz).sendSync("Message.SessionRemove", requestData);
    }

    // Returns -1 for a null list, 0 when the list holds at least count items, and 1 when it holds
    // fewer; for example 5 items with count 8 gives 1.
    @Deprecated
    private int checkSizeRange(List<ChatMessage> list, int count) {
        if (list == null) {
            return -1;
        } else if (count <= list.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    // Serves pullType 2, loading around seqBegin. loadMessagesAround is asked for count + 1 items
    // per side and its result wins when it returns one; otherwise the server PullAround reply is
    // used. A null server list yields code -1 with an empty list. When the server returns exactly
    // count messages the code is 0 without further checks; for any other size isSeqsValid chooses
    // between 0 and 1.
    @NonNull
    private MessageListResult loadMessagesBackward(ChatTarget conversation, long seqBegin, int count) {
        // 先尝试从本地加载 seqBegin 前后的消息
        MessageListResult listResult = loadMessagesAround(conversation, seqBegin, count + 1);
        if (null != listResult) {
            return listResult;
        }

        List<ChatMessage> messages = pullMessagesAround(conversation.getTarget(), conversation.getTargetType(), seqBegin, count);

        if (null == messages) {
            return new MessageListResult(-1, Collections.emptyList());
        }

        boolean result = true;
        if (count != messages.size()) {
            result = isSeqsValid(messages, count);
        }
        return new MessageListResult(result ? 0 : 1, messages);
    }

    // Returns whatever mDispatcher supplies for subBiz; internal code calls get(mSubBiz) to reach
    // the instance for its own sub-business.
    public static MessageClient get(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    // Loads up to limit messages older than seq in at most 5 rounds, each trying the local page
    // first and the server second. After each round seq drops to the smallest seq seen, using a
    // valid placeholder's minimum seq, so the next round continues below what was gathered. For
    // example limit 20 and a first round returning seqs 100 down to 89 leaves seq 89 and 12
    // messages, and the second round asks below 89. It stops once limit messages are collected or
    // seq reaches 0; the code comes from the last round that returned a result, else 1.
    private MessageListResult loadMessagesRetry(ChatTarget target, long seq, int limit) {
        int tryCount = 5;
        List<ChatMessage> messages = new ArrayList<>();
        int resultCode = 1;
        for (int index = 0; index < tryCount; index++) {
            MessageListResult result = getLocalMessages(target, seq, limit);
            if (result == null) {
                result = fetchMessagesRemote(target, seq, limit);
            }
            if (result != null) {
                resultCode = result.getResultCode();
                List<ChatMessage> remoteMessages = result.getResultMessages();
                if (!CollectionUtils.isEmpty(remoteMessages)) {
                    for (ChatMessage chatMessage : remoteMessages) {
                        if (chatMessage == null) {
                            continue;
                        }
                        if (chatMessage.getPlaceHolder() != null && chatMessage.getPlaceHolder().isValid()) {
                            seq = Math.min(seq, chatMessage.getPlaceHolder().getMinSeq());
                        } else {
                            seq = Math.min(seq, chatMessage.getSeq());
                        }
                    }
                    messages.addAll(MessageUtils.prepareMessages(mSubBiz, remoteMessages));
                }
            }

            if ((!CollectionUtils.isEmpty(messages) && messages.size() >= limit) || seq == 0) {
                break;
            }
        }
        return new MessageListResult(resultCode, messages);
    }

    // Pulls messages older than seq from the server with no lower bound, passing minSeq -1.
    private MessageListResult fetchMessagesRemote(ChatTarget conversation, long seq, int limit) {
        return get(mSubBiz).pullOldMessages(-1, seq, limit, conversation.getTarget(), conversation.getTargetType());
    }

    // Counts messages whose type lies outside the 100 to 199 range checked by
    // SignalConstants.isInRange100To199. If the Rx count throws, the error is logged and the full
    // list size is returned, so callers over-count rather than fail.
    private int countVisibleMessages(List<ChatMessage> list) {
        if (CollectionUtils.isEmpty(list)) {
            return 0;
        }

        try {
            return Long.valueOf(Observable.fromIterable(list)
                    .filter(new Predicate<ChatMessage>() {
                        @Override
                        public boolean test(ChatMessage chatMessage) throws Exception {
                            return !SignalConstants.isInRange100To199(chatMessage.getMsgType());
                        }
                    }).count().blockingGet()).intValue();
        } catch (Exception e) {
            MyLog.e(TAG, e.getMessage());
            return list.size();
        }
    }

    // Local page first; when getLocalMessages returns null because local data cannot be used, the
    // server is asked for messages older than seqBegin.
    @NonNull
    private MessageListResult loadMessages(ChatTarget conversation, long seqBegin, int count) {
        MessageListResult listResult = getLocalMessages(conversation, seqBegin, count);
        if (listResult == null) {
            listResult = fetchMessagesRemote(conversation, seqBegin, count);
        }
        return listResult;
    }

    // Returns local messages older than seqBegin, topped up from the server, or null when the
    // local page is empty or has a seq gap, so the caller goes to the server instead. count is
    // raised to at least 10. When every seq is valid and fewer than count messages are visible,
    // the shortfall is pulled from below the last message's effective seq. For example count 20
    // with 5 of 20 local messages typed 100 to 199 gives requestCount 20 - 15 = 5.
    private MessageListResult getLocalMessages(ChatTarget conversation, long seqBegin, int count) {
        count = count < 10 ? 10 : count;

        List<ChatMessage> messages = get(mSubBiz).getMessagesBefore(conversation.getTarget(), conversation.getTargetType(), seqBegin, count);
        if (!CollectionUtils.isEmpty(messages)) {
            if (isContinuous(messages, seqBegin, false)) {
                int requestCount = count - countVisibleMessages(messages);
                boolean flag = isSeqsValid(messages, count);
                if (flag && requestCount > 0) {
                    // The last element is taken as the oldest local message, so the pull starts
                    // below it; a type 100 placeholder contributes its minimum seq.
                    long minSeq = getEffectiveSeq(messages.get(messages.size() - 1));
                    MessageListResult result = get(mSubBiz).pullOldMessages(-1, minSeq, requestCount, conversation.getTarget(), conversation.getTargetType());
                    // A negative server code keeps the local messages but reports that failure
                    // code to the caller.
                    if (result.getResultCode() < 0) {
                        return new MessageListResult(result.getResultCode(), messages);
                    } else {
                        List<ChatMessage> remoteMessages = result.getResultMessages();
                        if (!CollectionUtils.isEmpty(remoteMessages)) {
                            // Server messages go in front, then everything is sorted by seq
                            // descending, so the LinkedHashMap below keeps exactly one entry per
                            // seq, the first in sorted order.
                            messages.addAll(0, remoteMessages);
                            Collections.sort(messages, new Comparator<ChatMessage>() {
                                @Override
                                public int compare(ChatMessage left, ChatMessage right) {
                                    long delta = right.getSeq() - left.getSeq();
                                    return (int) delta;
                                }
                            });

                            // 用 LinkedHashMap 去重并保持排序后的顺序
                            LinkedHashMap<Long, ChatMessage> uniqueMap = new LinkedHashMap<>();
                            for (int i = 0; i < messages.size(); i++) {
                                if (!uniqueMap.containsKey(messages.get(i).getSeq())) {
                                    uniqueMap.put(messages.get(i).getSeq(), messages.get(i));
                                }
                            }
                            // The merged, deduplicated list replaces the server result's own list,
                            // so the returned result carries the server code together with local
                            // and remote messages.
                            result.getResultMessages().clear();
                            result.getResultMessages().addAll(uniqueMap.values());
                        }
                        return result;
                    }
                } else {
                    // No pull needed or possible: code 0 when every seq is valid, 1 when any
                    // effective seq is 0 or -1.
                    return new MessageListResult(flag ? 0 : 1, messages);
                }
            }
        }
        return null;
    }

    // A type 100 message with a placeholder stands for a range, so its minimum seq is used in
    // place of its own seq.
    private long getEffectiveSeq(ChatMessage chatMessage) {
        if (chatMessage.getMsgType() == 100 && chatMessage.getPlaceHolder() != null) {
            return chatMessage.getPlaceHolder().getMinSeq();
        } else {
            return chatMessage.getSeq();
        }
    }

    // Rejects a list when any non-null message has an effective seq of 0 or -1; null items are
    // skipped. An empty or null list counts as valid only when count is 0.
    private boolean isSeqsValid(@NonNull List<ChatMessage> result, int count) {
        if (CollectionUtils.isEmpty(result)) {
            return count == 0;
        }

        for (ChatMessage item : result) {
            if (item != null) {
                if (getEffectiveSeq(item) == 0 ||
                        getEffectiveSeq(item) == -1) {
                    return false;
                }
            }
        }
        return true;
    }

    // Serves pullType 1, loading newer messages. The cache is used only when it holds count
    // contiguous messages; otherwise the server is asked, and computeSeqState sets the code from
    // the newest seq returned.
    @NonNull
    private MessageListResult loadMessagesForward(ChatTarget conversation, long seqBegin, int count) {
        List<ChatMessage> messages = getMessagesFromCache(conversation, seqBegin, count);
        if (CollectionUtils.isEmpty(messages)) {
            messages = pullMessagesRemote(conversation.getTarget(), conversation.getTargetType(), seqBegin, count);
        }
        int resultCode = computeSeqState(messages, conversation);
        return new MessageListResult(resultCode, messages);
    }

    // Returns the local messages after seqBegin only when there are at least count of them and
    // isContinuous accepts them in the forward direction; otherwise an empty list, which makes
    // loadMessagesForward go to the server.
    private List<ChatMessage> getMessagesFromCache(ChatTarget conversation, long seqBegin, int count) {
        List<ChatMessage> result = get(mSubBiz).getMessagesAfter(conversation.getTarget(), conversation.getTargetType(), seqBegin, count);
        boolean cacheResult = result.size() >= count ? isContinuous(result, seqBegin, true) : false;
        if (cacheResult) {
            return result;
        }
        return Collections.emptyList();
    }

    // Finds stored copies matching seq, clientSeq, target, type and sender and, when one exists,
    // reuses the first copy's id and local sort seq so the update overwrites that row in place.
    // The new message keeps its impact-unread value only if the stored copy had 1; otherwise it is
    // set to 0. Returns false without writing when no stored copy matches.
    public final boolean refreshMessage(ChatMessage message) {
        List<ChatMessage> oldMessages = MessageBiz.get(mSubBiz).queryBySeqAndSender(message.getSeq(),
                message.getClientSeq(), message.getTarget(), message.getTargetType(), message.getSender());
        if (!CollectionUtils.isEmpty(oldMessages)) {
            /**
             * 沿用原有的 id 和 sortSeq
             */
            message.setId(oldMessages.get(0).getId());
            message.setLocalSortSeq(oldMessages.get(0).getLocalSortSeq());
            /**
             * 原消息不影响未读时，新消息也设置为不影响未读
             */
            if (oldMessages.get(0).getImpactUnread() != 1) {
                message.setImpactUnread(0);
            }
            return MessageBiz.get(mSubBiz).updateAndNotify(message);
        }
        return false;
    }

    // Emits the stored or newly created conversation for the target. The store lookup runs on
    // subscription; the server is asked only when nothing is stored and either isLocalOnly is
    // false, no config is available, or the config's remoteCreate flag is set. Otherwise
    // getOrCreateConversation returns the stored row or inserts a local one.
    @SuppressLint("CheckResult")
    @WorkerThread
    public Observable<Conversation> createConversation(@NonNull Conversation conversation, boolean isLocalOnly) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Conversation newConversation = ConversationBiz.get(mSubBiz).findByTarget(conversation.getTarget(), conversation.getTargetType());
                return newConversation == null;
            }
        }).flatMap(needCreate -> {
            if (needCreate && (!isLocalOnly
                    || ImManagerInternal.getInstance().requireConfig() == null
                    || ImManagerInternal.getInstance().requireConfig().remoteCreate)) {
                return createConversationRemote(conversation, isLocalOnly);
            } else {
                return Observable.just(getOrCreateConversation(conversation, isLocalOnly));
            }
        });
    }

    // Creates the conversation on the server and stores what comes back. Checks run in order:
    // empty target gives 1004, not logged in 1000, no network 1002, then Session.Create through
    // fetchSession. Any error on the chain is replaced by local creation of a fresh Conversation
    // carrying only target type and target, so other fields of the argument are not used in that
    // path; an exception thrown by that fallback becomes the stream's error.
    private Observable<Conversation> createConversationRemote(@NonNull Conversation conversation, boolean isLocalOnly) {
        return Observable.just(StringUtils2.nullToEmpty(conversation.getTarget())).flatMap(
                new Function<String, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(String s) throws Exception {
                        if (StringUtils2.isEmpty(conversation.getTarget())) {
                            return Observable.error(new FailureException(1004, "target id is empty"));
                        }
                        return Observable.just(true);
                    }
                }
        ).flatMap(new Function<Boolean, ObservableSource<ContactModels.SessionInfo>>() {
            @Override
            public ObservableSource<ContactModels.SessionInfo> apply(Boolean b) throws Exception {
                if (!KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()) {
                    return Observable.error(new FailureException(1000, "user not login"));
                }

                if (!NetworkUtils.hasNetwork(GlobalData.sAppContext)) {
                    return Observable.error(new FailureException(1002, "no network"));
                }
                return fetchSession(conversation.getTarget(), conversation.getTargetType());
            }
        }).flatMap(new Function<ContactModels.SessionInfo, ObservableSource<Conversation>>() {
            @Override
            public ObservableSource<Conversation> apply(ContactModels.SessionInfo sessionInfo) throws Exception {
                // With isLocalOnly false the server unread count is applied and the row is written
                // as locally changed; with true neither happens.
                return applyConversationSession(conversation, sessionInfo, !isLocalOnly, !isLocalOnly);
            }
        }).onErrorReturn(new Function<Throwable, Conversation>() {
            @Override
            public Conversation apply(Throwable throwable) throws Exception {
                return getOrCreateConversation(new Conversation(conversation.getTargetType(), conversation.getTarget()), isLocalOnly);
            }
        });
    }

    // Copies a server session onto the given conversation object and stores it. Server messages
    // are converted one by one; a message that fails conversion is logged and left out. Category,
    // account type, mute, priority, updated time and mark-unread always come from the server, the
    // unread count only when updateUnreadCount is true, and last content comes from the newest
    // message found below.
    private Observable<Conversation> applyConversationSession(Conversation conversation, ContactModels.SessionInfo sessionInfo, boolean updateUnreadCount, boolean localChanged) {
        return Observable.just(sessionInfo).flatMap(new Function<ContactModels.SessionInfo, ObservableSource<ConversationBatch>>() {
            @Override
            public ObservableSource<ConversationBatch> apply(ContactModels.SessionInfo serverSession) {
                ConversationBatch conversationBatch = new ConversationBatch();
                List<ChatMessage> messageBatch = new ArrayList<>(serverSession.messages != null ? serverSession.messages.length : 0);
                MessageConverter converter = new MessageConverter(mSubBiz, conversation.getTarget(), conversation.getTargetType());

                if (serverSession.messages != null && serverSession.messages.length > 0) {
                    for (int i = 0; i < serverSession.messages.length; i++) {
                        try {
                            messageBatch.add(converter.apply(serverSession.messages[i]));
                        } catch (Exception e) {
                            MyLog.e(e);
                        }
                    }
                }

                conversationBatch.messages = messageBatch;
                try {
                    List<ChatMessage> lastMessages = MessageBiz.get(mSubBiz).queryRecent(conversation.getTarget(), conversation.getTargetType(), 1);
                    // Starts with the last converted server message and lets the most recent
                    // stored message replace it when it has a higher seq or when there is no
                    // server message.
                    ChatMessage lastMessage = messageBatch.isEmpty() ? null : messageBatch.get(messageBatch.size() - 1);
                    if (!CollectionUtils.isEmpty(lastMessages)) {
                        for (ChatMessage item : lastMessages) {
                            if (lastMessage == null || (item != null && item.getSeq() > lastMessage.getSeq())) {
                                lastMessage = item;
                            }
                        }
                    }

                    conversation.setCategory(serverSession.categoryId);
                    conversation.setAccountType(serverSession.accountType);
                    conversation.setMuted(serverSession.mute);
                    conversation.setPriority(serverSession.priority);
                    conversation.setUpdatedTime(serverSession.updatedTime);
                    conversation.setMarkUnread(serverSession.markUnread);

                    if (updateUnreadCount) {
                        conversation.setUnreadCount(serverSession.unreadCount);
                    }

                    if (lastMessage != null) {
                        conversation.setLastContent(ConversationManager.toLastMessage(lastMessage));
                    }

                    conversationBatch.conversation = conversation;
                    return Observable.just(conversationBatch);
                } catch (Exception e) {
                    // Any failure while querying recent messages or copying fields becomes
                    // FailureException 1005.
                    return Observable.error(new FailureException(1005, "convert conversation error"));
                }
            }
        }).flatMap(new Function<ConversationBatch, ObservableSource<Conversation>>() {
            @Override
            public ObservableSource<Conversation> apply(ConversationBatch batch) {
                try {
                    List<Conversation> list = new ArrayList<>();
                    list.add(batch.conversation);

                    // The conversation row is written synchronously, but the messages are inserted
                    // on TaskExecutor, so the conversation can be emitted before its messages are
                    // stored.
                    ConversationBiz.get(mSubBiz).bulkInsert(list, localChanged);
                    if (!CollectionUtils.isEmpty(batch.messages)) {
                        TaskExecutor.submit(() ->
                                MessageBiz.get(mSubBiz).insertMessagesAndNotify(batch.messages)
                        );
                    }
                    return Observable.just(batch.conversation);
                } catch (Exception e) {
                    MyLog.e(e);
                    // A failed conversation write becomes FailureException 1001.
                    return Observable.error(new FailureException(1001, "database error"));
                }
            }
        });
    }

    // Returns the stored conversation for the target if one exists; otherwise builds it locally
    // and inserts it. For target types 0, 4 and 5 it loads three older messages from
    // Long.MAX_VALUE with pullType 0, which may reach the server, and takes last content and a
    // positive account type from the first one. The insert is marked as locally changed unless
    // isLocalOnly is set, and a failed insert throws MessageException -119.
    @NonNull
    @WorkerThread
    public Conversation getOrCreateConversation(Conversation conversation, boolean isLocalOnly) throws MessageException {
        Conversation existConversation = ConversationBiz.get(mSubBiz).findByTarget(conversation.getTarget(), conversation.getTargetType());
        if (existConversation != null) {
            return existConversation;
        }
        if (5 == conversation.getTargetType() || 4 == conversation.getTargetType() || conversation.getTargetType() == 0) {
            List<ChatMessage> messages = loadMessages(conversation, Long.MAX_VALUE, true, 3, 0).getResultMessages();
            if (!CollectionUtils.isEmpty(messages)) {
                conversation.setLastContent(ConversationManager.toLastMessage(messages.get(0)));
                if (messages.get(0).getAccountType() > 0) {
                    conversation.setAccountType(messages.get(0).getAccountType());
                }
            }
        }
        conversation.setUpdatedTime(System.currentTimeMillis());
        if (!ConversationBiz.get(mSubBiz).bulkInsert(Collections.singletonList(conversation), !isLocalOnly)) {
            throw new MessageException(-119, "创建会话入库失败.");
        }
        return conversation;
    }

    // Builds a packet that carries only an error code and message, returned where a request cannot
    // be formed for the target type.
    private PacketData buildErrorPacket(int errorCode, String errorMsg) {
        PacketData packetData = new PacketData();
        packetData.setErrorCode(errorCode);
        packetData.setErrorMsg(errorMsg);
        return packetData;
    }

    // Deletes one message found by clientSeq and returns false when it is not stored. Local-only
    // messages, as isLocalOnly decides, are marked recalled in the store with no request. Others
    // are deleted on the server by seq first, and only error code 0 leads to the local mark; a
    // non-zero code is thrown as MessageSDKException with the server's code and message, and a
    // null reply is thrown as NO_NETWORK.
    public final boolean deleteMessageBySeq(String target, int targetType, long clientSeq, boolean isAll) throws MessageSDKException {
        ChatMessage chatMessage = MessageBiz.get(mSubBiz).getByClientSeq(target, targetType, clientSeq);
        if (chatMessage == null) {
            return false;
        }

        if (isLocalOnly(chatMessage)) {
            new StringBuilder("local delete: clientSeq=").append(chatMessage.getClientSeq()).append(" seq=").append(chatMessage.getSeq()).toString();
            return MessageBiz.get(mSubBiz).markRecalled(target, chatMessage.getTargetType(), clientSeq, chatMessage.getSeq(), isAll);
        } else {
            new StringBuilder("real delete: clientSeq=").append(chatMessage.getClientSeq()).append(" seq=").append(chatMessage.getSeq()).toString();
            PacketData responseData = deleteMessagesRemote(target, targetType, Collections.singletonList(chatMessage.getSeq()));
            if (responseData != null && responseData.getErrorCode() == 0) {
                return MessageBiz.get(mSubBiz).markRecalled(target, chatMessage.getTargetType(), clientSeq, chatMessage.getSeq(), isAll);
            } else if (responseData != null) {
                throw new MessageSDKException(responseData.getErrorCode(), responseData.getErrorMsg());
            } else {
                MessageSDKErrorCode.ERROR error = MessageSDKErrorCode.ERROR.NO_NETWORK;

                throw new MessageSDKException(error.code, error.msg);
            }
        }
    }

    // Maps target types 0, 4 and 5 to their delete commands and sends every seq in one request;
    // other types get a 1004 packet without sending. The boxed seq list is copied into a long
    // array for the proto field.
    private PacketData deleteMessagesRemote(String target, int targetType, List<Long> seqs) {
        ContactModels.DeleteRequest deleteRequest = new ContactModels.DeleteRequest();
        String command;
        switch (targetType) {
            case 0:
                deleteRequest.type = 0;
                command = "Message.Delete";
                break;

            case 4:
                deleteRequest.type = 4;
                command = "Message.Group.Delete";
                break;

            case 5:
                deleteRequest.type = 5;
                command = "Message.Channel.Delete";
                break;

            default:
                return buildErrorPacket(1004, "targetType not support");
        }

        long[] seqArray = new long[seqs.size()];
        for (int i = 0; i < seqArray.length; i++) {
            seqArray[i] = seqs.get(i);
        }

        deleteRequest.target = target;
        deleteRequest.seqId = seqArray;
        byte[] deleteRequestData = new byte[deleteRequest.getSerializedSize()];
        MessageNano.toByteArray(deleteRequest, deleteRequestData, 0, deleteRequestData.length);
        return KwaiSignalManager.getInstance(mSubBiz).sendSync(command, deleteRequestData);
    }

    // Deletes by clientSeq with isAll set to true.
    public boolean deleteMessage(String target, int targetType, long clientSeq) throws MessageSDKException {
        return deleteMessageBySeq(target, targetType, clientSeq, true);
    }

    // Copies the target set into a list for the store query, which returns rows keyed by target
    // and type pairs.
    public final Map<Pair<String, Integer>, Conversation> queryConversations(Set<String> targets, int targetType) throws Exception {
        return ConversationBiz.get(mSubBiz).mapByTargetAndType(new ArrayList<>(targets), targetType);
    }

    // Fills local fields on each message and inserts them as one batch. Ids come consecutively
    // from MessageBiz.nextId, advancing only for non-null messages. Each message is sent by the
    // current user, unread, outbound status 2, not impacting unread, priority -1; a clientSeq
    // equal to -2147389650 becomes the id and a seq equal to it becomes the cached maximum seq.
    // With a positive maximum the local sort seq is maximum plus list index: maximum 40 and three
    // messages give 40, 41 and 42.
    public final List<ChatMessage> insertLocalMessages(String target, int targetType, List<ChatMessage> messages, boolean notify) {
        if (CollectionUtils.isEmpty(messages)) {
            return messages;
        }
        long nextId = MessageBiz.get(mSubBiz).nextId();
        MsgSeqInfo seqInfo = MsgSeqInfoCache.getInstance(mSubBiz).getSeqInfo(target, targetType);
        long maxSeq;
        if (seqInfo != null) {
            maxSeq = seqInfo.getMaxSeq();
        } else {
            maxSeq = 0L;
        }
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage message = messages.get(i);
            if (message != null) {
                message.setId(nextId);
                message.setSender(KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId());
                message.setReadStatus(0);
                message.setOutboundStatus(2);
                message.setImpactUnread(0);
                if (message.getClientSeq() == -2147389650L) {
                    message.setClientSeq(message.getId());
                }
                // Send and create times come from the clock only when sentTime is not positive, so
                // a caller-supplied time is kept.
                if (message.getSentTime() <= 0L) {
                    message.setSentTime(System.currentTimeMillis());
                    message.setCreateTime(System.currentTimeMillis());
                }
                message.setPriority(-1);
                if (message.getSeq() == -2147389650L) {
                    message.setSeq(maxSeq);
                }
                RecentMessageTracker.getInstance().add(message.getClientSeq());
                if (maxSeq > 0L) {
                    message.setLocalSortSeq(i + maxSeq);
                }
                // Each message gets a 15-second timer that hands it to SendTimeoutObserver
                // together with this client.
                Observable.timer(15000L, TimeUnit.MILLISECONDS).subscribe(new SendTimeoutObserver(this, message));
                nextId++;
            }
        }
        // If the batch insert throws, every clientSeq added to RecentMessageTracker above is
        // removed again and an empty list is returned in place of the messages.
        try {
            MessageBiz.get(mSubBiz).insertMessages(messages, notify);
            return messages;
        } catch (Exception e) {
            for (ChatMessage message : messages) {
                if (message != null) {
                    RecentMessageTracker.getInstance().remove(message.getClientSeq());
                }
            }
            MyLog.e(e);
            return Collections.emptyList();
        }
    }

    // Clears the session on the server first; only error code 0 leads to deleting local messages,
    // with clearAll passed through and notification on. The result code is 0 when that local
    // delete succeeds and 1001 otherwise, including a failed or null server reply, and the server
    // packet is attached in every case.
    public final Result<PacketData> cleanSession(String target, int targetType, boolean clearAll) throws Exception {
        PacketData data = sendSessionClean(target, targetType);
        int errorCode = 1001;
        if (data != null && data.getErrorCode() == 0) {
            int resultCode = MessageBiz.get(mSubBiz).deleteMessages(target, targetType, clearAll, true) ? 0 : errorCode;
            return new Result<>(resultCode, data);
        }
        return new Result<>(1001, data);
    }

    // Deletes every local message of the target with notification controlled by notify; no server
    // call is made.
    public final boolean deleteLocalMessages(String target, int targetType, boolean notify) throws Exception {
        return MessageBiz.get(mSubBiz).deleteMessages(target, targetType, true, notify);
    }

    // Asks the server for messages around seqBegin, defaulting count to 10 when it is not
    // positive, and parses the reply; returns null when no packet comes back.
    public final List<ChatMessage> pullMessagesAround(String target, int targetType, long seqBegin, int count) {
        PacketData packetData = buildPullAroundRequest(seqBegin, count <= 0 ? 10 : count, target, targetType);
        if (packetData != null) {
            return MessagePullUtils.parseAroundResponse(packetData, target, targetType, true);
        }
        return null;
    }

    /**
     * 消息列表完整性校验
     */
    private boolean isContinuous(List<ChatMessage> list, long seqBegin, boolean isForward) {
        // Fails as soon as two neighbours differ by more than 1 in either direction, so equal
        // neighbouring seqs pass. A forward list must reach down to seqBegin, a backward list must
        // reach up to it unless seqBegin is Long.MAX_VALUE. For example 50, 49, 48 backward with
        // seqBegin 50 passes, while 50, 48 fails on the gap. The first and last elements are read
        // before the loop, so callers pass a non-empty list.
        long minSeq = list.get(0).getSeq();
        long maxSeq = list.get(list.size() - 1).getSeq();
        long preSeq = -1;

        for (ChatMessage item : list) {
            minSeq = Math.min(minSeq, item.getSeq());
            maxSeq = Math.max(maxSeq, item.getSeq());

            if (preSeq != -1 && Math.abs(item.getSeq() - preSeq) > 1) {
                return false;
            }

            preSeq = item.getSeq();
        }

        return (isForward && minSeq <= seqBegin) || (!isForward && (maxSeq >= seqBegin || seqBegin == Long.MAX_VALUE));
    }

    // Returns an empty list without querying when no user is logged in; otherwise up to limit
    // conversations with exactly this priority in the category.
    public final List<Conversation> getEqualPriorityConversations(int priority, int category, int limit) {
        if (!KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()) {
            MyLog.w("MessageClient getEqualPriorityConversations4Locate cancel id <=0");
            return new ArrayList<>();
        }

        return ConversationBiz.get(mSubBiz).queryByPriorityExact(priority, category, limit);
    }

    // Delegates to ConversationBiz.queryTopByPriorityOrAbove with no login check.
    public final List<Conversation> getLowerPriorityConversations(int priority, int category, int limit) {
        return ConversationBiz.get(mSubBiz).queryTopByPriorityOrAbove(priority, category, limit);
    }

    // Returns an empty list when logged out; otherwise delegates to queryByPriorityOrAbove.
    public final List<Conversation> getGreaterOrEqualPriorityConversations(int priority, int category, int limit) {
        if (!KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()) {
            MyLog.w("MessageClient getGePriorityConversations4Locate cancel id <=0");
            return new ArrayList<>();
        }

        return ConversationBiz.get(mSubBiz).queryByPriorityOrAbove(priority, category, limit);
    }

    // No login check; the priority is boxed for the store query.
    public final List<Conversation> getConversationsByPriority(int priority, int category, int limit) {
        return ConversationBiz.get(mSubBiz).queryRecentByPriority(Integer.valueOf(priority), category, limit);
    }

    // Pages conversations by time and reports whether more remain. It asks the store for limit + 1
    // rows: more than limit means another page exists, so the first value is true and only the
    // first limit rows are returned as a subList view. For example limit 20 with 21 rows gives
    // true and 20 rows, while 15 rows gives false and all 15. When logged out it returns true with
    // an empty list.
    @NonNull
    public final Pair<Boolean, List<Conversation>> getConversationsByTime(int priority, long updatedTime, int subPriority, int limit, boolean isAscend) {
        if (!KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()) {
            MyLog.w("MessageClient getConversationsOrderByTime cancel id <=0");
            List<Conversation> list = new ArrayList<>();
            return new Pair<>(true, list);
        }

        List<Conversation> conversations = ConversationBiz.get(mSubBiz)
                .queryPagedByPriority(priority, updatedTime, subPriority, Math.max(limit, limit + 1), isAscend);

        if (conversations != null && conversations.size() > limit) {
            List<Conversation> newList = conversations.subList(0, limit);
            return new Pair<>(true, newList);
        } else {
            return new Pair<>(false, conversations);
        }
    }

    // Empty list when logged out, otherwise every stored conversation.
    public final List<Conversation> getAllConversations() {
        if (!KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()) {
            MyLog.w("MessageClient getAllKwaiConversation cancel id <=0");
            return new ArrayList<>();
        }

        return ConversationBiz.get(mSubBiz).listAll();
    }

    // Sums unread counts for the given value through sumUnreadByCategory; 0 when logged out or
    // when the store throws any Exception or Error.
    public final int getUnreadCount(int priority) {
        boolean isLogin = KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin();
        if (!isLogin) {
            MyLog.w("MessageClient getAllKwaiConversationUnreadCount cancel id <=0");
            return 0;
        }
        try {
            return ConversationBiz.get(mSubBiz).sumUnreadByCategory(priority);
        } catch (Exception e) {
            return 0;
        } catch (Error e) {
            return 0;
        }
    }

    // Newer-direction typed query ordered by MessageBiz.SORT_PROPERTIES.
    public final List<ChatMessage> getMessagesByTypesAfter(String target, int targetType, List<Integer> types, long seqBegin, int count) {
        return queryMessagesByTypesInternal(target, targetType, types, seqBegin, count, MessageBiz.SORT_PROPERTIES, false);
    }

    // Chooses one of four store queries. A type list that is empty or contains -1 means all types
    // and goes to queryPage; otherwise only the listed types are queried. A seqBegin of 0 or below
    // drops the seq bound (queryPage starts at 0, queryByMsgTypes takes no seq), while a positive
    // seqBegin bounds the query. backward and orders pass through unchanged.
    private final List<ChatMessage> queryMessagesByTypesInternal(String target, int targetType, List<Integer> types, long seqBegin, int count, Property[] orders, boolean backward) {
        Integer allType = -1;
        if (seqBegin <= 0) {
            if (!CollectionUtils.isEmpty(types) && !types.contains(allType)) {
                return MessageBiz.get(mSubBiz).queryByMsgTypes(target, targetType, types, count, orders, backward);
            }

            return MessageBiz.get(mSubBiz).queryPage(target, targetType, 0, count, backward, orders);
        } else {
            if (!CollectionUtils.isEmpty(types) && !types.contains(allType)) {
                return MessageBiz.get(mSubBiz).queryByMsgTypesBefore(target, targetType, seqBegin, types, count, orders, backward);
            }

            return MessageBiz.get(mSubBiz).queryPage(target, targetType, seqBegin, count, backward, orders);
        }
    }

    // Older-direction query over all types, through the single -1 entry, ordered by
    // SEQ_ID_PROPERTIES.
    public final List<ChatMessage> getMessagesBefore(String target, int targetType, long seqBegin, int count) {
        return queryMessagesByTypesInternal(target, targetType, Collections.singletonList(Integer.valueOf(-1)), seqBegin, count, MessageBiz.SEQ_ID_PROPERTIES, true);
    }

    // Picks the PullAround command for target type 0, 4 or 5 and sends seq, count and target in
    // one synchronous request.
    private PacketData buildPullAroundRequest(long seq, int count, String target, int targetType) {
        PacketData packet = new PacketData();
        String command = null;

        switch (targetType) {
            case 0:
                command = "Message.PullAround";
                break;
            case 4:
                command = "Message.Group.PullAround";
                break;
            case 5:
                command = "Message.Channel.PullAround";
                break;
        }

        ContactModels.PullAroundRequest pullAroundRequest = new ContactModels.PullAroundRequest();
        pullAroundRequest.seq = seq;
        pullAroundRequest.count = count;
        pullAroundRequest.target = target;
        byte[] pullAroundRequestData = new byte[pullAroundRequest.getSerializedSize()];
        MessageNano.toByteArray(pullAroundRequest, pullAroundRequestData, 0, pullAroundRequestData.length);
        return KwaiSignalManager.getInstance(mSubBiz).sendSync(command, pullAroundRequestData);
    }

    // Pulls messages between minSeq and maxSeq from the server. A non-positive maxSeq returns code
    // 1 and nothing without a request, no network returns -1, and count defaults to 10. A missing
    // packet or payload yields -1; otherwise parseOldResponse builds the result.
    public MessageListResult pullOldMessages(long minSeq, long maxSeq, int count, @NonNull String target, int targetType) {
        if (maxSeq <= 0L) {
            return new MessageListResult(1, Collections.emptyList());
        }
        if (!NetworkUtils.hasNetwork(KwaiSignalManager.INSTANCE.getApplication())) {
            return new MessageListResult(-1, Collections.emptyList());
        }
        PacketData packetData = sendPullOld(minSeq, maxSeq, count <= 0 ? 10 : count, target, targetType, 5000);
        if (packetData != null && packetData.getData() != null) {
            return MessagePullUtils.parseOldResponse(packetData, target, targetType, false);
        }
        return new MessageListResult(-1, Collections.emptyList());
    }

    // Entry point for paged loading: pullType 0 loads older messages, 1 newer, 2 around seqBegin,
    // and any other value throws IllegalArgumentException. With lastOneInclude, seqBegin moves one
    // step in the load direction, and Math.min and Math.max keep that step from wrapping, so
    // Long.MAX_VALUE stays Long.MAX_VALUE for pullType 1. A negative seqBegin means the newest end
    // for 0, seq 0 for 1, and MessageException -116 for 2. Every path's messages go through
    // MessageUtils.prepareMessages and are sorted by MessageUtils.sorter, keeping the path's
    // result code.
    @WorkerThread
    public MessageListResult loadMessages(ChatTarget conversation, long seqBegin, boolean lastOneInclude, @IntRange(from = 1) int count, int pullType) throws MessageException {
        if (lastOneInclude) {
            if (pullType == 0) {
                seqBegin = Math.min(seqBegin - 1, seqBegin);
            } else if (1 == pullType) {
                seqBegin = Math.max(seqBegin + 1, seqBegin);
            }
        }
        MessageListResult result = null;
        if (pullType == 0) {
            result = loadMessagesRetry(conversation, seqBegin < 0 ? Long.MAX_VALUE : seqBegin, count);
        } else if (1 == pullType) {
            result = loadMessagesForward(conversation, seqBegin < 0 ? 0 : seqBegin, count);
        } else if (2 == pullType) {
            if (seqBegin < 0) {
                throw new MessageException(-116, "loadAround时seq不能小于0");
            }
            result = loadMessagesBackward(conversation, seqBegin, count);
        } else {
            throw new IllegalArgumentException("un-expected @KwaiIMConstants.Direction !!!");
        }

        List<ChatMessage> data = MessageUtils.prepareMessages(mSubBiz, result.getResultMessages());
        if (!CollectionUtils.isEmpty(data)) {
            CollectionUtils.sortList(data, MessageUtils.sorter);
        }

        return new MessageListResult(result.getResultCode(), data);
    }

    // Updates the stored row; refreshTime is handed to MessageBiz.updateMessage.
    public final boolean updateMessageStatus(ChatMessage message, boolean refreshTime) {
        return MessageBiz.get(mSubBiz).updateMessage(message, refreshTime);
    }

    public final boolean updateMessage(ChatMessage message) {
        return MessageBiz.get(mSubBiz).updateAndNotify(message);
    }

    // Fills local fields on one outgoing message and stores it: sub-business, next store id,
    // current user as sender, unread and non-impacting flags, priority -1, and outbound status 2
    // unless it is already 1. A clientSeq equal to -2147389650 becomes the id and a seq equal to
    // it becomes the cached maximum plus one; the local sort seq is also maximum plus one when the
    // maximum is positive. For example a cached maximum of 40 gives seq 41 and sort seq 41.
    public final ChatMessage insertMessage(ChatMessage message, boolean notify) {
        message.setSubBiz(mSubBiz);
        long messageId = MessageBiz.get(mSubBiz).nextId();
        message.setId(messageId);
        message.setSender(KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId());
        message.setReadStatus(0);

        if (1 != message.getOutboundStatus()) {
            message.setOutboundStatus(2);
        }

        message.setImpactUnread(0);

        if (message.getClientSeq() == -2147389650L) {
            message.setClientSeq(message.getId());
        }

        if (message.getSentTime() <= 0) {
            message.setSentTime(System.currentTimeMillis());
            message.setCreateTime(System.currentTimeMillis());
        }

        message.setPriority(-1);

        long maxSeq = MsgSeqInfoCache.getInstance(mSubBiz).getMaxSeq(message.getTarget(), message.getTargetType());
        if (message.getSeq() == -2147389650L) {
            message.setSeq(maxSeq + 1);
        }

        RecentMessageTracker.getInstance().add(message.getClientSeq());
        if (maxSeq > 0) {
            message.setLocalSortSeq(maxSeq + 1);
        }

        // A non-positive row id counts as failure: the clientSeq is taken back out of
        // RecentMessageTracker and null is returned.
        long localId = MessageBiz.get(mSubBiz).insertMessage(message, notify);
        if (localId > 0) {
            return message;
        }

        RecentMessageTracker.getInstance().remove(message.getClientSeq());
        return null;
    }

    // Looks up messages whose clientSeq is in the collection.
    public List<ChatMessage> getMessagesByClientSeqs(String target, int targetType, Collection<Long> clientSeqs) {
        return queryMessages(target, targetType, clientSeqs, KwaiMsgDao.Properties.ClientSeq);
    }

    public List<ChatMessage> getMessagesBySeqs(String target, int targetType, Collection<Long> seqs) {
        return queryMessages(target, targetType, seqs, KwaiMsgDao.Properties.Seq);
    }

    // Runs an IN query on the given column and returns an empty list when the store throws.
    private List<ChatMessage> queryMessages(String target, int targetType, Collection<Long> clientSeqs, Property seqDbKey) {
        try {
            return MessageBiz.get(mSubBiz).queryByIn(target, targetType, clientSeqs, seqDbKey);
        } catch (Exception e) {
            MyLog.e(TAG, e);
            return Collections.emptyList();
        }
    }

    // Older-direction typed query ordered by MessageBiz.SORT_PROPERTIES.
    public final List<ChatMessage> getMessagesByTypesBefore(String target, int targetType, List<Integer> types, long seqBegin, int count) {
        return queryMessagesByTypesInternal(target, targetType, types, seqBegin, count, MessageBiz.SORT_PROPERTIES, true);
    }

    // Compares by seq without int overflow: the long difference is clamped to the int range before
    // narrowing. For example seqs 5000000000 and 0 differ by more than Integer.MAX_VALUE, so the
    // result is Integer.MAX_VALUE instead of a truncated value whose sign could flip.
    private int compareSeq(ChatMessage o1, ChatMessage o2) {
        long result = o1.getSeq() - o2.getSeq();
        if (result > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (result < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) result;
    }

    // Deletes the messages found by clientSeq, splitting them into local-only ones, recalled in
    // the store directly, and the rest, deleted on the server by seq and recalled locally only on
    // error code 0. Unknown clientSeqs are simply not found, and finding none returns an empty
    // list.
    public final List<ChatMessage> deleteMessages(String target, int targetType, List<Long> clientSeqs, boolean notify) {
        List<ChatMessage> chatMessages = MessageBiz.get(mSubBiz).getByClientSeqs(target, targetType, clientSeqs);
        if (CollectionUtils.isEmpty(chatMessages)) {
            return Collections.emptyList();
        }

        List<ChatMessage> localDeletes = new ArrayList<>();
        List<ChatMessage> remoteDeletes = new ArrayList<>();

        for (ChatMessage chatMessage : chatMessages) {
            if (isLocalOnly(chatMessage)) {
                localDeletes.add(chatMessage);
            } else {
                remoteDeletes.add(chatMessage);
            }
        }

        boolean localResult = true;
        if (!localDeletes.isEmpty()) {
            localResult = MessageBiz.get(mSubBiz).recallMessages(target, targetType, Observable.fromIterable(localDeletes)
                    .map(ChatMessage::getClientSeq)
                    .toList()
                    .blockingGet(), notify);
        }

        boolean remoteResult = true;
        if (!remoteDeletes.isEmpty()) {
            // The server delete takes server seqs, while the local recall below takes clientSeqs.
            PacketData data = deleteMessagesRemote(target, targetType, Observable.fromIterable(remoteDeletes)
                    .map(m -> m.getSeq())
                    .toList()
                    .blockingGet()
            );

            if (data != null && data.getErrorCode() == 0) {
                remoteResult = MessageBiz.get(mSubBiz).recallMessages(target, targetType, Observable.fromIterable(remoteDeletes)
                        .map(ChatMessage::getClientSeq)
                        .toList()
                        .blockingGet(), notify);
            } else {
                remoteResult = false;
            }
        }

        // On partial failure only the group that succeeded is returned. The remote group counts
        // as failed when the server delete fails.
        if (localResult && remoteResult) {
            localDeletes.addAll(remoteDeletes);
            return localDeletes;
        } else if (localResult) {
            return localDeletes;
        } else if (remoteResult) {
            return remoteDeletes;
        } else {
            return Collections.emptyList();
        }
    }

    // A message counts as local-only when its state is 0 or 2 or its type lies in the 100 to 199
    // range; such messages are never sent to the server for deletion.
    private boolean isLocalOnly(ChatMessage chatMessage) {
        boolean draft = chatMessage.getMessageState() == 2 || chatMessage.getMessageState() == 0;
        boolean localMessage = SignalConstants.isInRange100To199(chatMessage.getMsgType());
        return draft || localMessage;
    }

    // Pulls messages newer than seqBegin with count defaulting to 10; null when no packet comes
    // back.
    public final List<ChatMessage> pullMessagesRemote(String target, int targetType, long seqBegin, int count) {
        PacketData packetData = sendPullNew(seqBegin, count <= 0 ? 10 : count, target, targetType, 5000);
        if (packetData != null) {
            return MessagePullUtils.parseNewResponse(packetData, target, targetType, true);
        }

        return null;
    }

    // Newer-direction query over all types ordered by SEQ_ID_PROPERTIES.
    public final List<ChatMessage> getMessagesAfter(String target, int targetType, long seqBegin, int count) {
        return queryMessagesByTypesInternal(target, targetType, Collections.singletonList(Integer.valueOf(-1)), seqBegin, count, MessageBiz.SEQ_ID_PROPERTIES, false);
    }

    // Returns local messages after seqBegin when they form an unbroken run reaching down to
    // seqBegin; otherwise pulls count messages from the server. Messages with seq 0 are skipped in
    // the gap check unless their outbound status passes isCode1. A jump larger than 1 is allowed
    // only when the later message's placeholder contains the previous seq, and the check then
    // resumes from the placeholder's maximum seq. For example seqs 10, 11, 14 without a
    // placeholder on 14 force a pull, as does a smallest seq above seqBegin.
    public final List<ChatMessage> getMessagesOrPull(String target, int targetType, long seqBegin, int count) {
        /**
         * 限制拉取条数
         */
        if (count <= 0) {
            count = 10;
        }
        List<ChatMessage> result = getMessagesAfter(target, targetType, seqBegin, count);
        if (result == null || result.size() == 0) {
            return pullMessagesRemote(target, targetType, seqBegin, count);
        }

        boolean pull = false;
        long minSeq = result.get(0).getSeq();
        long preSeq = -1;
        for (int i = 0; i < result.size(); i++) {
            ChatMessage item = result.get(i);
            minSeq = Math.min(minSeq, item.getSeq());
            if (item.getSeq() != 0
                    || SignalConstants.isCode1(item.getOutboundStatus())) { // 忽略未发送的本地消息
                if (preSeq != -1 && item.getSeq() - preSeq > 1) {
                    if (item.getPlaceHolder() == null || !item.getPlaceHolder().contains(preSeq)) {
                        pull = true;
                        break;
                    }
                    preSeq = item.getPlaceHolder().getMaxSeq();
                } else {
                    preSeq = item.getSeq();
                }
            }
        }

        if (minSeq > seqBegin) {
            pull = true;
        }

        if (pull) {
            return pullMessagesRemote(target, targetType, seqBegin, count);
        } else {
            return result;
        }
    }

    // Decides whether to pull so the newest readCount messages, default 20, are complete, treating
    // the first stored message as newest and the last as oldest. With unread messages and more
    // than one stored: a seq gap pulls between the oldest and newest stored seqs, and an unbroken
    // run ending below the cached maximum pulls from the newest stored seq up to it. With at most
    // one stored message the range 0 to Long.MAX_VALUE is pulled whether or not anything is
    // unread; without unread and with several stored, nothing is pulled.
    public final void syncUnreadMessages(String target, int targetType, int readCount) {
        if (readCount <= 0) {
            readCount = 20;
        }
        Conversation conversation = ConversationBiz.get(mSubBiz).findByTarget(target, targetType);
        List<ChatMessage> lastMessages = MessageBiz.get(mSubBiz).queryPage(target, targetType, Long.MAX_VALUE, readCount, true, KwaiMsgDao.Properties.Seq, KwaiMsgDao.Properties.ClientSeq);

        if (conversation != null && conversation.getUnreadCount() > 0) {
            if (lastMessages != null && lastMessages.size() > 1) {
                if (!MessageBiz.get(mSubBiz).isSeqContinuous(lastMessages)) {
                    MessageManager.getInstance(mSubBiz).sendPullOld(lastMessages.get(lastMessages.size() - 1).getSeq(), lastMessages.get(0).getSeq(), readCount, target, targetType);
                } else if (MsgSeqInfoCache.getInstance(mSubBiz).getSeqInfo(target, targetType) != null
                        && MsgSeqInfoCache.getInstance(mSubBiz).getSeqInfo(target, targetType).getMaxSeq() > lastMessages.get(0).getSeq()) {
                    MessageManager.getInstance(mSubBiz).sendPullOld(lastMessages.get(0).getSeq(), MsgSeqInfoCache.getInstance(mSubBiz).getSeqInfo(target, targetType).getMaxSeq(), readCount, target, targetType);
                }
            } else {
                MessageManager.getInstance(mSubBiz).sendPullOld(0, Long.MAX_VALUE, readCount, target, targetType);
            }
        } else if (lastMessages == null || lastMessages.size() <= 1) {
            // 本地无消息，获取最新消息
            MessageManager.getInstance(mSubBiz).sendPullOld(0, Long.MAX_VALUE, readCount, target, targetType);
        }
    }

    // Maps typingState 1 to send type 1 and 2 to send type 2, each paired with the other as the
    // opposing key to clear; any other state returns 10031 without sending.
    public final Result<ProtoMessages.EmptyReply> sendTypingState(@NonNull String target, int targetType, int typingState, long timeSec) {
        int reqCount;
        int typeState;

        if (typingState == 1) {
            reqCount = 1;
            typeState = 2;
        } else if (typingState == 2) {
            reqCount = 2;
            typeState = 1;
        } else {
            return new Result<ProtoMessages.EmptyReply>(10031).setErrorMsg("unsupported typingState: " + typingState);
        }

        return pullAroundRateLimited(target, targetType, timeSec, reqCount, typeState);
    }

    // Throttled pass-through of a typing state. The request key, such as "abc_1_0_4" for target
    // abc, type 1 and target type 4, is checked against the time of its last successful send, and
    // the opposing state's key is removed first so switching state is never throttled. A call
    // inside the getRequestTimeout window fails with 1006: with timeSec 5 a call 3000 ms after a
    // successful one is refused, while one after 4600 ms is sent.
    private Result<ProtoMessages.EmptyReply> pullAroundRateLimited(@NonNull String target, int targetType, long timeSec, int reqCount, int typeState) {
        String requestKey = String.format(Locale.US, REQUEST_KEY_FORMAT, target, reqCount, 0, targetType);
        String opponentRequestKey = String.format(Locale.US, REQUEST_KEY_FORMAT, target, typeState, 0, targetType);
        if (pullRequestTimes == null) {
            pullRequestTimes = new ConcurrentHashMap<>();
        }

        pullRequestTimes.remove(opponentRequestKey);
        long currentTime = SystemClock.elapsedRealtime();
        long lastRequestTime = pullRequestTimes.containsKey(requestKey) ? pullRequestTimes.get(requestKey) : 0;

        if ((currentTime - lastRequestTime) <= getRequestTimeout(timeSec)) {
            return new Result<ProtoMessages.EmptyReply>(1006).setErrorMsg("request too frequently");
        } else {
            ProtoMessages.IntPair typingStateSec = new ProtoMessages.IntPair();
            // The payload carries the duration in seconds, the caller's value or the config's
            // osVersion field when not positive, plus the real target type, while the pass-through
            // itself goes out with target type 0 and content type reqCount.
            typingStateSec.firstValue = timeSec > 0 ? (int) timeSec : ClientSeqTracker.getInstance(mSubBiz).getClientConfig().osVersion;
            typingStateSec.secondValue = targetType;
            byte[] data = new byte[typingStateSec.getSerializedSize()];
            MessageNano.toByteArray(typingStateSec, data, 0, data.length);

            PacketData result = sendPassThrough(target, 0, data, reqCount);
            if (result != null && (result.getData() != null) && result.getErrorCode() == 0) {
                /**
                 * 发送成功后记录请求时间
                 */
                pullRequestTimes.put(requestKey, currentTime);
            }

            // Prunes keys whose last send is older than the window, so the map keeps only entries
            // that can still throttle; the time just recorded survives because it is current.
            long requestTime = SystemClock.elapsedRealtime();
            for (Iterator<String> it = pullRequestTimes.keySet().iterator(); it.hasNext();) {
                String key = it.next();
                long time = pullRequestTimes.get(key);

                if (requestTime - time > getRequestTimeout(timeSec)) {
                    it.remove();
                    pullRequestTimes.remove(key);
                }
            }
            // Decodes the pass-through reply as an EmptyReply result.
            return toTypedResult(result, ProtoMessages.EmptyReply.class);
        }
    }

    // Sends raw bytes to a target as a Message.PassThrough payload tagged with contentType. An
    // empty target or null data returns a 1004 packet without sending, and its message names the
    // empty target when both checks fail.
    public PacketData sendPassThrough(@NonNull String target, int targetType, byte[] data, int contentType) {
        if (StringUtils2.isEmpty(target) || data == null) {
            PacketData result = new PacketData();
            result.setErrorCode(1004);
            result.setErrorMsg(StringUtils2.isEmpty(target) ? "target is empty" : "content is null");
            return result;
        }

        ProtoMessages.ContentPayload contentPayload = new ProtoMessages.ContentPayload();
        ContactModels.ContactInfo info = new ContactModels.ContactInfo();
        info.targetId = target;
        info.targetType = targetType;
        contentPayload.header = info;
        contentPayload.content = data;
        contentPayload.contentType = contentType;

        MyLog.d(TAG, "KwaiConstants.CMD_MESSAGE_PASS_THROUGH : " + contentType);

        byte[] requestData = new byte[contentPayload.getSerializedSize()];
        MessageNano.toByteArray(contentPayload, requestData, 0, requestData.length);
        return KwaiSignalManager.getInstance(mSubBiz).sendSync("Message.PassThrough", requestData);
    }

    // Fetches receipt status for the given seqs and returns the server's entries as a fixed-size
    // list view of the reply array. A null packet from buildReceiptStatusRequest, a parse failure,
    // or a NullPointerException on a missing payload gives an empty list.
    @NonNull
    public List<ContactModels.ClientInfo> getReceiptStatus(@NonNull String targetId, int targetType, @NonNull List<Long> seqIds) {
        ContactModels.ContactInfo contactInfo = new ContactModels.ContactInfo();
        contactInfo.targetId = targetId;
        contactInfo.targetType = targetType;
        PacketData responseData = buildReceiptStatusRequest(contactInfo, seqIds);
        if (responseData != null) {
            try {
                ContactModels.StatusListResponse statusListResponse = ContactModels.StatusListResponse.parseFrom(responseData.getData());
                for (ContactModels.ClientInfo item : statusListResponse.status) {
                    MyLog.d("MessageSDKClient" + item.toString());
                }
                return Arrays.asList(statusListResponse.status);
            } catch (NullPointerException | InvalidProtocolBufferNanoException e) {
                MyLog.e(e);
            }
        }
        return Collections.emptyList();
    }

    // Returns false when no packet comes back, which also happens for an empty seq list or an
    // unsupported target type, true on error code 0, and throws MessageSDKException with the
    // server's code and message otherwise.
    public boolean sendReadReceipt(@NonNull String targetId, int targetType, @NonNull List<Long> seqIds) throws MessageSDKException {
        ContactModels.ContactInfo contactInfo = new ContactModels.ContactInfo();
        contactInfo.targetId = targetId;
        contactInfo.targetType = targetType;
        PacketData packetData = sendReceipt(contactInfo, seqIds);

        if (packetData == null) {
            return false;
        } else if (packetData.getErrorCode() == 0) {
            return true;
        } else {
            throw new MessageSDKException(packetData.getErrorCode(), packetData.getErrorMsg());
        }
    }

    // Same outcome rules as sendReadReceipt: false when no packet comes back, including an
    // unsupported target type, true on code 0, MessageSDKException otherwise.
    public boolean recallMessage(String targetId, int targetType, long seqId) throws Exception {
        ContactModels.ContactInfo contactInfo = new ContactModels.ContactInfo();
        contactInfo.targetId = targetId;
        contactInfo.targetType = targetType;
        PacketData packetData = sendRecall(contactInfo, seqId);

        if (packetData == null) {
            return false;
        } else if (packetData.getErrorCode() != 0) {
            throw new MessageSDKException(packetData.getErrorCode(), packetData.getErrorMsg());
        }
        return true;
    }

    // Validates count, at most 500, before status, at least 1, each failing with 1004; a null
    // creationDateTime is sent as an empty offset.
    public Result<ContactModels.StatusSettingListResponse> getStatusSettingList(@IntRange(from = 1) int status, String creationDateTime, @Size(max = 500) int count) {
        if (count > 500) {
            return new Result<ContactModels.StatusSettingListResponse>(1004).setErrorMsg("page count invalid");
        } else if (status < 1) {
            return new Result<ContactModels.StatusSettingListResponse>(1004).setErrorMsg("status invalid");
        }

        ContactModels.StatusSettingListRequest statusSettingListRequest = new ContactModels.StatusSettingListRequest();
        statusSettingListRequest.status = status;
        statusSettingListRequest.offset = StringUtils2.nullToEmpty(creationDateTime);
        statusSettingListRequest.count = count;
        byte[] requestData = new byte[statusSettingListRequest.getSerializedSize()];

        MessageNano.toByteArray(statusSettingListRequest, requestData, 0, requestData.length);
        PacketData responseData = KwaiSignalManager.getInstance(mSubBiz).sendSync("Message.StatusSettingList", requestData);
        return toTypedResult(responseData, ContactModels.StatusSettingListResponse.class);
    }

    // Groups the conversations into categoryId with action type 1; a null or empty list fails with
    // 1004 without sending.
    public Result<ContactModels.AggregationResponse> aggregateConversations(@Size(min = 1) List<Conversation> conversations, int categoryId) {
        if (CollectionUtils.isEmpty(conversations)) {
            return new Result<ContactModels.AggregationResponse>(1004).setErrorMsg("conversation list is empty");
        }
        ContactModels.ContactInfo[] contactInfos = new ContactModels.ContactInfo[conversations.size()];
        for (int i = 0; i < conversations.size(); ++i) {
            Conversation conversation = conversations.get(i);
            if (conversation == null) {
                continue;
            }
            ContactModels.ContactInfo contactInfo = new ContactModels.ContactInfo();
            contactInfo.targetId = conversation.getTarget();
            contactInfo.targetType = conversation.getTargetType();
            contactInfos[i] = contactInfo;
        }
        ContactModels.AggregationRequest request = new ContactModels.AggregationRequest();
        request.header = contactInfos;
        request.categoryId = categoryId;
        request.actionType = 1;

        byte[] requestData = new byte[request.getSerializedSize()];
        MessageNano.toByteArray(request, requestData, 0, requestData.length);
        PacketData responseData = KwaiSignalManager.getInstance(mSubBiz).sendSync("Session.Aggregation", requestData);
        return toTypedResult(responseData, ContactModels.AggregationResponse.class);
    }

    // Action type 2 with categoryId; when the list is null or empty the header is left unset and
    // the request carries only category and action.
    public Result<ContactModels.AggregationResponse> unaggregateConversations(@Nullable List<Conversation> conversations, int categoryId) {
        ContactModels.AggregationRequest request = new ContactModels.AggregationRequest();
        request.categoryId = categoryId;
        request.actionType = 2;
        if (!CollectionUtils.isEmpty(conversations)) {
            ContactModels.ContactInfo[] contactInfos = new ContactModels.ContactInfo[conversations.size()];
            for (int i = 0; i < conversations.size(); ++i) {
                Conversation conversation = conversations.get(i);
                if (conversation == null) {
                    continue;
                }
                ContactModels.ContactInfo contactInfo = new ContactModels.ContactInfo();
                contactInfo.targetId = conversation.getTarget();
                contactInfo.targetType = conversation.getTargetType();
                contactInfos[i] = contactInfo;
            }
            request.header = contactInfos;
        }
        byte[] requestData = new byte[request.getSerializedSize()];
        MessageNano.toByteArray(request, requestData, 0, requestData.length);
        PacketData responseData = KwaiSignalManager.getInstance(mSubBiz).sendSync("Session.Aggregation", requestData);
        return toTypedResult(responseData, ContactModels.AggregationResponse.class);
    }

    // Sets the server mute flag through MessageManager.setSessionMute, reading target and type
    // from the conversation, and returns that call's outcome.
    public boolean updateConversationFlag(Conversation conversation, boolean isMute) {
        ContactModels.ContactInfo contactInfo = new ContactModels.ContactInfo();
        contactInfo.targetId = conversation.getTarget();
        contactInfo.targetType = conversation.getTargetType();
        if (MessageManager.getInstance(mSubBiz).setSessionMute(contactInfo, isMute)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setConversationMute(@NonNull String targetId, int targetType, boolean mute) {
        ContactModels.ContactInfo contactInfo = new ContactModels.ContactInfo();
        contactInfo.targetId = targetId;
        contactInfo.targetType = targetType;
        return MessageManager.getInstance(mSubBiz).setSessionMute(contactInfo, mute);
    }

    // A null conversation gives 1004; otherwise the receive flag is sent as status 1 or 0 through
    // Message.ReceiveStatusSetting.
    public Result<ContactModels.ReceiveStatusResponse> setReceiveStatus(Conversation conversation, boolean receive) {
        if (conversation == null) {
            return new Result<ContactModels.ReceiveStatusResponse>(1004).setErrorMsg("conversation is null");
        }
        ContactModels.ContactInfo contactInfo = new ContactModels.ContactInfo();
        contactInfo.targetId = conversation.getTarget();
        contactInfo.targetType = conversation.getTargetType();
        ContactModels.ReceiveStatusRequest receiveStatusRequest = new ContactModels.ReceiveStatusRequest();
        receiveStatusRequest.header = contactInfo;
        receiveStatusRequest.status = receive ? 1 : 0;

        byte[] body = new byte[receiveStatusRequest.getSerializedSize()];
        MessageNano.toByteArray(receiveStatusRequest, body, 0, body.length);
        PacketData responseData = KwaiSignalManager.getInstance(mSubBiz).sendSync("Message.ReceiveStatusSetting", body);
        return toTypedResult(responseData, ContactModels.ReceiveStatusResponse.class);
    }

    // Counts visible messages between minSeq and maxSeq asynchronously, doing the work on
    // IoScheduler.IO and calling back on IoScheduler.MAIN. The argument checks run inside the
    // callable, so their MessageSDKException -113 reaches callback.onError instead of the caller.
    // Errors that are not MessageSDKException are reported as code -2 with their message, and with
    // a null callback the outcome is dropped.
    @SuppressLint("CheckResult")
    public void countMessagesInRange(@NonNull ChatTarget target, long minSeq, long maxSeq,
                                     final ResultCallback<Long> callback) {
        Observable.fromCallable(() -> {
            if (minSeq > maxSeq) {
                throw new MessageSDKException(-113, "minSeq " + minSeq + " is greater than maxSeq " + maxSeq);
            }
            if (target == null) {
                throw new MessageSDKException(-113, "ChatTarget is null");
            }
            //本地查询消息数量
            List<ChatMessage> list = MessageBiz.get(mSubBiz).queryBetweenSeq(target.getTarget(), target.getTargetType(), minSeq, maxSeq);
            // A null store result becomes an empty list because RxJava's fromCallable turns a null
            // value into an error.
            return list == null ? new ArrayList<ChatMessage>() : list;
        }).flatMap(list -> fetchVisibleCount(list, target, minSeq, maxSeq))
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.MAIN)
                .subscribe(amount -> {
                    if (callback != null) {
                        callback.onSuccess(amount);
                    }
                }, throwable -> {
                    if (callback != null) {
                        if (throwable instanceof MessageSDKException) {
                            callback.onError(((MessageSDKException) throwable).getErrCode(), ((MessageSDKException) throwable).getErrMsg());
                        } else {
                            callback.onError(-2, throwable.getMessage());
                        }
                    }
                });
    }

    // Picks how to count visible messages from the local page. With no gaps the local count is
    // final. With exactly one gap closer to minSeq than the client config's durationMs,
    // loadMessagesRetry pulls maxSeq - minSeq older messages from maxSeq (50 for a range of 100 to
    // 150), then the range is re-read and recounted, failing if the pull returned -1 or a gap
    // remains. Otherwise the server counts through Message.VisibleAmount. An empty or null local
    // list yields 0 with no request.
    @WorkerThread
    private Observable<Long> fetchVisibleCount(List<ChatMessage> list, @NonNull ChatTarget target,
                                               long minSeq, long maxSeq) {
        if (list != null && list.size() > 0) {
            Map<String, Long> result = computeSeqStats(list, minSeq);
            long holeCount = result.get(HOLE_COUNT_KEY);
            long visibleCount = result.get(VISIBLE_COUNT_KEY);
            long firstHolePoint = result.get(FIRST_HOLE_POINT_KEY);
            if (0 == holeCount) {
                return Observable.just(visibleCount);
            } else if (1 == holeCount &&
                    firstHolePoint < ClientSeqTracker.getInstance(mSubBiz).getClientConfig().durationMs) {
                // 只有一个空洞且距离较近时，先拉取旧消息再本地统计
                MessageListResult listResult = loadMessagesRetry(target, maxSeq, (int) (maxSeq - minSeq));
                if (listResult.getResultCode() == -1) {
                    return Observable.error(new MessageSDKException(-2, "Pull old message encounter error."));
                }
                List<ChatMessage> messageListAfterPull = MessageBiz.get(mSubBiz).queryBetweenSeq(target.getTarget(), target.getTargetType(), minSeq, maxSeq);
                Map<String, Long> resultAfterPull = computeSeqStats(messageListAfterPull, minSeq);
                if (resultAfterPull.get(HOLE_COUNT_KEY) > 0) {
                    return Observable.error(new MessageSDKException(-2, "Still has hole after executing pullOld!"));
                }
                return Observable.just(resultAfterPull.get(VISIBLE_COUNT_KEY));
            } else {
                Result<ContactModels.VisibleAmountResponse> result1 = getVisibleAmount(minSeq, maxSeq, target.getTarget());
                if (result1.getResultCode() != 0) {
                    return Observable.error(new MessageSDKException(result1.getResultCode(), result1.getErrorMsg()));
                } else if (result1.getResponse() != null) {
                    return Observable.just((long) result1.getResponse().amount);
                } else {
                    return Observable.error(new MessageSDKException(-2, "Server return null"));
                }
            }
        } else {
            return Observable.just(0L);
        }
    }

    // Requests the server's count of visible messages between minSeq and maxSeq for target; no
    // target type is sent.
    @WorkerThread
    private Result<ContactModels.VisibleAmountResponse> getVisibleAmount(long minSeq, long maxSeq, String target) {
        ContactModels.VisibleAmountRequest request = new ContactModels.VisibleAmountRequest();
        request.minSeq = minSeq;
        request.maxSeq = maxSeq;
        request.target = target;
        byte[] body = new byte[request.getSerializedSize()];
        MessageNano.toByteArray(request, body, 0, body.length);
        PacketData responseData = KwaiSignalManager.getInstance(mSubBiz).sendSync("Message.VisibleAmount", body);
        return toTypedResult(responseData, ContactModels.VisibleAmountResponse.class);
    }

    // Looks up messages on the server by seq. A null target or empty id list gives 1004; target
    // types 4 and 5 use their own commands and every other type uses Message.Find.
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    @WorkerThread
    public Result<ContactModels.FindResponse> findMessages(ChatTarget target, List<Long> ids) {
        if (target == null) {
            return new Result<ContactModels.FindResponse>(1004).setErrorMsg("conversation is empty");
        }
        if (CollectionUtils.isEmpty(ids)) {
            return new Result<ContactModels.FindResponse>(1004).setErrorMsg("seqId list invalid");
        }
        String command;
        ContactModels.FindRequest request = new ContactModels.FindRequest();
        // Java streams need API level 24, so older devices copy the ids in a loop; both paths
        // produce the same long array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            request.seqIds = ids.stream().mapToLong(k -> k).toArray();
        } else {
            request.seqIds = new long[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                request.seqIds[i] = ids.get(i);
            }
        }
        request.target = target.getTarget();
        switch (target.getTargetType()) {
            case 4:
                command = "Message.Group.Find";
                break;
            case 5:
                command = "Message.Channel.Find";
                break;
            default:
                command = "Message.Find";
                break;
        }
        byte[] body = new byte[request.getSerializedSize()];
        MessageNano.toByteArray(request, body, 0, body.length);
        PacketData responseData = KwaiSignalManager.getInstance(mSubBiz).sendSync(command, body);
        return toTypedResult(responseData, ContactModels.FindResponse.class);
    }

    // Sends one message with the command for target type 0, 4 or 5. Returns null without sending
    // when the message is null, its target is empty or its clientSeq is not positive, and
    // sendMessageSync reports a null packet as a timeout or body error.
    private PacketData sendMessageRemote(ChatMessage message, int targetType, int mode) {
        if (message != null && !StringUtils2.isEmpty(message.getTarget()) && message.getClientSeq() > 0L) {
            PacketData packetData = new PacketData();
            MessageNano request = MessageUtils.toProtoWithoutSeq(message, targetType);
            if (targetType == 0) {
                packetData.setCommand("Message.Send");
            } else if (targetType == 4) {
                packetData.setCommand("Message.Group.Send");
            } else if (targetType == 5) {
                packetData.setCommand("Message.Channel.Send");
            }
            byte[] data = new byte[request.getSerializedSize()];
            MessageNano.toByteArray(request, data, 0, data.length);
            packetData.setData(data);
            MyLog.v("sendKwaiMessageWithResponse clientSeq=" + message.getClientSeq() + ", target=" + message.getTarget()
                    + ", targetType=" + targetType);
            return KwaiSignalManager.getInstance(mSubBiz).sendSync(packetData.getCommand(), packetData.getData());
        }
        return null;
    }

    // Sends one message and keeps store and tracker in step. The clientSeq is added to
    // RecentMessageTracker first, and every failure after that removes it again; past the optional
    // insert, failures also store the message with outbound status 2. Checks run in order: login,
    // insert when insertFirst, non-empty uri for file messages, network; only then is progress 1
    // emitted and the request sent. On success the tracker entry goes through addRecent.
    private ErrorResult sendMessageSync(ChatMessage message, int targetType, int mode, boolean insertFirst, ObservableEmitter<SendProgress> emitter) {
        if (!KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()) {
            MyLog.w("MessageClient sendImMessageSync cancel id <=0");
            return new ErrorResult(MessageSDKErrorCode.ERROR.NOT_LOGIN.code, MessageSDKErrorCode.ERROR.NOT_LOGIN.msg, null, null);
        }
        RecentMessageTracker.getInstance().add(message.getClientSeq());
        if (insertFirst && MessageBiz.get(mSubBiz).insertAndNotify(message) <= 0L) {
            RecentMessageTracker.getInstance().remove(message.getClientSeq());
            return new ErrorResult(MessageSDKErrorCode.ERROR.DATABASE_OPEN_FAIL.code, MessageSDKErrorCode.ERROR.DATABASE_OPEN_FAIL.msg, null, null);
        }
        if (message instanceof FileMessage && StringUtils2.isEmpty(((FileMessage) message).getUri())) {
            RecentMessageTracker.getInstance().remove(message.getClientSeq());
            message.setOutboundStatus(2);
            MessageBiz.get(mSubBiz).updateAndNotify(message);
            return new ErrorResult(MessageSDKErrorCode.ERROR.MSG_BODY_WRONGFUL.code, MessageSDKErrorCode.ERROR.MSG_BODY_WRONGFUL.msg, "file uri invalid".getBytes(), null);
        }
        if (!NetworkUtils.hasNetwork(GlobalData.sAppContext)) {
            RecentMessageTracker.getInstance().remove(message.getClientSeq());
            message.setOutboundStatus(2);
            MessageBiz.get(mSubBiz).updateAndNotify(message);
            return new ErrorResult(MessageSDKErrorCode.ERROR.NO_NETWORK.code, MessageSDKErrorCode.ERROR.NO_NETWORK.msg, null, null);
        }
        if (emitter != null) {
            emitter.onNext(new SendProgress(1));
        }
        PacketData packetData = sendMessageRemote(message, targetType, mode);
        boolean success = false;
        ErrorResult.SeqInfo sendData;
        if (packetData != null && packetData.getData() != null && LinkClientUtils.isSuccessCode(packetData.getErrorCode())) {
            try {
                ContactModels.SendResponse response = ContactModels.SendResponse.parseFrom(packetData.getData());
                MsgSeqInfo cachedSeqInfo = MsgSeqInfoCache.getInstance(mSubBiz).getSeqInfo(message.getTarget(), targetType);
                MsgSeqInfo seqInfo = cachedSeqInfo == null ? new MsgSeqInfo(message.getTarget(), targetType) : cachedSeqInfo;
                boolean seqChanged;
                // A server seq above the cached maximum moves the cached maximum up and saves it;
                // when the jump is more than one, the missing messages are pulled first. For
                // example a cached maximum of 100 and reply seq 104 leave 104 - 100 - 1 = 3
                // missing, so a pull with minSeq 100, maxSeq 103 and count 20 is sent.
                if (response.seqId > seqInfo.getMaxSeq()) {
                    // 服务端 seq 跳跃时先补拉中间缺失的消息
                    if (seqInfo.getMaxSeq() > 0L && response.seqId - seqInfo.getMaxSeq() - 1L > 0L) {
                        PacketData pullData = sendPullOld(seqInfo.getMaxSeq(), response.seqId - 1L, 20, message.getTarget(), targetType, 5000);
                        if (pullData != null && pullData.getData() != null) {
                            MessagePullUtils.parseOldResponse(pullData, message.getTarget(), targetType, true);
                        }
                    }
                    seqInfo.setMaxSeq(response.seqId);
                    seqChanged = true;
                } else {
                    seqChanged = false;
                }
                if (seqChanged) {
                    MsgSeqInfoCache.getInstance(mSubBiz).saveSeqInfo(seqInfo);
                }
                // Writes the server's seq, sent time, account type, priority, category and content
                // onto the stored row matched by clientSeq.
                MessageBiz.get(mSubBiz).updateSentMessage(message.getTarget(), targetType, response.clientSeq, response.seqId,
                        response.sentTime, response.accountType, response.priority, response.category, response.content);
                sendData = new ErrorResult.SeqInfo(response.clientSeq, response.seqId, response.sentTime, response.accountType,
                        response.priority, response.category);
                success = true;
            } catch (InvalidProtocolBufferNanoException e) {
                // A reply that cannot be parsed counts as a failed send, though the server
                // packet's own code is still returned below.
                MyLog.e(e);
                sendData = null;
            }
        } else {
            sendData = null;
        }
        if (!success) {
            RecentMessageTracker.getInstance().remove(message.getClientSeq());
            message.setOutboundStatus(2);
            MessageBiz.get(mSubBiz).updateAndNotify(message);
        } else {
            RecentMessageTracker.getInstance().addRecent(message.getClientSeq());
        }
        // Any server packet is returned with its own code, message and error data, plus parsed seq
        // info on success. Without a packet, a message with a target and a non-negative clientSeq
        // is reported as SEND_MSG_TIMEOUT, anything else as MSG_BODY_WRONGFUL.
        if (packetData != null) {
            return new ErrorResult(packetData.getErrorCode(), packetData.getErrorMsg(), packetData.getErrorData(), sendData);
        }
        if (!StringUtils2.isEmpty(message.getTarget()) && message.getClientSeq() >= 0L) {
            return new ErrorResult(MessageSDKErrorCode.ERROR.SEND_MSG_TIMEOUT.code, MessageSDKErrorCode.ERROR.SEND_MSG_TIMEOUT.msg, null, null);
        }
        return new ErrorResult(MessageSDKErrorCode.ERROR.MSG_BODY_WRONGFUL.code, MessageSDKErrorCode.ERROR.MSG_BODY_WRONGFUL.msg, null, null);
    }

    // Sends without inserting the message into the store first.
    public final ErrorResult sendMessage(ChatMessage message, ObservableEmitter<SendProgress> emitter) {
        return sendMessage(message, false, emitter);
    }

    // Uses the message's own target type and mode 0.
    public ErrorResult sendMessage(ChatMessage message, boolean insertFirst, ObservableEmitter<SendProgress> emitter) {
        return sendMessageSync(message, message.getTargetType(), 0, insertFirst, emitter);
    }

    // An empty query list is refused with 1004; every other argument passes to MessageManager
    // unchanged.
    public Result<SearchProto.ResultPage> searchFlatMessages(List<String> searchQueryList, List<String> searchTypeList, List<String> searchArgs, List<Integer> senderList, Long startTimeMs, Long endTimeMs, String target, int refWindowSize) {
        if (CollectionUtils.isEmpty(searchQueryList)) {
            return new Result<SearchProto.ResultPage>(1004).setErrorMsg("queryString is empty");
        }
        return toTypedResult(MessageManager.getInstance(mSubBiz).searchFlatMessage(searchQueryList, searchTypeList, searchArgs, senderList, startTimeMs, endTimeMs, target, refWindowSize), SearchProto.ResultPage.class);
    }

    public Result<SearchProto.MessageList> searchMessage(Conversation conversation, String queryKeyword, List<Integer> fromUserIds, String timeRange, int refWindowSize, long categoryId, long createDeadline, String orderBy) {
        return toTypedResult(MessageManager.getInstance(mSubBiz).searchMessage(conversation, queryKeyword, fromUserIds, timeRange, refWindowSize, categoryId, createDeadline, orderBy), SearchProto.MessageList.class);
    }

    // An empty keyword gives 1004; the reply is decoded as a BatchResult.
    public Result<SearchProto.BatchResult> searchMessagesInTarget(String queryKeyword, int queryCategory) {
        if (StringUtils2.isEmpty(queryKeyword)) {
            return new Result<SearchProto.BatchResult>(1004).setErrorMsg("queryKeyword is empty");
        }
        return toTypedResult(MessageManager.getInstance(mSubBiz).searchBasicWithMsg(queryKeyword, queryCategory), SearchProto.BatchResult.class);
    }

    public Result<SearchProto.Batch> searchMessages(String queryKeyword) {
        if (StringUtils2.isEmpty(queryKeyword)) {
            return new Result<SearchProto.Batch>(1004).setErrorMsg("queryKeyword is empty");
        }

        return toTypedResult(MessageManager.getInstance(mSubBiz).searchBasic(queryKeyword), SearchProto.Batch.class);
    }

    /** Marks the conversations of every category read, on the server first. */
    @WorkerThread
    public Pair<Integer, String> markAllRead() {
        return readAllInCategory(-1);
    }

    // Marks a category read on the server, then clears local unread counts for that category only
    // when the server answers with code 0. Refuses with -1 and "NO NETWORK" when offline, and with
    // -113 for negative categories other than -1, the value markAllRead passes. Returns the
    // server's code and message, or -1 with an empty message when no packet comes back.
    public Pair<Integer, String> readAllInCategory(int categoryId) {
        if (!NetworkUtils.hasNetwork(GlobalData.sAppContext)) {
            return new Pair<>(-1, "NO NETWORK");
        }
        if (categoryId < 0 && categoryId != -1) {
            return new Pair<>(-113, "category 需要大于等于0 或等于Category.ALL");
        }

        ContactModels.ReadAllRequest request = new ContactModels.ReadAllRequest();
        request.category = categoryId;

        PacketData packetData = new PacketData();
        packetData.setCommand("Message.ReadAll");
        byte[] data = new byte[request.getSerializedSize()];
        MessageNano.toByteArray(request, data, 0, data.length);
        packetData.setData(data);

        KwaiSignalDispatcher dispatcher = KwaiSignalManager.getInstance(mSubBiz);
        packetData = dispatcher.sendSync(packetData.getCommand(), packetData.getData());
        if (packetData != null) {
            if (packetData.getErrorCode() == 0) {
                ConversationManager.getInstance(mSubBiz).clearCategoryUnread(categoryId);
            }

            return new Pair<>(packetData.getErrorCode(), packetData.getErrorMsg());
        }

        return new Pair<>(-1, "");
    }

    @WorkerThread
    public Pair<Integer, String> getUnreadStatistics() {
        // Returns the code and message of MessageManager's session sync request.
        return MessageManager.getInstance(mSubBiz).requestSessionSync();
    }

    // Reads whether the stored conversation carries an unread mark before posting TargetParams on
    // the default EventBus, then lets MessageManager decide on a read acknowledgement using
    // notifyServerPart and that mark. A missing conversation counts as unmarked.
    @WorkerThread
    public final void setConversationState(String target, int targetType, boolean notifyServerPart) {
        Conversation conversation = ConversationBiz.get(mSubBiz).findByTarget(target, targetType);

        boolean hasUnreadMark = false;
        if (conversation != null && conversation.isUnreadMarked()) {
            hasUnreadMark = true;
        }

        EventBus.getDefault().post(new TargetParams(target, targetType));

        MessageManager.getInstance(mSubBiz).sendReadAckIfNeeded(target, targetType, notifyServerPart, hasUnreadMark);
    }

    // Returns conversations after current within the given priority. Without current the query
    // starts from Integer.MAX_VALUE priority and Long.MAX_VALUE time with limit - 1. With current
    // the query starts at current itself, and that row is dropped when it comes back first with
    // the same target and type, so a page of limit rows can shrink by one.
    public List<Conversation> getNextConversations(int priority, Conversation current, int limit) {
        int currentPriority = (current != null ? current.getPriority() : Integer.MAX_VALUE);
        long currentUpdateTime = (current != null ? current.getUpdatedTime() : Long.MAX_VALUE);
        int safeLimit = (current != null ? limit : limit - 1);
        List<Conversation> list = ConversationBiz.get(mSubBiz).queryOrBeforeUpdated(priority, currentPriority, currentUpdateTime, safeLimit);
        // 去掉与起始会话相同的第一条
        if (current != null && !CollectionUtils.isEmpty(list)) {
            if (StringUtils2.equals(current.getTarget(), list.get(0).getTarget()) && current.getTargetType() == list.get(0).getTargetType()) {
                list.remove(0);
            }
        }

        return list;
    }

    // Fetches receipt details for one seq and returns the reply's two user lists in order. A null
    // packet for an unsupported target type, a missing payload or a malformed reply gives two
    // empty arrays.
    @NonNull
    public Pair<MessageTypes.UserId[], MessageTypes.UserId[]> getReceiptDetails(@NonNull String targetId, int targetType, @NonNull Long seqId) {
        ContactModels.ContactInfo contactInfo = new ContactModels.ContactInfo();
        contactInfo.targetId = targetId;
        contactInfo.targetType = targetType;
        PacketData packetData = buildReceiptDetailRequest(contactInfo, seqId.longValue());
        if (packetData != null) {
            try {
                ContactModels.ReceiptDetailResponse receiptDetailResponse = ContactModels.ReceiptDetailResponse.parseFrom(packetData.getData());
                MyLog.d("MessageSDKClient" + receiptDetailResponse.toString());
                return new Pair<>(receiptDetailResponse.firstList, receiptDetailResponse.secondList);
            } catch (NullPointerException | InvalidProtocolBufferNanoException e) {
                MyLog.e(e);
            }
        }

        return new Pair<>(new MessageTypes.UserId[0], new MessageTypes.UserId[0]);
    }

    // Builds one receipt item per seq with that seq as readSeq. An empty list or a target type
    // other than 0, 4 or 5 returns null without sending.
    private PacketData sendReceipt(@NonNull ContactModels.ContactInfo contactInfo, @NonNull List<Long> seqIds) {
        if (CollectionUtils.isEmpty(seqIds)) {
            return null;
        }
        ContactModels.ReceiptRequest request = new ContactModels.ReceiptRequest();
        request.header = contactInfo;
        request.readItems = new ContactModels.ReceiptItem[seqIds.size()];
        for (int i = 0; i < request.readItems.length; i++) {
            request.readItems[i] = new ContactModels.ReceiptItem();
            request.readItems[i].readSeq = seqIds.get(i);
        }
        String command;
        switch (contactInfo.targetType) {
            case 0:
                command = "Message.Receipt";
                break;
            case 4:
                command = "Message.Group.Receipt";
                break;
            case 5:
                command = "Message.Channel.Receipt";
                break;
            default:
                return null;
        }
        byte[] body = new byte[request.getSerializedSize()];
        MessageNano.toByteArray(request, body, 0, body.length);
        return KwaiSignalManager.getInstance(mSubBiz).sendSync(command, body);
    }

    // Picks the recall command by target type; an unsupported type is logged and returns null,
    // which recallMessage reports as false.
    @Nullable
    private PacketData sendRecall(@NonNull ContactModels.ContactInfo contactInfo, long seqId) {
        ContactModels.RecallRequest request = new ContactModels.RecallRequest();
        request.header = contactInfo;
        request.seqId = seqId;
        PacketData packetData = new PacketData();
        switch (contactInfo.targetType) {
            case 0:
                packetData.setCommand("Message.Recall");
                break;
            case 4:
                packetData.setCommand("Message.Group.Recall");
                break;
            case 5:
                packetData.setCommand("Message.Channel.Recall");
                break;
            default:
                MyLog.e(TAG, "recallMessage: bad targetType=" + contactInfo.targetType);
                return null;
        }
        byte[] body = new byte[request.getSerializedSize()];
        MessageNano.toByteArray(request, body, 0, body.length);
        packetData.setData(body);
        return KwaiSignalManager.getInstance(mSubBiz).sendSync(packetData.getCommand(), packetData.getData());
    }

    // Requests receipt counts for the given seqs; a null list or a target type other than 0, 4 or
    // 5 returns null without sending.
    private PacketData buildReceiptStatusRequest(@NonNull ContactModels.ContactInfo contactInfo, @NonNull List<Long> seqIds) {
        if (seqIds == null) {
            return null;
        }
        ContactModels.ReceiptCountRequest request = new ContactModels.ReceiptCountRequest();
        request.header = contactInfo;
        long[] seqArray = new long[seqIds.size()];
        for (int i = 0; i < seqArray.length; i++) {
            seqArray[i] = seqIds.get(i);
        }
        request.seqId = seqArray;
        String command;
        switch (contactInfo.targetType) {
            case 0:
                command = "Message.ReceiptCount";
                break;
            case 4:
                command = "Message.Group.ReceiptCount";
                break;
            case 5:
                command = "Message.CHANNEL.ReceiptCount";
                break;
            default:
                return null;
        }
        byte[] body = new byte[request.getSerializedSize()];
        MessageNano.toByteArray(request, body, 0, body.length);
        return KwaiSignalManager.getInstance(mSubBiz).sendSync(command, body);
    }

    // Same command choice as the receipt count request, for a single seq.
    private PacketData buildReceiptDetailRequest(@NonNull ContactModels.ContactInfo contactInfo, long seqId) {
        ContactModels.ReceiptDetailRequest request = new ContactModels.ReceiptDetailRequest();
        request.header = contactInfo;
        request.seqId = seqId;
        String command;
        switch (contactInfo.targetType) {
            case 0:
                command = "Message.ReceiptDetail";
                break;
            case 4:
                command = "Message.Group.ReceiptDetail";
                break;
            case 5:
                command = "Message.CHANNEL.ReceiptDetail";
                break;
            default:
                return null;
        }
        byte[] body = new byte[request.getSerializedSize()];
        MessageNano.toByteArray(request, body, 0, body.length);
        return KwaiSignalManager.getInstance(mSubBiz).sendSync(command, body);
    }

    // Sends a PullNew request with the command for target type 0, 4 or 5; the body comes from
    // MessagePullUtils.buildOldRequest with minSeq and count.
    private PacketData sendPullNew(long minSeq, int count, String target, int targetType, int timeout) {
        PacketData packetData = new PacketData();
        if (targetType == 0) {
            packetData.setCommand("Message.PullNew");
        } else if (targetType == 4) {
            packetData.setCommand("Message.Group.PullNew");
        } else if (targetType == 5) {
            packetData.setCommand("Message.Channel.PullNew");
        }
        MessageNano request = MessagePullUtils.buildOldRequest(minSeq, count, target, targetType);
        byte[] data = new byte[request.getSerializedSize()];
        MessageNano.toByteArray(request, data, 0, data.length);
        packetData.setData(data);
        MyLog.v("sendPullNewWithResponse minSeq=" + minSeq + ", target=" + target + ", targetType=" + targetType + ", count=" + count);
        return KwaiSignalManager.getInstance(mSubBiz).sendSync(packetData.getCommand(), packetData.getData());
    }

    // Sends a PullOld request for the range minSeq to maxSeq. An empty target returns a 1004
    // packet before any body is built; a non-positive maxSeq builds the body but returns a 1004
    // packet naming the command instead of sending.
    public PacketData sendPullOld(long minSeq, long maxSeq, int count, @NonNull String target, int targetType, int timeout) {
        PacketData packetData = new PacketData();
        if (targetType == 0) {
            packetData.setCommand("Message.PullOld");
        } else if (targetType == 4) {
            packetData.setCommand("Message.Group.PullOld");
        } else if (targetType == 5) {
            packetData.setCommand("Message.Channel.PullOld");
        }
        if (StringUtils2.isEmpty(target)) {
            PacketData errorPacket = new PacketData();
            errorPacket.setErrorCode(1004);
            errorPacket.setErrorMsg("target is empty");
            return errorPacket;
        }
        MessageNano request = MessagePullUtils.buildAroundRequest(minSeq, maxSeq, count, target, targetType);
        byte[] data = new byte[request.getSerializedSize()];
        MessageNano.toByteArray(request, data, 0, data.length);
        packetData.setData(data);
        MyLog.v("sendPullOldWithResponse maxSeq=" + maxSeq + ", minSeq=" + minSeq + ", target=" + target + ", targetType=" + targetType
                + ", count=" + count);
        if (maxSeq > 0L) {
            return KwaiSignalManager.getInstance(mSubBiz).sendSync(packetData.getCommand(), packetData.getData());
        }
        PacketData errorPacket = new PacketData();
        errorPacket.setErrorCode(1004);
        errorPacket.setErrorMsg("command is " + packetData.getCommand() + "param maxSeq must >0");
        return errorPacket;
    }

    public Conversation getConversation(String target, int targetType) throws Exception {
        return ConversationBiz.get(mSubBiz).findByTarget(target, targetType);
    }

    // An empty draft goes through clearDraft, which returns null when no conversation exists. A
    // non-empty draft is set on the stored conversation, or on a new one with only target and
    // type, and saved through updateConversation with validServerPart true, so a new one is
    // created only if canCreateSession allows it.
    public Conversation updateDraft(String target, int targetType, String draft) throws Exception {
        if (StringUtils2.isEmpty(draft)) {
            return clearDraft(target, targetType);
        }
        Conversation conversation = ConversationBiz.get(mSubBiz).findByTarget(target, targetType);
        if (conversation == null) {
            conversation = new Conversation();
            conversation.setTarget(target);
            conversation.setTargetType(targetType);
        }
        conversation.setDraft(draft);
        return updateConversation(conversation, true);
    }

    public String getDraft(String target, int targetType) throws Exception {
        Conversation conversation = ConversationBiz.get(mSubBiz).findByTarget(target, targetType);
        return conversation != null ? conversation.getDraft() : null;
    }

    // Read seq from the cached seq info; 0 when nothing is cached for the target.
    public final long getReadSeq(String target, int targetType) {
        MsgSeqInfo seqInfo = MsgSeqInfoCache.getInstance(mSubBiz).getSeqInfo(target, targetType);
        return seqInfo == null ? 0 : seqInfo.getReadSeq();
    }

    /** Removes the conversation with its messages; true when the server and the store both did. */
    public Observable<Boolean> deleteConversation(Conversation conversation) {
        // Category comes from the conversation and deleteMessages is always true.
        return Observable.fromCallable(() -> ResultUtils.isSuccess(removeConversation(conversation.getTarget(),
                conversation.getTargetType(), conversation.getCategory(), true)));
    }

    // Removes the session on the server and, only when it answers with code 0, cleans up locally:
    // target type 8 also submits ConversationRemoveTask, local messages are deleted without
    // notification when deleteMessages is set and the type is not 6, and the conversation row is
    // deleted. The code is 0 or 1001 from the row delete, and -1 when the server call fails or
    // returns null.
    public final Result<PacketData> removeConversation(String target, int targetType, int category, boolean deleteMessages) throws Exception {
        List<Conversation> conversations = new ArrayList<>();
        conversations.add(new Conversation(target, targetType, category));
        PacketData packetData = sendSessionRemove(target, targetType, category, deleteMessages);
        if (packetData != null && packetData.getErrorCode() == 0) {
            if (8 == targetType) {
                TaskExecutor.submit(new ConversationRemoveTask(this, target));
            }
            if (deleteMessages && targetType != 6) {
                MessageBiz.get(mSubBiz).deleteMessages(target, targetType, true, false);
            }
            int resultCode = !ConversationBiz.get(mSubBiz).deleteConversations(conversations) ? 1001 : 0;
            return new Result<>(resultCode, packetData);
        }
        return new Result<>(-1, packetData);
    }

    // Fetches session details with a 10-second timeout and applies them to the given conversation
    // without touching its unread count, writing the row as locally changed. Emits true on
    // success; a failed or empty reply surfaces as FailureException with the server code, or 1007.
    public Observable<Boolean> refreshConversation(Conversation conversation) {
        return Observable.fromCallable(() -> MessageManager.getInstance(mSubBiz).sendSessionUnread(conversation.getTarget(), conversation.getTargetType()))
                .timeout(10000L, TimeUnit.MILLISECONDS)
                .map(data -> toTypedResult(data, ContactModels.SessionDetailResponse.class))
                .flatMap(result -> {
                    if (ResultUtils.isSuccess(result) && result.getResponse() != null
                            && result.getResponse().session != null) {
                        return Observable.just(result.getResponse().session);
                    }
                    if (result != null) {
                        return Observable.error(new FailureException(result.getResultCode(), result.getErrorMsg()));
                    }
                    return Observable.error(new FailureException(1007, "ImSendProtoResult is valid"));
                })
                .flatMap(sessionInfo -> applyConversationSession(conversation, sessionInfo, false, true).map(updated -> Boolean.TRUE));
    }

    // Saves a conversation, creating it when missing. A null conversation, an empty target or a
    // type SessionSync.isSpecialSessionType rejects throws -113. An existing row is replaced by
    // the passed object with a fresh updated time. A missing row is created only with
    // validServerPart: canCreateSession must allow it, else -114, fields equal to -2147389650
    // become 0, mute is cleared and the last message filled in. A missing row without
    // validServerPart leaves nothing to save and throws -1, as does a failed insert.
    @NonNull
    @WorkerThread
    public Conversation updateConversation(Conversation conversation, boolean validServerPart) throws Exception {
        if (conversation == null) {
            throw new MessageException(-113, "Conversation nonnull");
        }

        String target = conversation.getTarget();
        int targetType = conversation.getTargetType();

        if (StringUtils2.isEmpty(target) || !SessionSync.isSpecialSessionType(targetType)) {
            throw new MessageException(-113, "updateConversation nonnull");
        }

        Conversation existConversation = ConversationBiz.get(mSubBiz).findByTarget(target, targetType);
        List<Long> removedIds = new ArrayList<>();
        if (existConversation != null) {
            conversation.setUpdatedTime(System.currentTimeMillis());
        } else if (validServerPart) {
            if (!canCreateSession(target, targetType)) {
                throw new MessageException(-114, "无权创建此会话.");
            }
            if (conversation.getPriority() == -2147389650) {
                conversation.setPriority(0);
            }
            if (conversation.getAccountType() == -2147389650) {
                conversation.setAccountType(0);
            }
            if (conversation.getCategory() == -2147389650) {
                conversation.setCategory(0);
            }
            if (conversation.getUnreadCount() == -2147389650) {
                conversation.setUnreadCount(0);
            }
            conversation.setMuted(false);
            conversation.setUpdatedTime(System.currentTimeMillis());
            ConversationManager.getInstance(mSubBiz).fillLastMessage(conversation);//填充lastMessage
        } else {
            conversation = existConversation;
        }
        if (conversation == null || !ConversationBiz.get(mSubBiz).bulkInsert(Collections.singletonList(conversation), true)) {
            throw new MessageException(-1, "unexpected exception.");
        }

        return conversation;
    }

    // Forwards a batch of messages through MessageManager; offline gives 1002 and a null or empty
    // array 1004, checked in that order.
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public final Result<ContactModels.BatchSendResponse> sendMessageBatch(int targetType, ContactModels.Message2[] content) {
        if (!NetworkUtils.hasNetwork(GlobalData.sAppContext)) {
            return new Result<ContactModels.BatchSendResponse>(1002).setErrorMsg("no network");
        }

        if (content == null || content.length == 0) {
            return new Result<ContactModels.BatchSendResponse>(1004).setErrorMsg("message list is empty");
        }

        return toTypedResult(MessageManager.getInstance(mSubBiz).forwardMessages(targetType, content), ContactModels.BatchSendResponse.class);
    }

    /**
     * 统计空洞个数、可见消息个数，以及第一个空洞和 minSeq 的距离
     */
    private Map<String, Long> computeSeqStats(@NonNull List<ChatMessage> messageList, long minSeq) {
        // Walks the list as ordered by descending seq, keeping in maxSeq the lowest seq covered so
        // far: a type 100 placeholder moves it to the placeholder's minimum seq, and a next seq
        // below maxSeq - 1 counts as a gap. Types 100 to 199 are not counted as visible. For
        // example seqs 10, 9, 7 with minSeq 5: at 7, 7 < 9 - 1 gives one gap with first point 8,
        // stored as 8 - 5 = 3, and three visible messages. An empty list yields an empty map.
        Map<String, Long> result = new ConcurrentHashMap<>();
        if (messageList != null && messageList.size() > 0) {
            long maxSeq = messageList.get(0).getSeq();

            if (100 == messageList.get(0).getMsgType()) {
                maxSeq = messageList.get(0).getPlaceHolder().getMinSeq();
            }

            long visibleCount = SignalConstants.isInRange100To199(messageList.get(0).getMsgType()) ? 0L : 1L;
            long holeCount = 0L;
            long firstHolePoint = 0L;
            for (int i = 1; i < messageList.size(); i++) {
                ChatMessage cur = messageList.get(i);
                long curSeq = cur.getSeq();
                // seq 不连续即为空洞
                if (curSeq < maxSeq - 1) {
                    ++holeCount;
                    if (holeCount == 1) {
                        firstHolePoint = curSeq + 1;
                    }
                }
                if (cur.getMsgType() == 100) {
                    maxSeq = cur.getPlaceHolder().getMinSeq();
                } else {
                    if (!SignalConstants.isInRange100To199(cur.getMsgType())) {
                        ++visibleCount;
                    }
                    maxSeq = curSeq;
                }
            }
            result.put(HOLE_COUNT_KEY, holeCount);
            result.put(VISIBLE_COUNT_KEY, visibleCount);
            result.put(FIRST_HOLE_POINT_KEY, firstHolePoint - minSeq);
        }

        return result;
    }

    // Combines local pages on both sides of seqBegin; a side counts only when it holds count
    // messages and passes isContinuous in its direction, the newer side being reversed first. Both
    // good: the older page's first element is dropped and the rest appended after the newer page,
    // coded by isSeqsValid on the older page. Only older good: newer messages are pulled and each
    // inserted at the front, coded by computeSeqState. Only newer good: older messages are pulled
    // and appended. Null sends the caller fully remote, as does an empty newer pull.
    private MessageListResult loadMessagesAround(ChatTarget conversation, long seqBegin, int count) {
        List<ChatMessage> aheadMessages = get(mSubBiz).getMessagesBefore(conversation.getTarget(), conversation.getTargetType(), seqBegin, count);
        boolean aheadContinuous = CollectionUtils.size(aheadMessages) >= count ? isContinuous(aheadMessages, seqBegin, false) : false;
        List<ChatMessage> backwardMessages = get(mSubBiz).getMessagesAfter(conversation.getTarget(), conversation.getTargetType(), seqBegin, count);
        Collections.reverse(backwardMessages);
        boolean backwardContinuous = CollectionUtils.size(backwardMessages) >= count ? isContinuous(backwardMessages, seqBegin, true) : false;

        if (aheadContinuous && backwardContinuous) {
            boolean valid = isSeqsValid(aheadMessages, count);
            aheadMessages.remove(0);
            backwardMessages.addAll(aheadMessages);
            return new MessageListResult(valid ? 0 : 1, backwardMessages);
        } else if (aheadContinuous) {
            List<ChatMessage> result = get(mSubBiz).pullMessagesRemote(conversation.getTarget(), conversation.getTargetType(), seqBegin, count);
            if (!CollectionUtils.isEmpty(result)) {
                for (ChatMessage item : result) {
                    aheadMessages.add(0, item);
                }

                int resultCode = computeSeqState(result, conversation);
                return new MessageListResult(resultCode, aheadMessages);
            }
        } else if (backwardContinuous) {
            MessageListResult listResult = get(mSubBiz).fetchMessagesRemote(conversation, seqBegin, count);
            List<ChatMessage> result = listResult.getResultMessages();
            if (!CollectionUtils.isEmpty(result)) {
                backwardMessages.addAll(result);
            }
            return new MessageListResult(listResult.getResultCode(), backwardMessages);
        }

        return null;
    }

    // Returns -1 for a null list or target, or when no seq info is cached, and 1 for an empty
    // list. Otherwise it sorts the caller's list in place by ascending seq and returns 0 when the
    // newest seq is below the cached maximum, 1 when it reaches it; for example newest 95 against
    // a maximum of 100 gives 0.
    private int computeSeqState(List<ChatMessage> messageList, ChatTarget conversation) {
        if ((messageList == null) || (conversation == null)) {
            return -1;
        }

        if (messageList.size() == 0) {
            return 1;
        }

        Collections.sort(messageList, new Comparator<ChatMessage>() {
            @Override
            public int compare(ChatMessage o1, ChatMessage o2) {
                return compareSeq(o1, o2);
            }
        });

        MsgSeqInfo msgSeqInfo = MsgSeqInfoCache.getInstance(mSubBiz).getSeqInfo(conversation.getTarget(), conversation.getTargetType());
        if (msgSeqInfo == null) {
            return -1;
        }

        if (messageList.get(messageList.size() - 1).getSeq() < msgSeqInfo.getMaxSeq()) {
            return 0;
        }

        return 1;
    }

    // Builds a selection string from message types: included types joined by OR, excluded types
    // joined by AND, and the two groups joined by OR. For example included 1 and 2 with excluded 3
    // give "(msgType=1 OR msgType=2) OR (msgType!=3)", in the sets' iteration order. Empty or null
    // sets contribute nothing, so with both empty the store receives an empty selection.
    @WorkerThread
    public List<ChatMessage> queryMessagesByFilter(String targetId, int targetType, Set<Integer> included, Set<Integer> excluded, long startSeq, int queryCount) {
        StringBuilder selectionBuilder = new StringBuilder();
        List<String> args = new ArrayList<>();
        if (!CollectionUtils.isEmpty(included)) {
            selectionBuilder.append("(");
            List<String> includedQuery = Observable.fromIterable(included).map(new Function<Integer, String>() {
                @Override
                public String apply(Integer integer) throws Exception {
                    return "msgType=" + integer;
                }
            }).toList().blockingGet();
            selectionBuilder.append(StringUtils.join(includedQuery, " OR "));
            selectionBuilder.append(")");
        }
        if (!CollectionUtils.isEmpty(excluded)) {
            if (selectionBuilder.length() > 0) {
                selectionBuilder.append(" OR ");
            }
            selectionBuilder.append("(");
            List<String> excludedQuery = Observable.fromIterable(excluded).map(new Function<Integer, String>() {
                @Override
                public String apply(Integer integer) throws Exception {
                    return "msgType!=" + integer;
                }
            }).toList().blockingGet();
            selectionBuilder.append(StringUtils.join(excludedQuery, " AND "));
            selectionBuilder.append(")");
            selectionBuilder.toString().getBytes();
        }

        return MessageBiz.get(mSubBiz).queryWithCondition(targetId, targetType, selectionBuilder.toString(), startSeq, queryCount);
    }

    // Emits the conversations of one category once and completes, running the query on each
    // subscription. A negative categoryId is treated as 0, a null query result is emitted as an
    // empty list, and a thrown error is passed to onError.
    public Observable<List<Conversation>> getConversationList(int categoryId) {
        return Observable.create(new ObservableOnSubscribe<List<Conversation>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Conversation>> emitter) {
                if (!emitter.isDisposed()) {
                    try {
                        final int safeCategory = categoryId < 0 ? 0 : categoryId;
                        List<Conversation> result = ConversationBiz.get(mSubBiz).queryByCategory(safeCategory).list();
                        emitter.onNext(result == null ? Collections.emptyList() : result);
                        emitter.onComplete();
                    } catch (Throwable e) {
                        emitter.onError(e);
                        emitter.onComplete();
                    }
                }
            }
        });

    }
}
