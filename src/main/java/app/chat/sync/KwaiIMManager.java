/*
 * Per-sub-business entry point of an IM SDK: each instance is keyed by a sub-business id through
 * the static mDispatcher, and almost every method forwards to a per-sub-business singleton
 * (ImManagerInternal, MessageClient, ConversationSession, MessageSeqFetcher and others) looked up
 * with mSubBiz. Asynchronous calls share one shape: blocking work is wrapped in
 * Observable.fromCallable, run on IoScheduler.IO, observed on IoScheduler.MAIN, and its value or
 * error is handed to a callback adapter such as ResultConsumer or MessageErrorHandler. Static
 * state (mUid, sContext, the dispatcher) is shared by all instances. init must run before
 * connecting; connectWithCredentials or connectWithCallback marks the main instance LOGIN, and
 * logout clears mUid and disconnects it.
 */
package app.chat.sync;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.Pair;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.KwaiClientConfig;
import com.kwai.imsdk.UserStatus;

import app.card.proto.MessageTypes;
import app.metrics.proto.MetricsProto;
import app.online.proto.OnlineProto;
import app.group.proto.SearchProto;
import im.sdk.redpacket.PageResult;
import app.im.dispatch.BooleanResultCallback;
import app.proto.stream.StreamMessages;
import app.log.util.PrefsUtil;
import app.im.dispatch.ImManagerInternal;
import app.im.dispatch.PingService;
import app.im.dispatch.MessageCache;
import app.im.dispatch.ImConfigManager;
import app.im.dispatch.MessageErrorHandler;
import app.im.dispatch.ErrorLogHandler;
import app.im.dispatch.BaseMessage;
import app.im.dispatch.MsgFactory;
import app.im.dispatch.PayloadHandler;
import app.im.dispatch.MediaUtils;
import app.im.dispatch.ResultConsumer;
import app.im.dispatch.CallbackSuccessConsumer;
import imsdk.db.DbManager;
import im.conversation.result.MessageListResult;
import app.message.client.MessageClient;
import app.message.client.ClientSeqTracker;
import app.message.receipt.ReceiptManager;
import app.signal.client.SignalClient;
import app.chat.session.util.IoScheduler;
import app.chat.session.util.MessageUtils;
import app.chat.session.util.Optional2;
import app.chat.session.util.Preconditions2;
import app.chat.session.util.ResultUtils;
import app.chat.session.util.CacheScope;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.ErrorLogConsumer;
import app.im.dispatch.EmptyMessageCallback;
import app.message.model.CardMessage;
import app.message.model.ChatMessage;
import app.message.model.CustomMessage;
import app.message.listener.MessageListenerBase;
import app.message.dispatch.ConversationSession;
import app.message.dispatch.MessageCallback;
import app.message.dispatch.MessageSeqFetcher;
import im.evaluate.EvaluationManager;
import im.evaluate.EvaluateOption;
import app.helper.StringUtils2;
import app.log.util.ProcessUtil;
import app.AppContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

/**
 * One instance per sub-business id. getInstance asks mDispatcher for the instance, so calls with
 * the same id reach the same object and share its mConnectStatus and mPendingLimit.
 */
public class KwaiIMManager {
    /**
     * Values stored in mConnectStatus: connect writes LOGIN and disconnect writes LOGOUT.
     * getConnectedSubBizs keeps only the instances holding LOGIN.
     */
    public static final int LOGIN = 1;
    public static final int LOGOUT = 0;
    public static final String TAG = "KwaiIMManager";
    /**
     * Shared by every sub-business instance. setUserId and connectWithCallback write it, logout
     * sets it to null, and connectWithCredentials passes it to the internal connect, so it stays
     * null unless one of those writers ran first.
     */
    public static String mUid;
    /**
     * Set by init to the Application it receives. Because the field is static, the last init on
     * any instance overwrites the value for all of them.
     */
    public static Context sContext;
    /**
     * A null key selects the main instance (getInstance() passes null). all() is iterated by
     * getAllSubBizs and getConnectedSubBizs, and both skip null entries.
     */
    public static final BizDispatcher<KwaiIMManager> mDispatcher = new ManagerFactory();
    /**
     * Collects the whole upstream into a list sorted by LOCAL_SORT_COMPARATOR, re-emits it in that
     * order, then drops every item whose senderKey equals one already seen, so for duplicates the
     * earliest item in sorted order survives. toSortedList waits for completion, so the upstream
     * must be finite.
     */
    public static final ObservableTransformer<ChatMessage, ChatMessage> SORTED_DISTINCT = upstream -> upstream.toSortedList(MessageCache.LOCAL_SORT_COMPARATOR).flatMapObservable(Observable::fromIterable).distinct(MessageCache::senderKey);
    /**
     * Only stored by setPendingLimit and returned by getPendingLimit; nothing else in this class
     * reads it.
     */
    public int mPendingLimit = 0;
    /**
     * volatile so a status written by connect or disconnect on one thread is seen by
     * getConnectState and getConnectedSubBizs on another. It records only the calls made through
     * this class and starts as LOGOUT.
     */
    public volatile int mConnectStatus = LOGOUT;
    /**
     * Key for every per-sub-business lookup in this class; null stands for the main sub-business.
     */
    public final String mSubBiz;

    /**
     * sdk 构造函数
     */
    public KwaiIMManager(@Nullable String subBiz) {
        // The constructor only stores the key. Connection work happens later in init and connect.
        mSubBiz = subBiz;
    }

    /**
     * Clears the shared user id, disconnects only the main instance (other sub-business instances
     * keep their mConnectStatus), then lets ImManagerInternal finish the logout and report to the
     * callback. resetSdk calls this with a null callback.
     */
    @androidx.annotation.WorkerThread
    @CacheScope
    public static void logout(SuccessCallback callback) {
        mUid = null;

        // 断开信令链接
        getInstance().disconnect();

        // The callback is passed through unchanged and may be null, as it is when resetSdk calls
        // this method.
        ImManagerInternal.getInstance().handleLogout(callback);
    }

    /**
     * 获取主业务域的消息管理类
     */
    public static KwaiIMManager getInstance() {
        // Passing null selects the main sub-business instance.
        return getInstance(null);
    }

    /**
     * 是不是 messagesdk 进程
     */
    public static boolean isMessageSdkProcess(@NonNull Context context, String processName) {
        // Matches only the exact name "<package>:messagesdk". For package "a.b", the name
        // "a.b:messagesdk" matches and "a.b:push" does not. A null context returns false despite
        // the @NonNull annotation.
        return context != null && StringUtils2.equals(processName, context.getPackageName() + ":messagesdk");
    }

    /**
     * 获取所有已经初始化的业务域
     */
    public static List<String> getAllSubBizs() {
        // Lists every instance the dispatcher holds, connected or not. The main instance
        // contributes its mSubBiz, which is null.
        List<String> result = new ArrayList<>();

        for (KwaiIMManager mgr : mDispatcher.all()) {
            if (mgr != null) {
                result.add(mgr.mSubBiz);
            }
        }

        return result;
    }

    /**
     * 是不是主进程
     */
    public static boolean isMainProcess(Context context, String processName) {
        // Requires exact equality with the package name, so any ":suffix" process returns false,
        // as do a null context and an empty name.
        return context != null && !StringUtils2.isEmpty(processName) && processName.equals(context.getPackageName());
    }

    /**
     * 获取配置中的所有业务域
     */
    public static List<String> getCachedIdList() {
        // The config list is copied, so callers can change the result without touching the config.
        // The empty fallback from Collections.emptyList() is immutable.
        if (ImManagerInternal.getInstance().requireConfig().subBizs != null) {
            return new ArrayList<>(ImManagerInternal.getInstance().requireConfig().subBizs);
        }
        return Collections.emptyList();
    }

