package app.im.dispatch;

import android.content.Context;
import android.util.Pair;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.kwailink.client.KwaiLinkClient;
import com.kwai.chat.sdk.signal.IMClientAppInfo;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.chat.sdk.logreport.config.UploadSpeedLimit;
import app.log.config.LogUploadConfig;
import com.kwai.imsdk.internal.KwaiChatManager;

import app.chat.sync.BatchCallback;
import app.chat.sync.ConnectCallback;
import app.chat.sync.Conversation;
import app.chat.sync.EventAdapter;
import app.chat.sync.FilterBase;
import app.chat.sync.IMConfig;
import app.chat.sync.ListCallback;
import app.chat.sync.MessageListenerAdapter;
import app.chat.sync.ChannelEventListener;
import app.chat.sync.StatusCallback;
import app.chat.sync.SuccessCallback;
import app.im.model.SyncListener;
import app.message.client.ClientSeqTracker;
import app.message.client.ConversationListener;
import app.message.client.MessageClient;
import app.message.dispatch.MessageConverter;
import app.message.keyvalue.ConversationBiz;
import app.message.model.ChatMessage;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The IM SDK's manager behind KwaiIMManager, one per sub-business: connection and login, the
 * conversation list, the open conversation (its KwaiChatManager), sending, history, and the listener
 * lists the dispatch tasks of this package notify. The SDK configuration, the connect callback and
 * the message converter are shared by all sub-businesses.
 */
public class ImManagerInternal {

    private static final String TAG = "ImManagerInternal";
    /** Seq anchor meaning "from the newest message". */
    public static final long SEQ_FROM_END = ChatMessage.INVALID_SEQ;

    private static final Map<String, ImManagerInternal> INSTANCES = new ConcurrentHashMap<>();

    public static volatile IMConfig config;
    public static volatile ConnectCallback connectCallback;
    public static volatile MessageConverter messageConverter = new MessageConverter();
    private static volatile long sTimeOffset = 1000L;

    private final String mSubBiz;
    private final AtomicInteger mRetryCount = new AtomicInteger();
    private final AtomicBoolean mVersionSynced = new AtomicBoolean();
    private final List<ChannelEventListener> mSyncListeners = new CopyOnWriteArrayList<>();
    private final List<StatusCallback> mStatusListeners = new CopyOnWriteArrayList<>();
    private final List<PayloadHandler> mEventListeners = new CopyOnWriteArrayList<>();
    private final List<FilterBase> mMessageFilters = new CopyOnWriteArrayList<>();
    private volatile ConversationListener mImListener;
    private volatile EventAdapter mEventAdapter;
    private volatile KwaiChatManager mChatManager;
    private volatile SyncListener mPushListener;
    private volatile boolean mInitFlag;
    private final MessageSyncListener mMessageSyncListener = new MessageSyncListener(this);
    private final ConversationStateListener mConversationStateListener = new ConversationStateListener(this);
    private final StatusDispatcher mStatusDispatcher = new StatusDispatcher(this);
    private final PayloadDispatcher mPayloadDispatcher = new PayloadDispatcher(this);
    private final SendAvailabilityListener mSendAvailabilityListener = new SendAvailabilityListener(this);
    private final TokenEventListener mTokenEventListener = new TokenEventListener(this);

    private ImManagerInternal(String subBiz) {
        mSubBiz = subBiz;
        mPushListener = new MainThreadDispatcher(this);
    }

    public static ImManagerInternal getInstance() {
        return getInstance(null);
    }

    public static ImManagerInternal getInstance(String subBiz) {
        // null, "" and "0" all name the main business: one manager for it
        String key = com.kwai.chat.sdk.signal.BizDispatcher.getStringOrMain(subBiz);
        ImManagerInternal manager = INSTANCES.get(key);
        if (manager == null) {
            manager = new ImManagerInternal(subBiz);
            ImManagerInternal old = INSTANCES.putIfAbsent(key, manager);
            if (old != null) {
                manager = old;
            }
        }
        return manager;
    }

    // ---- accessors for the dispatch tasks of this package ----

    public static String getSubBiz(ImManagerInternal manager) {
        return manager.mSubBiz;
    }

    static AtomicInteger getRetryCount(ImManagerInternal manager) {
        return manager.mRetryCount;
    }

    static AtomicBoolean getVersionSynced(ImManagerInternal manager) {
        return manager.mVersionSynced;
    }

    static List<ChannelEventListener> getSyncListeners(ImManagerInternal manager) {
        return manager.mSyncListeners;
    }

    static List<StatusCallback> getStatusListeners(ImManagerInternal manager) {
        return manager.mStatusListeners;
    }

    static List<PayloadHandler> getEventListeners(ImManagerInternal manager) {
        return manager.mEventListeners;
    }

    static ConversationListener getImListener(ImManagerInternal manager) {
        return manager.mImListener;
    }

    static SyncListener getPushListener(ImManagerInternal manager) {
        return manager.mPushListener;
    }

    static KwaiChatManager getChatManager(ImManagerInternal manager) {
        return manager.mChatManager;
    }

    /** Makes sure the open conversation's manager is for this target; true when it is. */
    static boolean ensureChatManagerStatic(ImManagerInternal manager, int targetType, String target) {
        KwaiChatManager chatManager = manager.mChatManager;
        if (chatManager == null || chatManager.getTargetType() != targetType
                || !String.valueOf(target).equals(chatManager.getTarget())) {
            manager.mChatManager = new KwaiChatManager(manager.getUid(), manager.mSubBiz, targetType, target);
        }
        return true;
    }

    /** Hands changed messages to the message filters (the open conversation views). */
    static void dispatchMessagesStatic(ImManagerInternal manager, int status, List<ChatMessage> messages) {
        dispatchToListenersStatic(manager, status, messages);
    }

    static void dispatchToListenersStatic(ImManagerInternal manager, int status, List<ChatMessage> messages) {
        for (FilterBase filter : manager.mMessageFilters) {
            filter.update(status, messages);
        }
    }

    /** Drops local messages of channels the server closed. */
    static void cleanChannelMessagesStatic(ImManagerInternal manager, String[] channelIds) {
        if (channelIds == null) {
            return;
        }
        for (String channelId : channelIds) {
            try {
                MessageClient.get(manager.mSubBiz).deleteLocalMessages(channelId, 5, true);
            } catch (Exception e) {
                MyLog.e(TAG, e);
            }
        }
    }

    static void notifyConnectStatus(ImManagerInternal manager, int status) {
        new RetryTask(manager, status).run();
    }

    /** Interval, in ms, at which conversation changes are passed on. */
    public static long getTimeOffset() {
        return sTimeOffset;
    }

    public static void refreshAll() {
        for (ImManagerInternal manager : INSTANCES.values()) {
            manager.fetchVersionAndSync();
        }
    }

    public static void releaseAll() {
        for (ImManagerInternal manager : INSTANCES.values()) {
            manager.clearImListener();
            manager.mSyncListeners.clear();
            manager.mStatusListeners.clear();
            manager.mEventListeners.clear();
            manager.mMessageFilters.clear();
            manager.mChatManager = null;
        }
        INSTANCES.clear();
    }

    public IMConfig requireConfig() {
        IMConfig c = config;
        if (c == null) {
            throw new IllegalStateException("IM SDK is not configured, call connectWithConfig first");
        }
        return c;
    }

    // ---- connection ----

    public void connectWithConfig(Context context, IMConfig imConfig) {
        config = imConfig;
        // The link client is set up from the config. Its servers are IMConfig's link default
        // server info when the app sets one (IMConfig.Builder.setLinkDefaultServerInfo), else
        // KwaiSignalManager's built-in defaults.
        IMClientAppInfo appInfo = new IMClientAppInfo.Builder()
                .setSid(imConfig.sid)
                .setAppName(imConfig.appName)
                .setAppPackageName(context.getPackageName())
                .setAppReleaseChannel(imConfig.appChannel)
                .setAppVersionCode(imConfig.appVersionCode)
                .setAppVersionName(imConfig.appVersionName)
                .setDeviceNameSupplier(imConfig.mDeviceNameSupplier)
                .setEnableCrashTracing(imConfig.mEnableCrashTracing)
                .setEnableLinkLog(imConfig.mEnableLinkLog)
                .setEnablePowerSave(imConfig.mEnablePowerSave)
                .setEnablePreloadResourceClear(imConfig.mEnablePreloadResourceClear)
                .setServerIpLimitCount(imConfig.mServerIpLimitCount)
                .setBindServiceFlag(imConfig.mBindServiceFlag)
                .setLinkLogFileDir(imConfig.logDirPath)
                .setLinkDefaultServerInfo(imConfig.mLinkDefaultServerInfo)
                .build();
        KwaiSignalManager.INSTANCE.init(context, appInfo, false);
        ClientSeqTracker.init(context, appInfo,
                new LogUploadConfig(appInfo.getDeviceId(), UploadSpeedLimit.LIMIT_NORMAL_S));
        registerListeners();
        if (imConfig.subBizs != null) {
            for (String subBiz : imConfig.subBizs) {
                ClientSeqTracker.prepareSubBiz(subBiz);
            }
        }
    }

    /**
     * Hooks this manager to the signal client of its sub-business: stored and changed messages,
     * read receipts and conversation changes, status signals, pass-through payloads, channel
     * events, the send state and link token events.
     */
    private void registerListeners() {
        ClientSeqTracker.setLinkListener(mSubBiz, mMessageSyncListener);
        ClientSeqTracker.setMessageListenerAlt(mSubBiz, mConversationStateListener);
        ClientSeqTracker.setConnectListener(mSubBiz, mStatusDispatcher);
        ClientSeqTracker.setKickListener(mSubBiz, mPayloadDispatcher);
        ClientSeqTracker.setSendStateListener(mSubBiz, mPushListener);
        ClientSeqTracker.setGlobalSendStateListenerAlt(mSendAvailabilityListener);
        KwaiSignalManager.INSTANCE.setKwaiLinkEventListener(mTokenEventListener);
    }

    public void connectWithCallback(ConnectCallback callback) {
        connectCallback = callback;
        mRetryCount.set(0);
        if (callback != null) {
            callback.requestLogin(new SessionCallback(new RetryTask(this, 2)));
        }
    }

    public void connectWithCredentials(String uid, String appToken, String sid, String token, ConnectCallback callback) {
        connectCallback = callback;
        mRetryCount.set(0);
        // A logoff clears the sub-business listeners; they are hooked up again for this login.
        registerListeners();
        try {
            ClientSeqTracker.connect(uid, sid, appToken, token);
        } catch (Exception e) {
            MyLog.e(TAG, e);
            notifyConnectStatus(this, 2);
        }
    }