    /**
     * Empty input (null or "") falls back to the user id in the common params and logs an error.
     * The value that ends up in mUid, not the raw argument, is what reaches the signal client
     * info.
     */
    public static void setUserId(@NonNull String userId) {
        mUid = userId;
        if (StringUtils2.isEmpty(userId)) {
            mUid = AppContextHolder.get().getCommonParams().getUserId();
            MyLog.e("IMSDK connect userId is invalid");
        }
        KwaiSignalManager.INSTANCE.getClientUserInfo().setUserId(mUid);
    }

    /**
     * 获取当前已经连接 IM 信令的业务域
     */
    public static List<String> getConnectedSubBizs() {
        // Reflects only the last connect or disconnect call on each instance, not the link state
        // that ClientSeqTracker reports.
        List<String> result = new ArrayList<>();

        for (KwaiIMManager mgr : mDispatcher.all()) {
            if (mgr != null && mgr.mConnectStatus == LOGIN) {
                result.add(mgr.mSubBiz);
            }
        }

        return result;
    }

    /**
     * Wipes local state in a fixed order: shared preferences, all database data, every internal
     * manager, and finally logout. Logout comes last and gets a null callback, so no caller is
     * notified.
     */
    @androidx.annotation.WorkerThread
    @CacheScope
    public static void resetSdk() {
        MyLog.w(TAG, "reset SDK!!!");

        // delete all data
        PrefsUtil.clearPrefs(AppContextHolder.get().getContext());
        DbManager.get(null).clearAllData();

        ImManagerInternal.releaseAll();
        logout((SuccessCallback) null);
    }

    /**
     * Builds a new config on each call from the category block of this sub-business's
     * ClientSeqTracker report. With no category block, it falls back to no aggregation, the master
     * sub-business from getStringOrMain(null), and category id 0.
     */
    public KwaiClientConfig getClientConfig() {
        MetricsProto.MetricsReport clientConfig = ClientSeqTracker.getInstance(mSubBiz).getClientConfig();
        KwaiClientConfig config = new KwaiClientConfig();
        MetricsProto.CategoryInfo aggregate = clientConfig.category;
        if (aggregate != null) {
            config.setNeedAggregate(aggregate.enabled);
            config.setMasterSubBiz(BizDispatcher.getStringOrMain(clientConfig.category.label));
            config.setCategoryId(clientConfig.category.categoryId);
        } else {
            config.setNeedAggregate(false);
            config.setMasterSubBiz(BizDispatcher.getStringOrMain(null));
            config.setCategoryId(0);
        }
        return config;
    }

    /**
     * The status is written after logoffSubBiz returns, so an exception from the logoff leaves
     * mConnectStatus unchanged.
     */
    public void disconnect() {
        ImManagerInternal.getInstance(mSubBiz).logoffSubBiz();
        mConnectStatus = LOGOUT;
    }

    /**
     * Only clears the internal IM listener. The connection status and the other listener lists
     * stay as they are.
     */
    public void resetInternalState() {
        ImManagerInternal.getInstance(mSubBiz).clearImListener();
    }

    /**
     * Writes a static field on MediaUtils, so the value applies to all sub-business instances, not
     * just this one.
     */
    public void setOnlineBizInfo(String info) {
        MediaUtils.onlineBizInfo = info;
    }

    /**
     * Also static on MediaUtils and shared by all instances, like setOnlineBizInfo.
     */
    public void setLoginBizInfo(String bizInfo) {
        MediaUtils.loginBizInfo = bizInfo;
    }

    /**
     * Each removeListener overload pairs with the addListener overload of the same parameter type
     * and reaches a different list in ImManagerInternal. For example, BatchCallback maps to
     * addStatusListener and removeStatusListener, so remove a callback through the same type it
     * was added with.
     */
    public void removeListener(BatchCallback callback) {
        ImManagerInternal.getInstance(mSubBiz).removeStatusListener(callback);
    }

    /**
     * 将所有会话设为已读
     *
     * @param callback 回调
     */
    @SuppressLint("CheckResult")
    public void markAllConversationsRead(SuccessCallback callback) {
        // The work returns a pair whose first element is a result code. Code 0 calls onSuccess;
        // any other code sends that code and the second element to onError. The callback is used
        // without a null check, so it must be non-null.
        Observable.fromCallable(() -> MessageClient.get(mSubBiz).markAllRead())
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(pair -> {
                    if (pair.first.intValue() == 0) {
                        callback.onSuccess();
                    } else {
                        callback.onError(pair.first, pair.second);
                    }
                }, new MessageErrorHandler(callback));
    }