    public void login() {
        ClientSeqTracker.login(mSubBiz);
    }

    public void handleLogout(SuccessCallback callback) {
        ClientSeqTracker.logoffMainBiz(callback);
    }

    public void logoffSubBiz() {
        ClientSeqTracker.logoff(mSubBiz);
    }

    public void clearImListener() {
        mImListener = null;
        mEventAdapter = null;
    }

    public void setInitFlag(boolean enable) {
        mInitFlag = enable;
    }

    public void updateClientToken(String payload, String token) {
        KwaiSignalManager.INSTANCE.login(getUid(), token, payload, true, null);
    }

    public void fetchVersionAndSync() {
        mVersionSynced.set(false);
        ClientSeqTracker.syncUserGroup(mSubBiz);
        ClientSeqTracker.scheduleSyncSession(mSubBiz, 0);
    }

    public String getUid() {
        return KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId();
    }

    public String getToken() {
        return KwaiSignalManager.INSTANCE.getClientUserInfo().getServiceToken();
    }

    public String getSid() {
        return config != null ? config.sid : "";
    }

    public String getAppId() {
        return String.valueOf(KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId());
    }

    public String getDeviceId() {
        return KwaiSignalManager.INSTANCE.getClientAppInfo().getDeviceId();
    }

    public String getKpn() {
        // "" when the app sets no kpn in the extension info, as the link client reads it
        return java.util.Objects.toString(KwaiSignalManager.INSTANCE.getClientAppInfo().getExtensionInfoMap().get("kpn"), "");
    }

    public boolean isWhitelisted(String target) {
        IMConfig c = config;
        return c != null && c.subBizs != null && c.subBizs.contains(target);
    }

    /** Whether messages of this type are shown as they are (otherwise as unknown). */
    public boolean isFeatureEnabled(int msgType) {
        IMConfig c = config;
        return c == null || c.supportedTypes == null || c.supportedTypes.isEmpty() || c.supportedTypes.contains(msgType);
    }

    // ---- listeners ----

    public void addSyncListener(ListCallback callback) {
        ConversationManager.getInstance(mSubBiz).addListCallback(callback);
    }

    public void removeSyncListener(ListCallback callback) {
        ConversationManager.getInstance(mSubBiz).removeListCallback(callback);
    }

    public void addStatusListener(BatchCallback callback) {
        ConversationManager.getInstance(mSubBiz).addBatchCallback(callback);
    }

    public void removeStatusListener(BatchCallback callback) {
        ConversationManager.getInstance(mSubBiz).removeBatchCallback(callback);
    }

    public void addSyncListenerItem(ChannelEventListener callback) {
        if (callback != null && !mSyncListeners.contains(callback)) {
            mSyncListeners.add(callback);
        }
    }

    public void removeSyncListenerItem(ChannelEventListener callback) {
        mSyncListeners.remove(callback);
    }

    public void addStatusListenerItem(StatusCallback callback) {
        if (callback != null && !mStatusListeners.contains(callback)) {
            mStatusListeners.add(callback);
        }
    }

    public void removeStatusListenerItem(StatusCallback callback) {
        mStatusListeners.remove(callback);
    }

    public void addEventListener(PayloadHandler handler) {
        if (handler != null && !mEventListeners.contains(handler)) {
            mEventListeners.add(handler);
        }
    }

    public void removeEventListener(PayloadHandler handler) {
        mEventListeners.remove(handler);
    }

    public void addMessageListener(FilterBase filter) {
        if (filter != null && !mMessageFilters.contains(filter)) {
            mMessageFilters.add(filter);
        }
    }

    public void removeMessageListener(FilterBase filter) {
        mMessageFilters.remove(filter);
    }

    public void setMessageListener(EventAdapter adapter) {
        mEventAdapter = adapter;
    }

    // ---- conversations ----

    public List<Conversation> queryConversations(int categoryId) throws Exception {
        return ConversationManager.getInstance(mSubBiz).getConversationList(categoryId, 0);
    }

    public List<Conversation> getCachedConversations(int categoryId) {
        return ConversationManager.getInstance(mSubBiz).getConversationCopy(categoryId);
    }

    public boolean hasCacheConversations(int categoryId) {
        return ConversationManager.getInstance(mSubBiz).hasLoaded(categoryId);
    }

    public void clearCacheByType(int categoryId) {
        ConversationManager.getInstance(mSubBiz).clearCache(categoryId);
    }

    public boolean hasConversation(Conversation conversation) {
        return conversation != null
                && ConversationBiz.get(mSubBiz).findByTarget(conversation.getTarget(), conversation.getTargetType()) != null;
    }

    public void clearUnread(Conversation conversation) {
        if (conversation != null) {
            MessageClient.get(mSubBiz).syncUnreadMessages(conversation.getTarget(), conversation.getTargetType(), 0);
        }
    }

    /**
     * The user leaves the conversation (the chat screen pauses): its messages count as read, and
     * the read ack goes to the server ({@code enable} sends it even when nothing is unread).
     */
    public boolean updateSessionState(Conversation conversation, boolean enable) {
        MessageClient.get(mSubBiz).setConversationState(conversation.getTarget(), conversation.getTargetType(), enable);
        return true;
    }

    public List<Conversation> loadConversationsByTypes(int categoryId, Set<String> targetTypes, int limit) {
        List<Conversation> result = new ArrayList<>();
        for (Conversation conversation : ConversationBiz.get(mSubBiz).queryByCategory(categoryId).list()) {
            if (targetTypes == null || targetTypes.contains(String.valueOf(conversation.getTargetType()))) {
                result.add(conversation);
                if (limit > 0 && result.size() >= limit) {
                    break;
                }
            }
        }
        return result;
    }

    public List<ChatMessage> getConversationMessages(int categoryId, Conversation conversation, int count) {
        return MessageClient.get(mSubBiz).getMessagesBefore(conversation.getTarget(), conversation.getTargetType(),
                SEQ_FROM_END, count);
    }

    public List<ChatMessage> getLatestMessages(Conversation conversation) {
        KwaiChatManager chatManager = mChatManager;
        if (chatManager != null && conversation.getTargetType() == chatManager.getTargetType()
                && String.valueOf(conversation.getTarget()).equals(chatManager.getTarget())) {
            return chatManager.getMessages();
        }
        return Collections.emptyList();
    }

    // ---- messages ----

    /**
     * Loads a page of the conversation's history next to {@code seq} (newer ones when {@code under}),
     * of one message type ({@code -1} for all); the first value says whether there may be more.
     */
    public Pair<Boolean, List<ChatMessage>> loadHistory(app.chat.sync.ChatTarget conversation, long seq, int count, boolean under,
                                                        int type) {
        return loadHistory(conversation, seq, count, under,
                type < 0 ? null : Collections.singletonList(type));
    }

    public Pair<Boolean, List<ChatMessage>> loadHistory(app.chat.sync.ChatTarget conversation, long seq, int count, boolean under,
                                                        List<Integer> types) {
        MessageClient client = MessageClient.get(mSubBiz);
        String target = conversation.getTarget();
        int targetType = conversation.getTargetType();
        List<ChatMessage> messages;
        if (types == null || types.isEmpty()) {
            messages = under ? client.getMessagesAfter(target, targetType, seq, count)
                    : client.getMessagesBefore(target, targetType, seq, count);
            // as typed messages (text, image...), and the open conversation's manager keeps what its screen loaded
            messages = app.chat.session.util.MessageUtils.copyMessages(mSubBiz, messages);
            ensureChatManagerStatic(this, targetType, target);
            mChatManager.update(1, messages);
        } else {
            messages = under ? client.getMessagesByTypesAfter(target, targetType, types, seq, count)
                    : client.getMessagesByTypesBefore(target, targetType, types, seq, count);
        }
        if (messages == null) {
            messages = new ArrayList<>();
        }
        return new Pair<>(messages.size() >= count, messages);
    }

    /** Sends a message in the background; the result reaches the conversation listeners. */
    public void sendMessage(ChatMessage message) {
        sendMessageObservable(message).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(progress -> { }, error -> MyLog.e(TAG, error));
    }

    /** Sends a message and waits; returns the error code (0 when sent). */
    public int sendMessageResult(ChatMessage message) {
        return MessageClient.get(message.getSubBiz() != null ? message.getSubBiz() : mSubBiz)
                .sendMessage(message, null).getResultCode();
    }

    public Observable<SendProgress> sendMessageObservable(ChatMessage message) {
        final String subBiz = message.getSubBiz() != null ? message.getSubBiz() : mSubBiz;
        return Observable.create(emitter -> {
            im.conversation.result.ErrorResult result = MessageClient.get(subBiz).sendMessage(message, emitter);
            if (result == null || result.getResultCode() != 0) {
                emitter.onError(new com.kwai.chat.sdk.client.MessageSDKException(
                        result == null ? -1 : result.getResultCode(), result == null ? "" : result.getErrorMsg()));
            } else {
                emitter.onComplete();
            }
        });
    }

    /** Uploads and sends a file message; true when it was sent. */
    public boolean sendPacket(BaseMessage message) {
        return sendMessageResult(message) == 0;
    }

    public void sendMessageWithCallback(ChatMessage message, MessageListenerAdapter listener) {
        // the open conversation's manager, so the message joins the list its screen shows
        ensureChatManagerStatic(this, message.getTargetType(), message.getTarget());
        KwaiChatManager chatManager = mChatManager;
        chatManager.sendMessages(Collections.singletonList(message), true, listener);
    }

    public void deleteMessage(ChatMessage message, SuccessCallback callback) {
        try {
            boolean deleted = MessageClient.get(mSubBiz).deleteMessage(message.getTarget(), message.getTargetType(),
                    message.getClientSeq());
            if (callback != null) {
                if (deleted) {
                    callback.onSuccess();
                } else {
                    callback.onError(-1, "message not deleted");
                }
            }
        } catch (com.kwai.chat.sdk.client.MessageSDKException e) {
            if (callback != null) {
                callback.onError(e.getErrCode(), e.getErrMsg());
            }
        }
    }

    public void sendTypingState(String target, int targetType, int typingState, long length, SuccessCallback callback) {
        Observable.fromCallable(() -> MessageClient.get(mSubBiz).sendTypingState(target, targetType, typingState, length))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(result -> {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }, new MessageErrorHandler(callback));
    }

    /** Path of the resource download service ({host}/rest/v2/app/download?resourceId=...). */
    public static final String DOWNLOAD_PATH = "rest/v2/app/download";
    public static final String RESOURCE_SCHEME = "ks://";