    @SuppressLint("CheckResult")
    public void getConversationsAsync(int categoryId, ResultCallback<List<Conversation>> callback) {
        // The query runs on the IO scheduler. ResultConsumer hands the list, and ErrorLogHandler
        // hands any error, to the callback on the main scheduler.
        Observable.fromCallable(() -> ImManagerInternal.getInstance(mSubBiz).queryConversations(categoryId))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new ResultConsumer(callback), new ErrorLogHandler(callback));
    }

    @SuppressLint("CheckResult")
    public void removeConversation(Conversation conversation, SuccessCallback callback) {
        // Removes the conversation by target, target type and category, passing false as the last
        // argument. The callable returns true whenever no exception is thrown, so
        // CallbackSuccessConsumer sees success for every completed call.
        Observable.fromCallable(() -> {
            MessageClient.get(mSubBiz).removeConversation(conversation.getTarget(), conversation.getTargetType(), conversation.getCategory(), false);
            return true;
        }).subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new CallbackSuccessConsumer(callback), new MessageErrorHandler(callback));
    }

    /**
     * Returns the static user id, so every instance returns the same value.
     */
    public String getUid() {
        return mUid;
    }

    /**
     * Answered synchronously by the internal instance for this sub-business.
     */
    public boolean hasConversation(@NonNull Conversation conversation) {
        return ImManagerInternal.getInstance(mSubBiz).hasConversation(conversation);
    }

    /**
     * Synchronous read of the internal conversation cache on the caller's thread. No IO scheduling
     * is involved.
     */
    public List<Conversation> getConversations(int categoryId) {
        return ImManagerInternal.getInstance(mSubBiz).getCachedConversations(categoryId);
    }

    public void updateExtra(String payload, String token) {
        ImManagerInternal.getInstance(mSubBiz).updateClientToken(payload, token);
    }

    /**
     * Forwards the flag to setInitFlag of this sub-business's internal instance.
     */
    public void setSyncEnabled(boolean enable) {
        ImManagerInternal.getInstance(mSubBiz).setInitFlag(enable);
    }

    @androidx.annotation.AnyThread
    public boolean isCategoryValid(int categoryId) {
        // Answers from the internal conversation cache only, and triggers no loading.
        return ImManagerInternal.getInstance(mSubBiz).hasCacheConversations(categoryId);
    }

    public void removeCategory(int categoryId) {
        ImManagerInternal.getInstance(mSubBiz).clearCacheByType(categoryId);
    }

    /**
     * Returns ClientSeqTracker's static connect state, which is separate from the per-instance
     * mConnectStatus.
     */
    @androidx.annotation.WorkerThread
    public int getAppStatus() {
        return ClientSeqTracker.getConnectState();
    }

    /**
     * 设置链接信息
     *
     * @param pendingLimit 配置
     */
    public void setPendingLimit(int pendingLimit) {
        // Only stored. getPendingLimit returns it, and nothing else in this class uses it.
        mPendingLimit = pendingLimit;
    }

    /**
     * 获取连接状态
     */
    public int getConnectState() {
        // Returns LOGIN or LOGOUT as last written by connect or disconnect; LOGOUT until the first
        // connect.
        return mConnectStatus;
    }

    @Nullable
    public MediaUtils systemConfig() {
        // May return null, as the annotation states, so callers must check the result.
        return ImManagerInternal.getInstance(mSubBiz).getDataManagerLocked();
    }

    public void setAppForegroundStatus(boolean enable) {
        // Static on ClientSeqTracker, so it affects every sub-business at once.
        ClientSeqTracker.setAppForegroundStatus(enable);
    }

    @androidx.annotation.WorkerThread
    public void setServerIpLimitCount(int count) {
        // Goes to the SignalClient singleton, which is not scoped by mSubBiz.
        SignalClient.getInstance().setRunHorseServerIpLimitCount(count);
    }

    /**
     * 获取链接配置
     */
    public int getPendingLimit() {
        return mPendingLimit;
    }

    /**
     * 发送消息
     *
     * @param payload 消息
     */
    public void sendMessage(@NonNull ChatMessage payload) {
        // Fire-and-forget: no result or callback is returned to the caller.
        ImManagerInternal.getInstance(mSubBiz).sendMessage(payload);
    }

    /**
     * 发送消息并返回结果
     *
     * @param message 消息
     */
    public int sendMessageForResult(@NonNull ChatMessage message) {
        // Same send as sendMessage, but returns the int result from sendMessageResult
        // synchronously.
        return ImManagerInternal.getInstance(mSubBiz).sendMessageResult(message);
    }

    public void connect() {
        // LOGIN is written only after login() returns, so an exception from login leaves the
        // status unchanged.
        ImManagerInternal.getInstance(mSubBiz).login();
        mConnectStatus = LOGIN;
    }

    /**
     * 发送消息
     *
     * @param payload 消息
     */
    public Observable<?> sendMessageObservable(@NonNull ChatMessage payload) {
        // The caller must subscribe to the returned Observable; this method adds no schedulers of
        // its own.
        return ImManagerInternal.getInstance(mSubBiz).sendMessageObservable(payload);
    }

    /**
     * 获取指定业务域的消息管理类
     */
    public static KwaiIMManager getInstance(@Nullable String subBiz) {
        // A null subBiz returns the main instance, the same one getInstance() returns.
        return mDispatcher.get(subBiz);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param config  配置
     */
    @CacheScope
    public void init(@NonNull Application context, @NonNull IMConfig config) {
        BizDispatcher.isMainBiz(mSubBiz);
        // Static, so initializing any sub-business replaces the context used by the process checks
        // for all of them.
        sContext = context;
        String process = ProcessUtil.getProcessName(sContext);
        StringUtils2.newBuilderWith("init process name=", process).append(", timestamp=").append(System.currentTimeMillis()).toString();
        // Initializes only when the process name is empty (unknown), the main process, or the
        // messagesdk process. Any other name, such as "pkg:push", skips initialization entirely.
        if (StringUtils2.isEmpty(process) ||
                isMainProcess(sContext, process) ||
                isMessageSdkProcess(sContext, process)) {
            StringUtils2.newBuilderWith("initIMSDK process name=", process).append(", timestamp=").append(System.currentTimeMillis()).toString();
            ImManagerInternal.getInstance(mSubBiz).connectWithConfig(sContext, config);
            // The heartbeat observer starts only in the main process. The messagesdk process
            // connects without it.
            if (isMainProcess(sContext, process)) {
                HeartbeatManager.INSTANCE.initObserver((Application) context.getApplicationContext());
            }
        }
    }

    public void removeListener(ListCallback callback) {
        ImManagerInternal.getInstance(mSubBiz).removeSyncListener(callback);
    }

    /**
     * Equivalent to getUnreadCountByCategory with category 0.
     */
    @Deprecated
    public void fetchUnreadCount(ResultCallback<Integer> callback) {
        getUnreadCountByCategory(0, callback);
    }

    public void removeListener(FilterBase callback) {
        ImManagerInternal.getInstance(mSubBiz).removeMessageListener(callback);
    }

    /**
     * Uses the main internal instance from getInstance(), not the one for mSubBiz.
     */
    public void fetchUserInfo(@NonNull String userId, ResultCallback<MemberList> callback) {
        ImManagerInternal.getInstance().fetchConversationList(userId, callback);
    }

    /**
     * Pairs with addListener(ChannelEventListener), which calls addSyncListenerItem.
     */
    public void removeListener(ChannelEventListener callback) {
        ImManagerInternal.getInstance(mSubBiz).removeSyncListenerItem(callback);
    }

    @SuppressLint("CheckResult")
    public void updateSessionState(Conversation conversation, boolean enable, SuccessCallback callback) {
        // BooleanResultCallback turns the boolean from updateSessionState into the callback result
        // on the main scheduler.
        Observable.fromCallable(() -> ImManagerInternal.getInstance(mSubBiz).updateSessionState(conversation, enable))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new BooleanResultCallback(callback), new MessageErrorHandler(callback));
    }

    /**
     * 拉取会话列表
     *
     * @param categoryId 分类 id
     * @param callback   回调
     */
    public void fetchConversations(int categoryId, ResultCallback<List<Conversation>> callback) {
        // Goes to the main internal instance regardless of mSubBiz.
        ImManagerInternal.getInstance().fetchConversations(categoryId, callback);
    }

    public void removeListener(StatusCallback callback) {
        ImManagerInternal.getInstance(mSubBiz).removeStatusListenerItem(callback);
    }

    @Deprecated
    public void getConversationsLocal(int categoryId, ResultCallback<List<Conversation>> resultCallback) {
        // Runs synchronously: the callback is invoked on the caller's thread before this method
        // returns.
        resultCallback.onSuccess(ImManagerInternal.getInstance(mSubBiz).getCachedConversations(categoryId));
    }

    public void clearUnread(@NonNull Conversation conversation) {
        ImManagerInternal.getInstance(mSubBiz).clearUnread(conversation);
    }

    public void removeListener(PayloadHandler callback) {
        ImManagerInternal.getInstance(mSubBiz).removeEventListener(callback);
    }

    /**
     * Same call as hideConversation, with the flag set to true.
     */
    public void enableConversation(@NonNull Conversation conversation, SuccessCallback callback) {
        ConversationSession.getInstance(mSubBiz).setConversationFlagAndCallback(conversation, true, callback);
    }

    @CacheScope
    public void removeListener(PingService.PingListener listener) {
        PingService.getInstance().removeListener(listener);
    }

    @Deprecated
    public void updateSessionState(Conversation conversation, SuccessCallback callback) {
        // Fixes enable to true.
        updateSessionState(conversation, true, callback);
    }

    @SuppressLint("CheckResult")
    public void getUnreadCountByCategory(int categoryId, ResultCallback<Integer> callback) {
        // ResultConsumer delivers the Integer count on the main scheduler.
        Observable.fromCallable(() -> MessageClient.get(mSubBiz).getUnreadCount(categoryId))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new ResultConsumer(callback), new ErrorLogHandler(callback));
    }

    public void subscribeChannel(String channelId, boolean userExtension, SuccessCallback callback) {
        ImManagerInternal.getInstance(mSubBiz).subscribeChannel(channelId, userExtension, callback);
    }

    public void fetchFileUrl(@NonNull String category, ResultCallback<String> callback) {
        // The argument is checked before any work is scheduled, so an empty or blank category
        // fails on the caller's thread instead of reaching the callback.
        Preconditions2.checkArgument(!StringUtils2.isEmpty(category) && !MediaUtils.isBlank(category));
        // Reads the text through ClientSeqTracker.getUserText on the IO scheduler, using the
        // shared runAsync helper.
        runAsync(() -> ClientSeqTracker.getUserText(category), callback);
    }

    public void unsubscribeChannel(String channelId, SuccessCallback callback) {
        ImManagerInternal.getInstance(mSubBiz).unsubscribeChannel(channelId, callback);
    }

    public void fetchMemberList(String target, ResultCallback<List<MessageTypes.UserId>> callback) {
        ImManagerInternal.getInstance(mSubBiz).fetchMemberList(target, callback);
    }

    /**
     * 发送消息
     *
     * @param message  消息
     * @param callback 回调
     */
    public void sendMessageWithCallback(@NonNull ChatMessage message, @NonNull MessageListenerAdapter callback) {
        // The message is checked on the caller's thread. The callback goes through Optional2 with
        // an EmptyMessageCallback fallback, so the internal send receives a listener object either
        // way.
        Preconditions2.checkNotNull(message);
        ImManagerInternal.getInstance(mSubBiz)
                .sendMessageWithCallback(message, Optional2.of(callback).or(new EmptyMessageCallback()));
    }

    @SuppressLint("CheckResult")
    public void deleteConversation(Conversation conversation, SuccessCallback callback) {
        // MessageClient already returns an Observable, so only the schedulers and callback
        // adapters are added here.
        MessageClient.get(mSubBiz).deleteConversation(conversation)
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new CallbackSuccessConsumer(callback), new MessageErrorHandler(callback));
    }

    @SuppressLint("CheckResult")
    public void updateConversationFlag(@NonNull Conversation conversation, boolean flag, SuccessCallback callback) {
        // Success means the callable returned without throwing. CallbackSuccessConsumer then
        // reports to the callback on the main scheduler.
        Observable.fromCallable(() -> MessageClient.get(mSubBiz).updateConversationFlag(conversation, flag))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new CallbackSuccessConsumer(callback), new MessageErrorHandler(callback));
    }

    /**
     * 登录
     *
     * @param appToken 登录 token
     * @param sid      sid
     * @param token    security
     * @param callback 状态回调
     */
    @CacheScope
    public static void connectWithCredentials(String appToken, String sid, String token, ConnectCallback callback) {
        // Works only in the main process; elsewhere it logs and returns without calling the
        // callback. The main instance is marked LOGIN before the credentials are checked. Each
        // empty credential is replaced and an error is logged: appToken with the common params
        // token, sid with the common params service id, token with the signal client's security
        // value.
        MyLog.i("IMSDK connect start");
        // 主进程才可以执行连接
        if (!ClientSeqTracker.isMainProcess(AppContextHolder.get().getContext())) {
            MyLog.e("IMSDK connect not in main process");
            return;
        }

        // 记录连接状态
        getInstance().connect();

        if (StringUtils2.isEmpty(appToken)) {
            appToken = AppContextHolder.get().getCommonParams().getToken();
            MyLog.e("IMSDK connect token is invalid");
        }
        if (StringUtils2.isEmpty(sid)) {
            sid = AppContextHolder.get().getCommonParams().getServiceId();
            MyLog.e("IMSDK connect sid is invalid");
        }
        if (StringUtils2.isEmpty(token)) {
            token = KwaiSignalManager.INSTANCE.getClientUserInfo().getSSecurity();
            MyLog.e("IMSDK connect security is invalid");
        }

        // Uses the static mUid, so setUserId must have run before this call, or null is passed.
        // The main internal instance is used.
        ImManagerInternal.getInstance().connectWithCredentials(mUid, appToken, sid, token, callback);
    }

    /**
     * Sorts pair.second in place with the local comparator and returns the same pair object, so
     * pair.second must be a mutable List. loadHistoryWithTypes uses this as its map step.
     */
    public static Pair sortPairResult(Pair pair) throws Exception {
        Collections.sort((List) pair.second, MessageCache.LOCAL_SORT_COMPARATOR);
        return pair;
    }

    /**
     * 打开会话
     *
     * @param conversation 会话
     * @param callback     回调
     */
    public void openConversation(Conversation conversation, @Nullable SuccessCallback callback) {
        // Needs a non-null conversation with a non-empty target. Otherwise error 1004
        // "conversation invalid" is reported, but only when a callback is given.
        if (conversation != null && !StringUtils2.isEmpty(conversation.getTarget())) {
            EvaluationManager.getInstance(mSubBiz).activeEvaluation(conversation, callback);
            return;
        }

        if (callback != null) {
            callback.onError(1004, "conversation invalid");
        }
    }

    @SuppressLint("CheckResult")
    public void fetchConversationSeq(@NonNull Conversation conversation, @NonNull ResultCallback<Long> callback) {
        // The seq lookup and its delivery are done by helper classes that receive this instance.
        // Errors go through ErrorLogHandler.
        Observable.fromCallable(new ConversationSeqCallable(this, conversation))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new ConversationSeqConsumer(this, callback), new ErrorLogHandler(callback));
    }

    @Deprecated
    public void sendTextMessage(@NonNull String payload, int messageType, SuccessCallback callback) {
        // Forwards the payload as the target, 1 as messageType, the caller's messageType as
        // status, and 5 as the length.
        sendTypingState(payload, 1, messageType, 5L, callback);
    }

    @SuppressLint("CheckResult")
    public void markConversationFlag(Conversation conversation, boolean flag, SuccessCallback callback) {
        // Success means the callable completed without an exception.
        Observable.fromCallable(new ConversationFlagCallable(this, conversation, flag))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new CallbackSuccessConsumer(callback), new MessageErrorHandler(callback));
    }

    public void queryUserInfos(List<String> userIds, String workspace, ResultCallback<GroupMemberList> callback) {
        ImManagerInternal.getInstance().queryUserInfos(userIds, workspace, callback);
    }

    public void clearConversationFlag(Conversation conversation, SuccessCallback callback) {
        // Same effect as setConversationFlag(conversation, false, callback).
        ImManagerInternal.getInstance(mSubBiz).setConversationFlag(conversation, false, callback);
    }

    @SuppressLint("CheckResult")
    public void fetchTopConversations(ResultCallback<List<OnlineProto.UserOnline>> callback) {
        // Loads the cached online-user list from ImConfigManager on the IO scheduler and delivers
        // it on the main scheduler.
        Observable.fromCallable(() -> ImConfigManager.Holder.INSTANCE.getCachedOnlineUsers())
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new ResultConsumer(callback), new ErrorLogHandler(callback));
    }

    /**
     * 按 clientSeq 获取消息
     *
     * @param scope     消息来源
     * @param clientSeqs clientSeq 列表
     * @param localOnly 是否只查本地
     * @param callback  回调
     */
    @SuppressLint("CheckResult")
    public void getMessagesByClientSeq(ChatTarget scope, List<Long> clientSeqs, boolean localOnly, ResultCallback<List<ChatMessage>> callback) {
        // When localOnly is false, the whole request is handed to MessageSeqFetcher and nothing
        // below runs.
        if (!localOnly) {
            MessageSeqFetcher.getInstance(mSubBiz).getMessagesByClientSeqs(scope, clientSeqs, callback);
            return;
        }
        // Maps each clientSeq to its position in the request, used to restore request order. A
        // repeated seq keeps its last position.
        Map<Long, Integer> map = new HashMap<>(16);
        for (int i = 0; i < clientSeqs.size(); i++) {
            map.put(clientSeqs.get(i), i);
        }
        // Copy of the requested seqs. Every seq found locally is removed, so what remains are the
        // seqs missing locally.
        List<Long> servers = new ArrayList<>(clientSeqs);
        // Runs synchronously on the caller's thread with blockingGet. Messages whose clientSeq was
        // not requested are filtered out, so every survivor has an entry in map.
        List<ChatMessage> msgLocalList = Observable.fromIterable(getMessagesLocal(scope)).filter(item -> {
            boolean contain = clientSeqs.contains(item.getClientSeq());
            if (contain) {
                // Long.valueOf makes this remove(Object) instead of remove(int index), so the
                // element equal to the seq is removed, not the item at that position.
                servers.remove(Long.valueOf(item.getClientSeq()));
            }
            return contain;
        }).compose(SORTED_DISTINCT).toList().blockingGet();
        if (servers.isEmpty() || localOnly) {
            // Reorders results to match the request. For clientSeqs [30, 10, 20] the map is {30:0,
            // 10:1, 20:2}, so local messages with seqs 10, 20, 30 come out as 30, 10, 20.
            Collections.sort(msgLocalList, (a, b) -> {
                int ai = map.get(a.getClientSeq());
                int bi = map.get(b.getClientSeq());
                return ai - bi;
            });
            callback.onSuccess(msgLocalList);
            return;
        }
        // Merges the server result with the local list, then sorts the combined list by request
        // position using the same map, before delivery on the main scheduler.
        ImManagerInternal.getInstance(mSubBiz).fetchMissingMessages(scope, servers)
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .doOnNext(msgServerList -> msgServerList.addAll(msgLocalList))
                .doOnNext(msgServerList -> Collections.sort(msgServerList, (a, b) -> map.get(a.getClientSeq()) - map.get(b.getClientSeq())))
                .subscribe(new ResultConsumer(callback), new ErrorLogHandler(callback));
    }

    /**
     * 将分类下的会话全部设为已读
     *
     * @param categoryId 分类 id
     * @param callback   完成通知
     */
    @SuppressLint("CheckResult")
    public void clearUnreadByCategory(int categoryId, SuccessCallback callback) {
        // The callback is optional here. A null result reports code -1 with an empty message; a
        // non-zero code reports that code with the message passed through nonNull.
        Observable.fromCallable(() -> MessageClient.get(mSubBiz).readAllInCategory(categoryId))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new Consumer<Pair<Integer, String>>() {
                    @Override
                    public void accept(Pair<Integer, String> result) {
                        if (callback != null) {
                            if (result != null && result.first == 0) {
                                callback.onSuccess();
                            } else {
                                int errCode = result != null ? result.first : -1;
                                callback.onError(errCode, result != null ?
                                        StringUtils2.nonNull(result.second) : "");
                            }
                        }
                    }
                }, new MessageErrorHandler(callback));
    }

    /**
     * Goes to setConversationsFlag. setConversationsFlag on this class, with the same parameters,
     * goes to setConversationsFlagAll instead.
     */
    public void updateConversationsStatus(List<Conversation> conversations, int status, SuccessCallback callback) {
        ConversationSession.getInstance(mSubBiz).setConversationsFlag(conversations, status, callback);
    }

    @Deprecated
    public void setInitOption(@NonNull MessageFilter config) {
        // Writes the static MsgFactory.filter, the same field setCustomMessageParser writes, so
        // the last call on any instance wins.
        Preconditions2.checkNotNull(config, "可选的初始化过程.");
        MsgFactory.filter = config;
    }

    public void setInitConfig(@NonNull ConversationResolver config) {
        Preconditions2.checkNotNull(config, "可选的初始化过程.");
        // Installs the resolver process-wide through MsgFactory, not just for this sub-business.
        MsgFactory.setFactory(config);
    }

    /**
     * Works only in the main process and returns silently elsewhere. The user id is taken from the
     * common params for both the signal client and mUid, replacing any value setUserId stored. The
     * main instance is marked LOGIN before the internal connect starts.
     */
    @CacheScope
    public static void connectWithCallback(ConnectCallback callback) {
        // 主进程才可以执行连接
        if (!ClientSeqTracker.isMainProcess(AppContextHolder.get().getContext())) {
            return;
        }

        KwaiSignalManager.INSTANCE.getClientUserInfo().setUserId(AppContextHolder.get().getCommonParams().getUserId());
        // 记录连接状态
        getInstance().connect();
        mUid = AppContextHolder.get().getCommonParams().getUserId();
        ImManagerInternal.getInstance().connectWithCallback(callback);
    }

    /**
     * 批量发送消息
     *
     * @param messages 消息列表
     * @param listener 回调
     */
    public void sendMessages(@NonNull List<ChatMessage> messages, MessageListenerAdapter listener) {
        // Passes true to sendMessagesInternal; sendMessagesAsync passes false for the same list.
        Preconditions2.checkNotNull(messages);
        ImManagerInternal.getInstance(mSubBiz)
                .sendMessagesInternal(messages, true, Optional2.of(listener).or(new EmptyMessageCallback()));
    }

    public void addListener(BatchCallback callback) {
        ImManagerInternal.getInstance(mSubBiz).addStatusListener(callback);
    }

    public void getMessagesBySeq(ChatTarget scope, List<ChatMessage> messages, ResultCallback<List<ChatMessage>> callback) {
        // Lookup is done entirely by the internal instance for this sub-business, which also calls
        // the callback.
        ImManagerInternal.getInstance(mSubBiz).getMessagesBySeq(scope, messages, callback);
    }

    /**
     * Shared by loadHistoryLatest. With no loaded message, a fixed constant seq is passed in its
     * place. The unread argument is passed through unchanged, and callers here always pass -1.
     */
    @SuppressLint("CheckResult")
    private void loadHistory(@NonNull Conversation conversation, @Nullable ChatMessage loaded, int toSeq, boolean under, int unread, @NonNull LoadCallback toBeg) {
        // 没有起始消息时使用默认 seq
        Observable.fromCallable(() -> ImManagerInternal.getInstance(mSubBiz).loadHistory(conversation, loaded != null ? loaded.getSeq() : -2147389650L, toSeq, under, unread))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN).subscribe(pair -> {
                    // The callback gets pair.first and pair.second on the main scheduler. Errors
                    // go to ResultErrorHandler, bound to this instance.
                    if (toBeg != null) {
                        toBeg.onSuccess(pair.first, (List) pair.second);
                    }
                }, new ResultErrorHandler(this, toBeg));
    }

    public void addListener(ListCallback callback) {
        ImManagerInternal.getInstance(mSubBiz).addSyncListener(callback);
    }

    public void addListener(FilterBase callback) {
        ImManagerInternal.getInstance(mSubBiz).addMessageListener(callback);
    }

    public void addListener(ChannelEventListener callback) {
        ImManagerInternal.getInstance(mSubBiz).addSyncListenerItem(callback);
    }

    public void addListener(StatusCallback callback) {
        ImManagerInternal.getInstance(mSubBiz).addStatusListenerItem(callback);
    }

    public void addListener(PayloadHandler callback) {
        ImManagerInternal.getInstance(mSubBiz).addEventListener(callback);
    }

    public void addListener(EventAdapter callback) {
        // Calls setMessageListener, so this registration replaces the listener rather than adding
        // to a list like the other overloads.
        ImManagerInternal.getInstance(mSubBiz).setMessageListener(callback);
    }

    /**
     * Returns the same ResultErrorHandler type that loadHistory and loadHistoryBySeq create
     * inline.
     */
    private ErrorLogConsumer createCallback(LoadCallback callback) {
        return new ResultErrorHandler(this, callback);
    }

    @CacheScope
    public void addListener(PingService.PingListener listener) {
        // Adds to the process-wide PingService, shared by every sub-business.
        PingService.getInstance().addListener(listener);
    }

    @SuppressLint("CheckResult")
    public void loadConversationsByTypes(int categoryId, int limit, Set<String> targetTypes, ResultCallback<List<Conversation>> resultCallback) {
        // Note the argument order: targetTypes is passed before limit to the internal call.
        Observable.fromCallable(() -> ImManagerInternal.getInstance(mSubBiz).loadConversationsByTypes(categoryId, targetTypes, limit))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new ResultConsumer(resultCallback), new ErrorLogHandler(resultCallback));
    }

    /**
     * Synchronous read from the internal instance on the caller's thread. getMessagesByClientSeq
     * relies on it for its local path.
     */
    public List<ChatMessage> getMessagesLocal(@NonNull ChatTarget scope) {
        Preconditions2.checkNotNull(scope);
        return ImManagerInternal.getInstance(mSubBiz).getMessagesLocal(scope);
    }

    /**
     * 分页查询会话
     *
     * @param categoryId 会话分类
     * @param target     起始会话
     * @param count      数量
     * @param result     查询结果回调
     */
    @SuppressLint("CheckResult")
    public void loadConversationPage(int categoryId, Conversation target, int count, ResultCallback<List<Conversation>> result) {
        // A non-null target must belong to the requested category. For example, categoryId 0 with
        // a target in category 1 fails at once with -116, on the caller's thread. A null target
        // skips the check.
        if (target != null && categoryId != target.getCategory()) {
            result.onError(-116, "错误的入参: category与conversation不一致");
            return;
        }

        Observable.fromCallable(() -> ImManagerInternal.getInstance(mSubBiz).getConversationMessages(categoryId, target, count))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new ResultConsumer(result), new ErrorLogHandler(result));
    }

    public void setConversationFlag(Conversation conversation, boolean flag, SuccessCallback callback) {
        ImManagerInternal.getInstance(mSubBiz).setConversationFlag(conversation, flag, callback);
    }

    @SuppressLint("CheckResult")
    public void getConversationsBySet(Set<String> keys, int categoryId, ResultCallback<List<Conversation>> callback) {
        Observable.fromCallable(() -> {
            // The result map is keyed by Pair. Its values are collected in the map's key-iteration
            // order, and no sort is applied here. A null or empty map yields an empty list.
            Map conversationMap = MessageClient.get(mSubBiz).queryConversations(keys, categoryId);
            if (conversationMap != null && !conversationMap.isEmpty()) {
                List result = new ArrayList<>();
                for (Pair key : (Set<Pair>) conversationMap.keySet()) {
                    result.add(conversationMap.get(key));
                }
                return result;
            }
            return Collections.emptyList();
        }).subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new ResultConsumer(callback), new ErrorLogHandler(callback));
    }

    @SuppressLint("CheckResult")
    public void loadConversations(@IntRange(from = 0L) int limit, ResultCallback<List<Conversation>> callback) {
        // Limit must be zero or more, per the annotation. MessageClient supplies the Observable;
        // schedulers and callback adapters are added here.
        MessageClient.get(mSubBiz).getConversationList(limit)
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new ResultConsumer(callback), new ErrorLogHandler(callback));
    }

    /**
     * 查找会话，缓存中没有时再查询
     */
    public void findConversation(int categoryId, String target, int targetType, @NonNull ResultCallback<Conversation> callback) {
        // First checks the cached conversations of the category for the same target (null-safe
        // compare) and target type. A hit is delivered synchronously on the caller's thread. A
        // miss, or an empty cache, falls through to the internal lookup.
        List<Conversation> conversations = ImManagerInternal.getInstance(mSubBiz).getCachedConversations(categoryId);
        if (!CollectionUtils.isEmpty(conversations)) {
            for (Conversation c : conversations) {
                if (c != null && StringUtils2.equals(c.getTarget(), target) && c.getTargetType() == targetType) {
                    if (callback != null) {
                        callback.onSuccess(c);
                    }
                    return;
                }
            }
        }

        ImManagerInternal.getInstance(mSubBiz).findConversation(target, targetType, callback);
    }

    @Deprecated
    public void getConversationDraft(Conversation conversation, ResultCallback<String> callback) {
        // A conversation MessageClient does not find yields an empty draft string instead of an
        // error.
        Observable.fromCallable(() -> {
            Conversation info = MessageClient.get(mSubBiz).getConversation(conversation.getTarget(), conversation.getTargetType());
            return info != null ? info.getDraft() : "";
        }).subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new ResultConsumer(callback), new ErrorLogHandler(callback));
    }

    public void setConversationsFlag(List<Conversation> conversations, int status, SuccessCallback callback) {
        // Goes to setConversationsFlagAll; updateConversationsStatus, with the same parameters,
        // goes to setConversationsFlag.
        ConversationSession.getInstance(mSubBiz).setConversationsFlagAll(conversations, status, callback);
    }

    public void setCategoryEnabled(int categoryId, SuccessCallback callback) {
        ConversationSession.getInstance(mSubBiz).setCategoryEnabled(categoryId, callback);
    }

    public void findConversationExcluding(int categoryId, String target, int targetType, @Nullable Set<String> excludes, @NonNull ResultCallback<Conversation> callback) {
        // Runs the normal lookup with the callback wrapped in ConversationFilterCallback, which
        // receives the exclude set. That set may be null.
        findConversation(categoryId, target, targetType, new ConversationFilterCallback(this, excludes, callback));
    }

    /**
     * 查询用户在线状态
     *
     * @param userIds  用户 Id 列表
     * @param callback 回调结果，包含用户状态
     */
    @SuppressLint("CheckResult")
    public void queryUserStatus(List<String> userIds, @Nullable ResultCallback<Map<String, UserStatus>> callback) {
        // Query and delivery are done by helper classes built with this instance and the id list.
        // The callback may be null.
        Observable.fromCallable(new UserStatusCallable(this, userIds))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new UserStatusConsumer(this, callback), new ErrorLogHandler(callback));
    }

    @SuppressLint("CheckResult")
    public void createConversation(String target, int targetType, int category, ResultCallback<Conversation> callback) {
        // Builds a new Conversation from the three fields and passes false with it. Delivery
        // follows the usual IO-to-main pattern.
        MessageClient.get(mSubBiz).createConversation(new Conversation(target, targetType, category), false)
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new ResultConsumer(callback), new ErrorLogHandler(callback));
    }

    @SuppressLint("CheckResult")
    public void kickUserLoginDevice(@NonNull String deviceId, SuccessCallback callback) {
        Preconditions2.checkNotNull(deviceId);
        // The device id is checked on the caller's thread. BooleanResultCallback reports the
        // boolean from the kick call.
        Observable.fromCallable(() -> ImConfigManager.Holder.INSTANCE.kickUserLoginDevice(deviceId))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new BooleanResultCallback(callback), new MessageErrorHandler(callback));
    }

    @SuppressLint("CheckResult")
    public void getConversation(@NonNull Conversation conversation, ResultCallback<Conversation> callback) {
        // Reuses createConversation with the conversation's target, type and category, so a lookup
        // goes through the create path. A null conversation reports 1004, but only when a callback
        // is given.
        if (conversation != null) {
            createConversation(conversation.getTarget(), conversation.getTargetType(), conversation.getCategory(), callback);
        } else if (callback != null) {
            callback.onError(1004, "conversation is null");
        }
    }

    /**
     * 发送包
     *
     * @param payload  包内容
     * @param callback 回调
     */
    @SuppressLint("CheckResult")
    public void sendPacket(@NonNull BaseMessage payload, @Nullable SuccessCallback callback) {
        // Runs on the main internal instance. Success is wrapped in SendCallbackWrapper, which
        // also holds the payload; errors go straight to the raw callback.
        Preconditions2.checkNotNull(payload);
        Observable.fromCallable(() -> ImManagerInternal.getInstance().sendPacket(payload))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new CallbackSuccessConsumer(new SendCallbackWrapper(this, payload, callback)), new MessageErrorHandler(callback));
    }

    /**
     * 提交评价信息
     *
     * @param cardMessage    卡片消息
     * @param selectedOption 选项
     * @param extra          扩展字段
     * @param callback       回调
     */
    public void submitEvaluation(CardMessage cardMessage, EvaluateOption selectedOption, String extra, @Nullable SuccessCallback callback) {
        // Checked in order: a null message or empty target reports 1004 "message invalid", then a
        // missing option reports 1004 "selectedOption is null". Both are reported only when a
        // callback exists.
        if (cardMessage != null && !StringUtils2.isEmpty(cardMessage.getTarget())) {
            if (selectedOption == null) {
                if (callback != null) {
                    callback.onError(1004, "selectedOption is null");
                }
                return;
            }
            EvaluationManager.getInstance(mSubBiz).submitEvaluation(cardMessage, selectedOption, extra, callback);
            return;
        }

        if (callback != null) {
            callback.onError(1004, "message invalid");
        }
    }

    public void getChannelInfos(String[] channelIds, ResultCallback<List<StreamMessages.Channel2>> callback) {
        // Forwards the ids to this sub-business's internal instance, which calls the callback.
        ImManagerInternal.getInstance(mSubBiz).getChannelInfos(channelIds, callback);
    }

    public void forwardMessages(List<ChatMessage> messages, @NonNull Conversation conversation, int messageType, String extra, ListListener listener) {
        // Uses the main internal instance regardless of mSubBiz, as do the search and time-range
        // methods that follow.
        ImManagerInternal.getInstance().forwardMessages(messages, conversation, messageType, extra, listener);
    }

    public void searchMessagesWithKeyword(@NonNull String keyword, int count, ResultCallback<SearchProto.BatchResult> callback) {
        ImManagerInternal.getInstance().searchMessagesWithKeyword(keyword, count, callback);
    }

    public void searchMessages(@NonNull List<String> queries, List<String> groupIds, List<String> userIds, List<Integer> messageTypes, Long beginTime, Long endTime, String offset, int count, ResultCallback<PagedResult> callback) {
        ImManagerInternal.getInstance().searchMessages(queries, groupIds, userIds, messageTypes, beginTime, endTime, offset, count, callback);
    }

    public void getConversationsByTime(long timestamp, int count, ResultCallback<List<Conversation>> callback) {
        ImManagerInternal.getInstance().getConversationsByTime(timestamp, count, callback);
    }

    public void searchConversationMessages(Conversation conversation, String userId, List<Integer> messageTypes, String query, int count, long beginTime, long endTime, String offset, ResultCallback<PageResult> callback) {
        ImManagerInternal.getInstance().searchConversationMessages(conversation, userId, messageTypes, query, count, beginTime, endTime, offset, callback);
    }

    @SuppressLint("CheckResult")
    public void getMessagesByClientSeqs(ChatTarget scope, @Size(max = 50L) List<Long> clientSeqs, boolean localOnly, ResultCallback<List<ChatMessage>> callback) {
        // At most 50 seqs per call, per the annotation. Unlike getMessagesByClientSeq, localOnly
        // is passed on to MessageSeqFetcher.
        MessageSeqFetcher.getInstance(mSubBiz).getMessagesByClientSeqs(scope, clientSeqs, localOnly, callback);
    }

    public void sendMessagesAsync(@NonNull List<ChatMessage> messages, MessageListenerAdapter listener) {
        Preconditions2.checkNotNull(messages);
        // Same path as sendMessages, but passes false to sendMessagesInternal.
        ImManagerInternal.getInstance(mSubBiz)
                .sendMessagesInternal(messages, false, Optional2.of(listener).or(new EmptyMessageCallback()));
    }

    public void deleteMessage(ChatMessage message, SuccessCallback callback) {
        ImManagerInternal.getInstance(mSubBiz).deleteMessage(message, callback);
    }

    public void deleteMessageById(ChatTarget scope, long seq, SuccessCallback callback) {
        ImManagerInternal.getInstance(mSubBiz).deleteMessageById(scope, seq, callback);
    }

    public void getMessagesBySeqs(ChatTarget scope, long[] seqs, ResultCallback<List<ChatMessage>> callback) {
        ImManagerInternal.getInstance(mSubBiz).getMessagesBySeqs(scope, seqs, callback);
    }

    public void loadHistoryLatest(@NonNull Conversation conversation, @Nullable ChatMessage loaded, int toSeq, boolean under, @NonNull LoadCallback toBeg) {
        // Fixes the unread argument to -1 and passes everything else to loadHistory.
        loadHistory(conversation, loaded, toSeq, under, -1, toBeg);
    }

    /**
     * 获取最新聊天记录
     */
    public void loadLatestMessages(@NonNull Conversation conversation, int count, boolean fromLast, @NonNull LoadCallback callback) {
        // Picks the anchor for history loading from the latest messages. With fromLast true the
        // last element is used (index 2 of three messages), otherwise the first. An empty list
        // passes null, so loadHistory uses its default seq. Note that count goes into the toSeq
        // parameter.
        List<ChatMessage> latest = ImManagerInternal.getInstance(mSubBiz).getLatestMessages(conversation);
        if (CollectionUtils.isEmpty(latest)) {
            loadHistoryLatest(conversation, null, count, fromLast, callback);
        } else {
            loadHistoryLatest(conversation, latest.get(fromLast ? latest.size() - 1 : 0), count, fromLast, callback);
        }
    }

    @SuppressLint("CheckResult")
    public void loadHistoryBySeq(@NonNull Conversation conversation, long seq, int count, boolean under, @NonNull LoadCallback callback) {
        // Like loadHistoryLatest, but with an explicit seq instead of a message anchor; unread is
        // fixed at -1.
        Observable.fromCallable(() -> ImManagerInternal.getInstance(mSubBiz).loadHistory(conversation, seq, count, under, -1))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(pair -> {
                    if (callback != null) {
                        callback.onSuccess(pair.first, (List) pair.second);
                    }
                }, new ResultErrorHandler(this, callback));
    }

    /**
     * Builds a success consumer that skips a null callback, passing the typed pair values straight
     * through.
     */
    private Consumer<Pair<Boolean, List<ChatMessage>>> createResultConsumer(LoadCallback callback) {
        return pair -> {
            if (callback != null) {
                callback.onSuccess(pair.first, pair.second);
            }
        };
    }

    public void loadHistoryWithOffset(@NonNull Conversation conversation, ChatMessage loaded, int count, boolean under, int type, @NonNull LoadCallback callback) {
        // Wraps the single type in a one-element list and takes the seq from the loaded message
        // through ChatMessage.getSeq.
        loadHistoryWithTypes(conversation, ChatMessage.getSeq(loaded), count, under, Collections.singletonList(Integer.valueOf(type)), callback);
    }

    @SuppressLint("CheckResult")
    public void loadHistoryWithTypes(@NonNull Conversation conversation, long seq, int count, boolean under, List<Integer> types, @NonNull LoadCallback callback) {
        // The sort runs in map before observeOn, so it executes on the IO thread and the callback
        // gets the list already ordered by the local comparator.
        Observable.fromCallable(() -> ImManagerInternal.getInstance(mSubBiz).loadHistory(conversation, seq, count, under, types))
                .map(KwaiIMManager::sortPairResult)
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(pair -> {
                    if (callback != null) {
                        callback.onSuccess((Boolean) pair.first, (List) pair.second);
                    }
                }, new ResultErrorHandler2(this, callback));
    }

    @SuppressLint("CheckResult")
    public void searchMessagesByFilter(String target, int targetType, Set<Integer> messageTypes, Set<Integer> excludeTypes, long seq, int count, ResultCallback<List<ChatMessage>> callback) {
        // Filtering by message types and excluded types, starting at seq, is done inside
        // MessageClient.
        Observable.fromCallable(() -> MessageClient.get(mSubBiz).queryMessagesByFilter(target, targetType, messageTypes, excludeTypes, seq, count))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new ResultConsumer(callback), new ErrorLogHandler(callback));
    }

    @SuppressLint("CheckResult")
    public void loadMessages(ChatTarget scope, long seq, boolean under, int count, int type, MessagesResultCallback messagesResultCallback) {
        // The result list is sorted and de-duplicated the same way SORTED_DISTINCT does it, on the
        // IO thread, and the result code is kept. Any error is reported as -2 with the throwable's
        // message. The callback is optional.
        Observable.fromCallable(() -> MessageClient.get(mSubBiz).loadMessages(scope, seq, under, count, type))
                .map((kwaiMessageListResult) -> {
                    List<ChatMessage> data = Observable.fromIterable(kwaiMessageListResult.getResultMessages()).toSortedList(MessageCache.LOCAL_SORT_COMPARATOR).flatMapObservable(Observable::fromIterable).distinct(MessageCache::senderKey).toList().blockingGet();
                    return new MessageListResult(kwaiMessageListResult.getResultCode(), data);
                }).subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN).subscribe((result) -> {
                    if (messagesResultCallback != null) {
                        messagesResultCallback.onSuccess(result);
                    }
                }, (throwable) -> {
                    if (messagesResultCallback != null) {
                        messagesResultCallback.onError(-2, throwable.getMessage());
                    }
                });
    }

    @Deprecated
    @SuppressLint("CheckResult")
    public void loadMessages(@NonNull ChatTarget scope, @Nullable ChatMessage seq, int count, LoadCallback callback) {
        // Loads by message anchor with the fixed arguments true and -1. Errors go through
        // MessageErrorHandler2, bound to this instance.
        Observable.fromCallable(() -> ImManagerInternal.getInstance(mSubBiz).loadMessages(scope, seq, count, true, -1))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN).subscribe(pair -> {
                    if (callback != null) {
                        callback.onSuccess(pair.first, (List) pair.second);
                    }
                }, new MessageErrorHandler2(this, callback));
    }

    public void recallMessage(@NonNull Conversation conversation, @NonNull ChatMessage message, SuccessCallback callback) {
        // Recall work, success and failure are handled by helper classes that receive this
        // instance and the callback.
        Observable.fromCallable(new RecallMessageCallable(this, conversation, message))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new RecallSuccessConsumer(this, callback), new RecallErrorConsumer(this, callback));
    }

    /**
     * 删除会话下的指定消息
     *
     * @param conversation 会话
     * @param messages     需要删除的消息
     * @param callback     回调
     */
    @SuppressLint("CheckResult")
    public void deleteMessages(@NonNull Conversation conversation, @NonNull List<ChatMessage> messages, SuccessCallback callback) {
        // Filtering happens synchronously on the caller's thread with ClientSeqFilter, bound to
        // the conversation. If nothing remains, success is reported at once and no IO work runs.
        // The callback is used without a null check here.
        List<ChatMessage> filtered = Observable.fromIterable(messages).filter(new ClientSeqFilter(this, conversation)).toList().blockingGet();
        if (filtered.isEmpty()) {
            callback.onSuccess();
            return;
        }

        Observable.fromCallable(new DeleteMessagesCallable(this, conversation, filtered))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new DeleteSuccessConsumer(this, callback), new DeleteErrorConsumer(this, callback));
    }

    public void sendTypingState(@NonNull String target, int messageType, int status, long len, SuccessCallback callback) {
        // All parameters are forwarded in order to the internal typing-state send.
        ImManagerInternal.getInstance(mSubBiz).sendTypingState(target, messageType, status, len, callback);
    }

    public void updateConversationInfo(@NonNull Conversation conversation, String first, String second, String third, SuccessCallback callback) {
        // The three strings are forwarded in order; this class gives them no meaning.
        ImManagerInternal.getInstance(mSubBiz).updateConversationInfo(conversation, first, second, third, callback);
    }

    public void updateConversationExt(@NonNull Conversation conversation, String first, String second, SuccessCallback callback) {
        ImManagerInternal.getInstance(mSubBiz).updateConversationExt(conversation, first, second, callback);
    }

    public void sendCustomDataAsync(@NonNull String target, int targetType, int type, @NonNull byte[] data, SuccessCallback callback) {
        // The byte array is passed without copying, so the caller should not modify it until the
        // send completes.
        ImManagerInternal.getInstance(mSubBiz).sendCustomData(target, targetType, type, data, callback);
    }

    /**
     * 查询消息的回执详情
     *
     * @param conversation 会话
     * @param message      消息
     * @param callback     详情回调
     */
    @SuppressLint("CheckResult")
    @Nullable
    public void updateExtra(@NonNull Conversation conversation, @NonNull ChatMessage message, ResultCallback<IdPair> callback) {
        // Only messages that MessageUtils accepts as receipts in this conversation are queried.
        // Otherwise the method returns without calling the callback.
        if (MessageUtils.isReceiptInConversation(conversation.getTarget(), conversation.getTargetType(), message)) {
            Observable.fromCallable(() -> ReceiptManager.getInstance(mSubBiz).fetchReceiptDetail(conversation.getTargetType(), conversation.getTarget(), message))
                    .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                    .subscribe(new ResultConsumer(callback), new ErrorLogHandler(callback));
        }
    }

    /**
     * 更新草稿
     */
    public void updateConversationDraft(Conversation conversation, String draft, SuccessCallback callback) {
        // The draft write and its delivery are done by DraftCallable and DraftConsumer, which
        // receive this instance. Errors go through MessageErrorHandler.
        Observable.fromCallable(new DraftCallable(this, conversation, draft))
                .subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new DraftConsumer(this, callback), new MessageErrorHandler(callback));
    }

    public void getCategoryInfo(int categoryId, ResultCallback<UnreadSummary> callback) {
        // Delegates entirely to ConversationSession, which calls the callback with the summary.
        ConversationSession.getInstance(mSubBiz).getSessionInfo(categoryId, callback);
    }

    public void hideConversation(@NonNull Conversation conversation, SuccessCallback callback) {
        // Same call as enableConversation, with the flag set to false.
        ConversationSession.getInstance(mSubBiz).setConversationFlagAndCallback(conversation, false, callback);
    }

    public void insertLocalMessage(@NonNull ChatMessage message, boolean notify, ResultCallback<ChatMessage> resultCallback) {
        // The notify flag is forwarded unchanged; the internal instance calls the result callback.
        ImManagerInternal.getInstance(mSubBiz).insertLocalMessage(message, notify, resultCallback);
    }

    /**
     * 按分类拉取会话列表
     *
     * @param categoryId     分类 id
     * @param workspaceId    业务标识
     * @param limit          数量
     * @param resultCallback 回调
     */
    public void loadConversationsByTarget(@IntRange(from = 1L) int categoryId, String workspaceId, @Size(max = 500L) int limit, MessageListenerBase<List<Conversation>> resultCallback) {
        // The annotations ask for categoryId ≥ 1 and limit ≤ 500, but this method does not check
        // either before delegating.
        ConversationSession.getInstance(mSubBiz).loadConversationsByTarget(categoryId, workspaceId, limit, resultCallback);
    }

    @SuppressLint("CheckResult")
    public static <T> void runAsync(Callable<T> task, ResultCallback<T> callback) {
        Observable.fromCallable(task).subscribeOn(IoScheduler.IO).observeOn(IoScheduler.MAIN)
                .subscribe(new ResultConsumer(callback), new ErrorLogHandler(callback));
    }

    /**
     * 添加消息回调
     *
     * @param callback 消息回调
     */
    public void addMessageCallback(MessageCallback callback) {
        // Registered on this sub-business's ConversationSession, not on ImManagerInternal like the
        // addListener overloads.
        ConversationSession.getInstance(mSubBiz).addMessageCallback(callback);
    }

    public void getMessageCountInRange(@NonNull ChatTarget scope, long fromSeq, long toSeq, ResultCallback<Long> callback) {
        // Uses the main internal instance regardless of mSubBiz.
        ImManagerInternal.getInstance().getMessageCountInRange(scope, fromSeq, toSeq, callback);
    }

    /**
     * Returns a fixed literal.
     */
    public String getVersion() {
        return "3.3.0-rc";
    }

    public void release() {}

    /** Fills the subtype and tag of a received custom message from its payload; true when handled. */
    /** The app's parser of custom messages: it decodes a custom message and says whether it is kept (MsgFactory). */
    public void setCustomMessageParser(@NonNull MessageFilter parser) {
        // Writes the same static MsgFactory.filter as the deprecated setInitOption, so the last
        // call on any instance replaces the parser for all of them.
        MsgFactory.filter = parser;
    }
}