    /**
     * The URLs a chat resource is fetched from: a "ks://" resource id maps to the download service
     * of the resource host, an http(s) URL is used as it is; anything else (a local file) has
     * none.
     */
    public List<String> getOriginUrls(app.sdk.im.dispatch.cache.FileCacheUtils resource) {
        String uri = resource == null ? null : resource.getUrl();
        if (uri == null || uri.isEmpty()) {
            return Collections.emptyList();
        }
        if (uri.startsWith(RESOURCE_SCHEME)) {
            String id = uri.substring(RESOURCE_SCHEME.length());
            return Collections.singletonList(app.chat.session.util.UrlHelper.newUrlBuilder(mSubBiz, DOWNLOAD_PATH)
                    .addQueryParameter("resourceId", id).build().toString());
        }
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            return Collections.singletonList(uri);
        }
        return Collections.emptyList();
    }

    /**
     * The URL to download the resource from. The service serves one size, so the high-resolution
     * flag and the size hint pick the same URL; null when the resource has no remote URL.
     */
    public String getDownloadUrl(app.sdk.im.dispatch.cache.FileCacheUtils resource, String sizeHint, boolean highResolution) {
        List<String> urls = getOriginUrls(resource);
        return urls.isEmpty() ? null : urls.get(0);
    }

    public List<String> getThumbnailUrls(app.sdk.im.dispatch.cache.FileCacheUtils resource) {
        return getOriginUrls(resource);
    }

    public List<String> getUrlsForDisplay(app.sdk.im.dispatch.cache.FileCacheUtils resource) {
        return getOriginUrls(resource);
    }

    /** Where a video or file resource is played or read from. */
    public List<String> getFilePaths(app.sdk.im.dispatch.cache.FileCacheUtils resource) {
        return getOriginUrls(resource);
    }

    /**
     * The list summary of a message kind that has no text of its own: the text the message
     * carries (the server sends one for such kinds), "" when it has none.
     */
    public String getMessageKey(ChatMessage message) {
        return message == null || message.getText() == null ? "" : message.getText();
    }

    /** The messages of the target that the open conversation holds in memory (none when another is open). */
    public List<ChatMessage> getMessagesLocal(app.chat.sync.ChatTarget target) {
        KwaiChatManager chatManager = mChatManager;
        if (chatManager == null || target == null || chatManager.getTargetType() != target.getTargetType()
                || !android.text.TextUtils.equals(chatManager.getTarget(), target.getTarget())) {
            return Collections.emptyList();
        }
        return new ArrayList<>(chatManager.getMessages());
    }

    /** The target's messages with the given client seqs, read from the message store. */
    public Observable<List<ChatMessage>> fetchMissingMessages(app.chat.sync.ChatTarget target, List<Long> clientSeqs) {
        return Observable.fromCallable(() -> MessageClient.get(mSubBiz)
                .getMessagesByClientSeqs(target.getTarget(), target.getTargetType(), clientSeqs));
    }

    /**
     * A search answer: the users it found (refs) and the groups with the member that matched
     * (keys); each group's info is the one stored locally (null when not stored).
     */
    static app.chat.sync.MemberList parseMemberList(ImManagerInternal manager,
            im.conversation.result.Result<app.group.proto.SearchProto.Batch> result) {
        app.chat.sync.MemberList list = new app.chat.sync.MemberList();
        List<String> names = new ArrayList<>();
        List<app.chat.sync.MemberList.MemberInfo> members = new ArrayList<>();
        app.group.proto.SearchProto.Batch batch = result.getResponse();
        if (batch.refs != null) {
            for (app.group.proto.SearchProto.Wrapper ref : batch.refs) {
                if (ref != null && ref.target != null) {
                    names.add(String.valueOf(ref.target.uid));
                }
            }
        }
        if (batch.keys != null) {
            for (app.group.proto.SearchProto.GroupItem key : batch.keys) {
                if (key == null) {
                    continue;
                }
                app.chat.sync.MemberList.MemberInfo info = new app.chat.sync.MemberList.MemberInfo();
                List<com.kwai.imsdk.internal.entity.KwaiGroupInfo> groups = app.message.keyvalue.GroupBiz
                        .get(manager.mSubBiz).getGroupListByIds(Collections.singletonList(key.groupId));
                info.setGroupInfo(groups == null || groups.isEmpty() ? null : groups.get(0));
                info.setUserId(key.target == null ? null : String.valueOf(key.target.uid));
                members.add(info);
            }
        }
        list.setNames(names);
        list.setMembers(members);
        return list;
    }

    /** Sends the messages of one conversation in order (stored first when insertFirst). */
    public void sendMessagesInternal(List<ChatMessage> messages, boolean insertFirst, MessageListenerAdapter listener) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        ChatMessage first = messages.get(0);
        ensureChatManagerStatic(this, first.getTargetType(), first.getTarget());
        KwaiChatManager chatManager = mChatManager;
        chatManager.sendMessages(messages, insertFirst, listener);
    }

    /**
     * A page of the conversation's messages next to the given message (the latest page when it is
     * null); the first value says whether there may be more.
     */
    public Pair<Boolean, List<ChatMessage>> loadMessages(app.chat.sync.ChatTarget scope, ChatMessage from, int count,
                                                         boolean under, int type) {
        if (from == null) {
            return loadHistory(scope, SEQ_FROM_END, count, false, type);
        }
        return loadHistory(scope, from.getSeq(), count, under, type);
    }

    /** The stored versions of the given messages, found by their seqs. */
    public void getMessagesBySeq(app.chat.sync.ChatTarget scope, List<ChatMessage> messages,
                                 app.chat.sync.ResultCallback<List<ChatMessage>> callback) {
        List<Long> seqs = new ArrayList<>();
        if (messages != null) {
            for (ChatMessage message : messages) {
                seqs.add(message.getSeq());
            }
        }
        deliver(Observable.fromCallable(() -> MessageClient.get(mSubBiz)
                .getMessagesBySeqs(scope.getTarget(), scope.getTargetType(), seqs)), callback);
    }

    public void getMessagesBySeqs(app.chat.sync.ChatTarget scope, long[] seqs,
                                  app.chat.sync.ResultCallback<List<ChatMessage>> callback) {
        List<Long> list = new ArrayList<>();
        if (seqs != null) {
            for (long seq : seqs) {
                list.add(seq);
            }
        }
        deliver(Observable.fromCallable(() -> MessageClient.get(mSubBiz)
                .getMessagesBySeqs(scope.getTarget(), scope.getTargetType(), list)), callback);
    }

    /** The stored conversation with the target; an error when there is none. */
    public void findConversation(String target, int targetType, app.chat.sync.ResultCallback<Conversation> callback) {
        deliver(Observable.fromCallable(() -> MessageClient.get(mSubBiz).getConversation(target, targetType)), callback);
    }

    /** Stores a message of the conversation without sending it; true when stored. */
    public boolean insertMessage(String target, int targetType, ChatMessage message) {
        List<ChatMessage> stored = MessageClient.get(mSubBiz)
                .insertLocalMessages(target, targetType, Collections.singletonList(message), true);
        return stored != null && !stored.isEmpty();
    }

    /** Deletes the messages from the conversation (on the server too when they were sent). */
    public boolean deleteMessages(Conversation conversation, List<ChatMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return true;
        }
        List<Long> clientSeqs = new ArrayList<>();
        for (ChatMessage message : messages) {
            clientSeqs.add(message.getClientSeq());
        }
        List<ChatMessage> deleted = MessageClient.get(mSubBiz)
                .deleteMessages(conversation.getTarget(), conversation.getTargetType(), clientSeqs, true);
        return deleted != null && deleted.size() == messages.size();
    }

    public boolean recallMessage(Conversation conversation, ChatMessage message) throws Exception {
        return MessageClient.get(mSubBiz).recallMessage(conversation.getTarget(), conversation.getTargetType(), message.getSeq());
    }

    /** Stores the conversation's draft; true when stored. */
    public boolean updateConversationDraft(Conversation conversation, String draft) {
        Conversation stored = ConversationBiz.get(mSubBiz).findByTarget(conversation.getTarget(), conversation.getTargetType());
        Conversation target = stored != null ? stored : conversation;
        target.setDraft(draft);
        return ConversationBiz.get(mSubBiz).bulkInsert(Collections.singletonList(target), true);
    }

    private <T> void deliver(Observable<T> source, app.chat.sync.ResultCallback<T> callback) {
        source.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }, error -> {
                    if (callback != null) {
                        if (error instanceof com.kwai.chat.sdk.client.MessageSDKException) {
                            com.kwai.chat.sdk.client.MessageSDKException e = (com.kwai.chat.sdk.client.MessageSDKException) error;
                            callback.onError(e.getErrCode(), e.getErrMsg());
                        } else if (error instanceof com.kwai.imsdk.internal.data.FailureException) {
                            com.kwai.imsdk.internal.data.FailureException e = (com.kwai.imsdk.internal.data.FailureException) error;
                            callback.onError(e.getResultCode(), e.getErrorMsg());
                        } else {
                            callback.onError(-1, String.valueOf(error.getMessage()));
                        }
                    }
                });
    }

    public void deleteMessageById(app.chat.sync.ChatTarget scope, long seq, SuccessCallback callback) {
        deliverSuccess(Observable.fromCallable(() -> MessageClient.get(mSubBiz)
                .deleteMessageBySeq(scope.getTarget(), scope.getTargetType(), seq, false)), callback);
    }

    public void getMessageCountInRange(app.chat.sync.ChatTarget scope, long fromSeq, long toSeq,
                                       app.chat.sync.ResultCallback<Long> callback) {
        MessageClient.get(mSubBiz).countMessagesInRange(scope, fromSeq, toSeq, callback);
    }

    /** Sets the conversation's mute flag on the server and in the store; true when both did. */
    public boolean markConversationFlag(Conversation conversation, boolean flag) {
        return MessageClient.get(mSubBiz).updateConversationFlag(conversation, flag);
    }

    public void setConversationFlag(Conversation conversation, boolean flag, SuccessCallback callback) {
        deliverSuccess(Observable.fromCallable(() -> markConversationFlag(conversation, flag)), callback);
    }

    private void deliverSuccess(Observable<Boolean> source, SuccessCallback callback) {
        source.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    if (callback != null) {
                        if (ok) {
                            callback.onSuccess();
                        } else {
                            callback.onError(-1, "");
                        }
                    }
                }, error -> {
                    if (callback != null) {
                        if (error instanceof com.kwai.chat.sdk.client.MessageSDKException) {
                            com.kwai.chat.sdk.client.MessageSDKException e = (com.kwai.chat.sdk.client.MessageSDKException) error;
                            callback.onError(e.getErrCode(), e.getErrMsg());
                        } else if (error instanceof com.kwai.imsdk.internal.data.FailureException) {
                            com.kwai.imsdk.internal.data.FailureException e = (com.kwai.imsdk.internal.data.FailureException) error;
                            callback.onError(e.getResultCode(), e.getErrorMsg());
                        } else {
                            callback.onError(-1, String.valueOf(error.getMessage()));
                        }
                    }
                });
    }

    // ---- members of the KwaiIMManager facade ----

    private static final com.kwai.chat.sdk.signal.BizDispatcher<MediaUtils> sMediaDispatcher = new ConversationDispatcher();

    /** The IM state kept for this sub-business. */
    public MediaUtils getDataManagerLocked() {
        return sMediaDispatcher.get(mSubBiz);
    }

    /** Searches users and groups by a keyword on the server (Search.Basic). */
    public void fetchConversationList(String keyword, app.chat.sync.ResultCallback<app.chat.sync.MemberList> callback) {
        deliver(Observable.fromCallable(new ConversationFetchTask(this, keyword)).flatMap(new ResponseMapper(this)), callback);
    }

    /** The stored conversations of a category. */
    public void fetchConversations(int categoryId, app.chat.sync.ResultCallback<List<Conversation>> callback) {
        deliver(MessageClient.get(mSubBiz).getConversationList(categoryId), callback);
    }

    /** Up to count stored conversations updated before the given time, newest first. */
    public void getConversationsByTime(long timestamp, int count, app.chat.sync.ResultCallback<List<Conversation>> callback) {
        deliver(Observable.fromCallable(() -> {
            List<Conversation> list = new java.util.ArrayList<>();
            for (Conversation conversation : MessageClient.get(mSubBiz).getAllConversations()) {
                if (conversation.getUpdatedTime() < timestamp) {
                    list.add(conversation);
                }
            }
            java.util.Collections.sort(list, (a, b) -> Long.compare(b.getUpdatedTime(), a.getUpdatedTime()));
            return list.size() > count ? new java.util.ArrayList<>(list.subList(0, count)) : list;
        }), callback);
    }

    /** Subscribes to a channel on the server and keeps its id (Channel.Subscribe). */
    public void subscribeChannel(String channelId, boolean userExtension, SuccessCallback callback) {
        deliverSuccess(Observable.fromCallable(new DeleteMessageTask(this, channelId, userExtension))
                .map(app.chat.session.util.ResultUtils::isSuccess), callback);
    }

    /** Unsubscribes from a channel on the server and drops its id (Channel.Unsubscribe). */
    public void unsubscribeChannel(String channelId, SuccessCallback callback) {
        deliverSuccess(Observable.fromCallable(new ClearMessageTask(this, channelId))
                .map(app.chat.session.util.ResultUtils::isSuccess), callback);
    }

    /** The channels' infos from the server. */
    public void getChannelInfos(String[] channelIds,
                                app.chat.sync.ResultCallback<List<app.proto.stream.StreamMessages.Channel2>> callback) {
        deliverResponse(Observable.fromCallable(new QueryByIdsTask(this, channelIds)), callback);
    }

    /** The subscribers of a channel, from the server. */
    public void fetchMemberList(String channelId, app.chat.sync.ResultCallback<List<app.card.proto.MessageTypes.UserId>> callback) {
        deliverResponse(Observable.fromCallable(new QueryConversationTask(this, channelId)), callback);
    }

    /** The groups of the given users (Search.Group), as (group id, user id) pairs. */
    public void queryUserInfos(List<String> userIds, String keyword, app.chat.sync.ResultCallback<app.chat.sync.GroupMemberList> callback) {
        deliver(Observable.fromCallable(() -> app.message.client.GroupClient.get(mSubBiz).searchGroup(userIds, keyword))
                .flatMap(result -> {
                    if (!app.chat.session.util.ResultUtils.isSuccess(result) || result.getResponse() == null) {
                        return Observable.error(new com.kwai.imsdk.internal.data.FailureException(result.getResultCode(), result.getErrorMsg()));
                    }
                    List<app.chat.sync.GroupMemberList.GroupUser> users = new ArrayList<>();
                    if (result.getResponse().keys != null) {
                        for (app.group.proto.SearchProto.GroupItem item : result.getResponse().keys) {
                            if (item == null) {
                                continue;
                            }
                            app.chat.sync.GroupMemberList.GroupUser user = new app.chat.sync.GroupMemberList.GroupUser();
                            user.setGroupId(item.groupId);
                            user.setUid(item.target == null ? null : String.valueOf(item.target.uid));
                            users.add(user);
                        }
                    }
                    return Observable.just(new app.chat.sync.GroupMemberList(users));
                }), callback);
    }

    /** Forwards the messages of the source conversation (targetType, target) to the conversation. */
    public void forwardMessages(List<ChatMessage> messages, Conversation conversation, int sourceTargetType, String sourceTarget,
                                app.chat.sync.ListListener listener) {
        app.message.forward.MessageForwarder.getInstance(mSubBiz).forward(
                new KwaiChatManager(getUid(), mSubBiz, sourceTargetType, sourceTarget), conversation, messages, listener);
    }

    /** Searches messages by keyword on the server (Search.BasicWithMsg). */
    public void searchMessagesWithKeyword(String keyword, int count,
                                          app.chat.sync.ResultCallback<app.group.proto.SearchProto.BatchResult> callback) {
        deliverResponse(Observable.fromCallable(() -> MessageClient.get(mSubBiz).searchMessagesInTarget(keyword, count)), callback);
    }

    /** Searches one conversation's messages on the server (Search.Message), a page at a time. */
    public void searchConversationMessages(Conversation conversation, String userId, List<Integer> messageTypes, String query,
                                           int count, long beginTime, long endTime, String offset,
                                           app.chat.sync.ResultCallback<im.sdk.redpacket.PageResult> callback) {
        deliver(Observable.fromCallable(new SendMessageTask(this, conversation, userId, messageTypes, query, count, beginTime,
                endTime, offset)).flatMap(new HistoryResponseMapper(this, conversation)), callback);
    }

    /** Reports a conversation event (cmd, content) to the server (Session.Event.Report). */
    public void updateConversationExt(Conversation conversation, String cmd, String content, SuccessCallback callback) {
        deliverSuccess(Observable.fromCallable(() -> app.chat.session.util.ResultUtils.isSuccess(
                app.message.dispatch.ConversationSession.getInstance(mSubBiz).reportSessionEvent(conversation.getTarget(),
                        conversation.getTargetType(), cmd, content))), callback);
    }

    /** Reports a conversation event with a draft (Session.Event.Report). */
    public void updateConversationInfo(Conversation conversation, String draft, String cmd, String content, SuccessCallback callback) {
        deliverSuccess(Observable.fromCallable(() -> app.chat.session.util.ResultUtils.isSuccess(
                app.message.dispatch.ConversationSession.getInstance(mSubBiz).reportSessionEventWithDraft(conversation.getTarget(),
                        conversation.getTargetType(), draft, cmd, content))), callback);
    }

    /** Sends data through to the target without storing a message (Message.PassThrough). */
    public void sendCustomData(String target, int targetType, int contentType, byte[] data, SuccessCallback callback) {
        deliverSuccess(Observable.fromCallable(() -> {
            com.kwai.chat.kwailink.data.PacketData packet = MessageClient.get(mSubBiz).sendPassThrough(target, targetType, data, contentType);
            return packet != null && packet.getErrorCode() == 0;
        }), callback);
    }

    /** The latest message seq of the conversation in the store. */
    public Long fetchConversationSeq(Conversation conversation) {
        return app.im.util.MaxSeqFinder.getLatestSeq(mSubBiz, conversation.getTarget(), conversation.getTargetType());
    }

    /** The users' online states (cached ones when fresh, else from the server). */
    public Map<String, com.kwai.imsdk.UserStatus> queryUserStatus(List<String> userIds) {
        return im.user.presence.PresenceManager.getInstance(mSubBiz).queryStatuses(userIds);
    }

    /**
     * Searches messages of all conversations on the server (Search.FlatMessage): a page of the
     * messages found, each in its own conversation.
     */
    public void searchMessages(List<String> queries, List<String> groupIds, List<String> userIds, List<Integer> messageTypes,
                               Long beginTime, Long endTime, String offset, int count,
                               app.chat.sync.ResultCallback<app.chat.sync.PagedResult> callback) {
        deliver(Observable.fromCallable(() -> MessageClient.get(mSubBiz).searchFlatMessages(queries, groupIds, userIds, messageTypes,
                beginTime, endTime, offset, count)).flatMap(result -> {
            if (!app.chat.session.util.ResultUtils.isSuccess(result) || result.getResponse() == null) {
                return Observable.error(new com.kwai.imsdk.internal.data.FailureException(result.getResultCode(), result.getErrorMsg()));
            }
            List<ChatMessage> messages = new ArrayList<>();
            if (result.getResponse().items != null) {
                for (app.group.proto.SearchProto.Envelope item : result.getResponse().items) {
                    if (item == null || item.head == null || item.msg == null) {
                        continue;
                    }
                    messages.add(messageConverter.convert(app.message.receipt.MessagePullUtils.convertMessage(mSubBiz, item.msg,
                            item.head.targetId, item.head.targetType)));
                }
            }
            app.chat.sync.PagedResult page = new app.chat.sync.PagedResult(messages);
            page.setHasMore(result.getResponse().hasMore);
            page.setOffset(result.getResponse().offset);
            return Observable.just(page);
        }), callback);
    }

    /** Stores a message of its conversation locally (seq and client seq assigned); the stored message. */
    public void insertLocalMessage(ChatMessage message, boolean notify, app.chat.sync.ResultCallback<ChatMessage> callback) {
        deliver(Observable.fromCallable(() -> {
            ChatMessage stored = MessageClient.get(mSubBiz).insertMessage(message, notify);
            if (stored == null) {
                throw new com.kwai.imsdk.internal.data.FailureException(-1, "message not stored");
            }
            return stored;
        }), callback);
    }

    /** Hands a result's response to the callback (an error when the result failed). */
    private <T> void deliverResponse(Observable<im.conversation.result.Result<T>> source, app.chat.sync.ResultCallback<T> callback) {
        source.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseResultAdapter(this, callback), new ErrorCallbackConsumer(this, callback));
    }
}
