/*
 * Serves as the static entry point of the messaging client. It records initialization, logs users
 * and sub-businesses in and out, and forwards listener registration to the per-sub-business
 * SignalClient instances. Static state ties these calls together: the logged-in sub-business set,
 * the pending task queue, the single pending sync timer and the inited flag. So init must come
 * before connect, and login adds a sub-business before the session and config syncs iterate the
 * set. Each instance, kept per sub-business by the dispatcher, holds a client config fetched from
 * the server by version and cached in SharedPreferences. The remaining helpers build protobuf
 * packets, send them synchronously and parse the replies for online times, login devices and
 * client config.
 */
package app.message.client;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import app.card.proto.ContactModels;
import app.card.proto.MessageTypes;
import app.im.model.ChangeListener;
import app.im.model.GroupListener;
import app.im.model.SignalSender;
import app.im.model.SyncListener;
import app.chat.session.util.CacheScope;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.IoScheduler;
import app.chat.session.util.SessionSync;
import app.chat.sync.BaseBizSignal;
import app.chat.sync.ErrorCallback;
import app.chat.sync.SuccessCallback;
import app.chat.sync.ViewCallback;
import i.u.h.group.GroupObservables;
import im.sdk.core.group.GroupDisposer;
import app.im.dispatch.NoopConsumer;
import app.log.config.LogUploadConfig;
import app.log.config.LogUploadManager;
import app.im.link.client.listener.SendStateListener;
import app.log.util.PrefsUtil;
import app.message.receipt.ConversationManager;
import app.message.receipt.MessageManager;
import app.message.receipt.MsgSeqInfoCache;
import app.message.receipt.RecentMessageTracker;
import app.metrics.proto.MetricsProto;
import app.online.proto.OnlineProto;
import app.signal.client.SignalClient;
import app.async.TaskExecutor;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.clogic.data.GlobalData;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.NetworkUtils;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.client.MessageException;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.IMClientAppInfo;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.chat.sdk.utils.StringUtils;

import im.conversation.result.Result;
import im.user.presence.UserStatusResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class ClientSeqTracker extends BaseBizSignal {
    /**
     * Used only as the initial capacity of clientMap.
     */
    public static final int INIT_CAPACITY = 4;
    /**
     * Batch size used by queryOnlineTime once a request has more than 50 ids; its single-request
     * limit is the literal 50, the same value.
     */
    public static final int MAX_BATCH_SIZE = 50;
    public static final float DEFAULT_SAMPLE_RATE = 1.0f;
    public static final String TAG = "MessageSDKClient";
    /**
     * One callback shared by every sub-business: setSyncListener overwrites it and syncUserGroup
     * reads it on the main scheduler, skipping the call when it is null.
     */
    public static ViewCallback syncListener;
    /**
     * LinkedList is not thread-safe by itself, so every access synchronizes on this queue object;
     * tasks leave in the order they were added.
     */
    public static final Queue<Runnable> pendingTasks = new LinkedList<>();
    /**
     * Set by connect to the service id, which is also copied into the client app info.
     */
    public static String sid = "";
    /**
     * Volatile so that the flag written by init on one thread is seen by checkInited on another.
     */
    public static volatile boolean inited = false;
    /**
     * Keeps one instance per sub-business name; both getInstance overloads go through it.
     */
    public static final BizDispatcher<ClientSeqTracker> mDispatcher = new MessageSdkClientDispatcher();
    public static final Map<String, SendStateListener> clientMap = new ConcurrentHashMap<>(INIT_CAPACITY);
    /**
     * A concurrent set, because it is iterated on the IO scheduler while login and logoff modify it.
     */
    public static final Set<String> loggedInSubBizs = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * Holds sub-business names in their normalized form; hasCachedSubBizData checks it with
     * BizDispatcher.getStringOrMain.
     */
    public static final Set<String> initConfigChecked = Collections.synchronizedSet(new HashSet<>());
    public static final Set<String> pendingSyncSet = Collections.synchronizedSet(new HashSet<>());
    public static final SendStateListener defaultListener = new SendAvailableListener();
    /**
     * Disposable of the one timer armed by scheduleSyncSession; it stays null until the first
     * schedule.
     */
    public static Disposable pendingSyncTask;
    /**
     * Null until fetchConfig, loadConfig or saveConfig assigns it; getClientConfig fills it
     * lazily, but the two sample-rate getters only fall back to 1.0 and do not load it.
     */
    public MetricsProto.MetricsReport clientConfig;

    public ClientSeqTracker(String sub) {
        super(sub);
    }

    /**
     * Same as getInstance(null); setAppForegroundStatus reads its client config through this path.
     */
    public static ClientSeqTracker getInstance() {
        return getInstance(null);
    }

    public static ClientSeqTracker getInstance(@Nullable String sub) {
        return mDispatcher.get(sub);
    }

    /**
     * Synchronized on the class, so concurrent logins register the conversation and signal buses
     * one at a time; releaseSubBiz undoes both registrations.
     */
    public static final synchronized void prepareSubBiz(String subBiz) {
        ConversationManager.getInstance(subBiz).registerEventBus();
        SignalClient.getInstance(subBiz).registerBus();
    }

    public static final void releaseSubBiz(String subBiz) {
        ConversationManager.getInstance(subBiz).unregisterEventBus();
        SignalClient.getInstance(subBiz).unregisterBus();
    }

    /**
     * The main name is removed from loggedInSubBizs first, so session syncs that start afterwards
     * skip it. The callback may be null; a failed logoff reports code -1 with "logoff error".
     */
    public static void logoffMainBiz(final SuccessCallback successCallback) {
        loggedInSubBizs.remove(BizDispatcher.getStringOrMain(null));
        KwaiSignalManager.INSTANCE.setKwaiLinkEventListener(null);
        setGlobalSendStateListener(defaultListener);
        KwaiSignalManager.INSTANCE.logoff(success -> {
            if (successCallback != null) {
                if (success) {
                    successCallback.onSuccess();
                } else {
                    successCallback.onError(-1, "logoff error");
                }
            }
        });
    }

    /**
     * Only enqueues the task; nothing runs until flushPendingTasks drains the queue.
     */
    public static void runWhenReady(Runnable runnable) {
        synchronized (pendingTasks) {
            pendingTasks.add(runnable);
        }
    }

    /**
     * An appId of 0 is only logged and the tasks are still dispatched. The drain holds the queue
     * lock, so a runWhenReady call made during it waits and its task is not lost.
     */
    public static void flushPendingTasks() {
        if (KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId() == 0) {
            MyLog.w(TAG, "appId still empty after SendAvailable.");
        }
        synchronized (pendingTasks) {
            while (!pendingTasks.isEmpty()) {
                TaskExecutor.execute(pendingTasks.remove());
            }
        }
    }

    /**
     * Both checks throw IllegalArgumentException before any state changes. inited is set last, so
     * checkInited passes only after the log config and the send-state listeners are in place.
     */
    public static final void init(Context context, IMClientAppInfo sessionClientInfo, LogUploadConfig logUploadConfig) {
        if (context == null) {
            throw new IllegalArgumentException("Ary you kidding me ? context is null");
        } else if (sessionClientInfo == null) {
            throw new IllegalArgumentException("Ary you kidding me ? appInfo is null");
        } else {
            LogUploadManager.sInstance.setConfig(logUploadConfig);
            KwaiSignalManager.INSTANCE.setSendAvailableStateChangeListener(SignalClient.getInstance().getSendStateListener());
            setGlobalSendStateListenerAlt(defaultListener);
            inited = true;
        }
    }

    /**
     * connect calls this first; it throws instead of returning false, so an uninitialized client
     * fails at once.
     */
    public static final void checkInited() {
        if (!inited) {
            throw new IllegalArgumentException("Not inited, have your call 'MessageSDKClient.init()' in your App ? ");
        }
    }

    public static final void resetKwaiLink() {
        SignalClient.getInstance().resetKwaiLink();
    }

    /**
     * parseResult converts the voice-to-text packet into a Result typed as TextResponse. Text is
     * returned only when the code is 0 and a response exists; otherwise the result's code and
     * message are thrown as MessageException.
     */
    public static String getUserText(String voiceUri) throws MessageException {
        Result result = parseResult(MessageManager.getInstance().voiceToText(voiceUri), ContactModels.TextResponse.class);
        if (result.getResultCode() == 0 && result.getResponse() != null) {
            return ((ContactModels.TextResponse) result.getResponse()).text;
        }
        throw new MessageException(result.getResultCode(), result.getErrorMsg());
    }

    public static final void resumeKwaiLink() {
        SignalClient.getInstance().forceReconnect();
    }

    /**
     * Returns 0 whenever the client is not in the send-available state, whatever the link itself
     * reports.
     */
    public static final int getConnectState() {
        if (SignalClient.getInstance().isSendAvailableState()) {
            return SignalClient.getInstance().getKwaiLinkCurrentConnectState();
        }
        return 0;
    }

    public static final void setNeedSyncSessionInAppBackground(boolean needSync) {
        MyLog.v("MessageSDKClient setNeedSyncSessionInAppBackground:" + needSync);
        SessionSync.setNeedSyncInBackground(needSync);
    }

    /**
     * Uses the normalized name for every step. Removing it from loggedInSubBizs first keeps later
     * syncs from picking it up while the listeners, buses, sequence cache and message manager
     * state are torn down.
     */
    public static void logoff(String subBiz) {
        String stringOrMain = BizDispatcher.getStringOrMain(subBiz);
        loggedInSubBizs.remove(stringOrMain);
        clearSendStateListener(stringOrMain);
        clearLinkListener(stringOrMain);
        stopSubBiz(stringOrMain);
        releaseSubBiz(stringOrMain);
        MsgSeqInfoCache.getInstance(stringOrMain).clearCache();
        MessageManager.getInstance(stringOrMain).reset();
        SignalClient.getInstance(stringOrMain).setLinkListener((app.chat.sync.ConnectionListener) null);
    }

    public static void stopSubBiz(String subBiz) {
        SignalClient.getInstance(subBiz).clearChangeListeners();
    }

    public static void clearGroupListener(String subBiz) {
        SignalClient.getInstance(subBiz).setSender((SignalSender) null);
    }

    public static void clearLinkListener(String subBiz) {
        SignalClient.getInstance(subBiz).setSyncListener((SyncListener) null);
    }

    public static void clearSendStateListener(String subBiz) {
        SignalClient.getInstance(subBiz).setStatusListener((MessageListener) null);
    }

    @SuppressLint("CheckResult")
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void syncSessions() {
        // Iterates every logged-in sub-business; handleSyncSession filters each one and syncs it
        // on the IO scheduler.
        handleSyncSession(Observable.fromIterable(loggedInSubBizs));
    }

    @SuppressLint("CheckResult")
    public static void syncLoggedInSubBizs() {
        // Runs on the IO scheduler: only sub-businesses that pass ConnectedSubBizFilter reach
        // InitConfigObserver, and both items and errors are dropped by empty consumers, so
        // failures are not reported to the caller.
        Observable.fromIterable(loggedInSubBizs).filter(new ConnectedSubBizFilter()).doOnEach(new InitConfigObserver()).subscribeOn(IoScheduler.IO).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    /**
     * Only the subscription is timed by the log calls; the filtering and the SyncSubBizObserver
     * work run later on the IO scheduler.
     */
    public static void handleSyncSession(Observable<String> observable) {
        int psd = MyLog.psd("handleSyncSession");
        observable.filter(subBiz -> {
            MyLog.d(TAG, "start filter, boolean = " + KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId());
            MyLog.d(TAG, "start filter, status = " + KwaiSignalManager.INSTANCE.getKwaiLinkClient().getKwaiLinkConnectState());
            // A sub-business passes only when a user id is set and the link connect state equals
            // 2; anything else is dropped without error.
            return !TextUtils.isEmpty(KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId()) && KwaiSignalManager.INSTANCE.getKwaiLinkClient().getKwaiLinkConnectState() == 2;
        }).subscribeOn(IoScheduler.IO).subscribe(new SyncSubBizObserver());
        MyLog.peInLevel(2, psd);
    }

    @SuppressLint("CheckResult")
    public static void syncUserGroup(String sub) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Results arrive on the main scheduler; when the sync emits, the shared syncListener gets
        // onStart, and errors go to a GroupDisposer consumer with no callback.
        GroupObservables.getInstance(sub).syncUserGroups(false).observeOn(IoScheduler.MAIN).subscribe(result -> {
            MyLog.v(TAG, "syncUserGroup end");
            ViewCallback syncListener = ClientSeqTracker.syncListener;
            if (syncListener != null) {
                syncListener.onStart();
            }
        }, GroupDisposer.getInstance().createErrorConsumer((ErrorCallback) null));
        String costMessage = "syncUserGroupList --> cost=" + (System.currentTimeMillis() - currentTimeMillis);
    }

    public static Disposable getDisposable() {
        return pendingSyncTask;
    }

    /**
     * Returns its argument so that a caller can store the disposable and keep using it in one
     * expression.
     */
    public static Disposable setDisposable(Disposable disposable) {
        pendingSyncTask = disposable;
        return disposable;
    }

    @SuppressLint("CheckResult")
    public static void scheduleSyncSession(String subBiz, long delayMs) {
        // Only one pending sync is scheduled at a time
        if (getDisposable() == null || getDisposable().isDisposed()) {
            // A new timer is armed only when none exists or the last one is disposed. Calling with
            // sub-business A and 1000 ms, then with B 500 ms later, runs only A's
            // sendPendingReadAcks; B's request is dropped rather than queued.
            setDisposable(
                    Observable.timer(delayMs, TimeUnit.MILLISECONDS).subscribe(l -> {
                        MyLog.d(TAG, "start pending async session after clientSyncMinIntervalMs=" + delayMs);
                        MessageManager.getInstance(subBiz).sendPendingReadAcks();
                    }, new NoopConsumer()));
        }
    }

    /**
     * The normalized name is added to loggedInSubBizs, but the raw subBiz is passed to prepareSubBiz
     * and the push listener. This triggers a config sync for all logged-in sub-bizs and a session
     * sync for this one.
     */
    public static void login(String subBiz) {
        MyLog.d(TAG, "login with subBiz : " + BizDispatcher.getStringOrMain(subBiz));
        // Added before syncLoggedInSubBizs runs, so the config sync iterating the set already
        // includes this sub-business.
        loggedInSubBizs.add(BizDispatcher.getStringOrMain(subBiz));
        prepareSubBiz(subBiz);
        // Incoming push packets for this sub-business go straight to its MessageManager for
        // dispatch.
        KwaiSignalManager.getInstance(subBiz).setPushPacketListener(list -> MessageManager.getInstance(subBiz).dispatchPackets(list));
        syncLoggedInSubBizs();
        handleSyncSession(Observable.just(subBiz));
    }

    public static final void connect(String userId, String serviceId, String serviceToken, String sSecurity) throws Exception {
        // Logs the uid and service id before checkInited, so the log line appears even when the
        // call then fails.
        MyLog.e("MessageSDKClientconnect uid = " + userId + ", sid = " + serviceId);
        checkInited();
        sid = serviceId;
        KwaiSignalManager.INSTANCE.getClientAppInfo().setSid(serviceId);
        // When the user changes, all cached sequence info is cleared and the previous user is
        // logged off. This runs before the user id is validated, so a rejected id still clears the
        // caches.
        if (!TextUtils.equals(userId, KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId())) {
            MsgSeqInfoCache.mDispatcher.clear();
            KwaiSignalManager.INSTANCE.getClientUserInfo().logoff();
        }
        // Long.parseLong throws NumberFormatException for a null or non-numeric id; "0" or "-3"
        // parse and are rejected here.
        if (Long.parseLong(userId) <= 0) {
            throw new IllegalArgumentException("Ary you kidding me ? appUserId <= 0");
        }
        // Logs in on the main signal manager with the main SignalClient's send-state listener; the
        // default send-available listener is installed right after.
        KwaiSignalManager.INSTANCE.login(userId, serviceToken, sSecurity, false, SignalClient.getInstance().getSendStateListener());
        setGlobalSendStateListenerAlt(defaultListener);
        LogUploadManager.sInstance.registerLogRootDir();
        // ResumeTask runs on the worker scheduler, so connect returns without waiting for it.
        IoScheduler.WORKER.scheduleDirect(new ResumeTask());
    }

    public static boolean isMainProcess(Context context) {
        // "activity" is the value of Context.ACTIVITY_SERVICE.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        if (activityManager == null) {
            return false;
        }
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        // Matches only a process with this pid whose name equals the package name; a secondary
        // process named package:suffix returns false, and a null manager or process list also
        // returns false.
        for (ActivityManager.RunningAppProcessInfo next : runningAppProcesses) {
            if (next.pid == myPid && context.getPackageName().equals(next.processName)) {
                return true;
            }
        }
        return false;
    }

    public static final void setAppForegroundStatus(boolean foreground) {
        MyLog.v("MessageSDKClient setAppForegroundStatus:" + foreground);
        // The foreground flag reaches SignalClient before SessionSync decides whether to sync.
        SignalClient.getInstance().setAppForegroundStatus(foreground);
        SessionSync.syncSessionIfForeground();
        // getClientConfig may read preferences on first use; crashed holds the stored "disable
        // sync session when app switches to foreground" flag, so a true value skips the extra
        // sync.
        if (foreground && !getInstance(null).getClientConfig().crashed) {
            syncSessions();
        }
    }

    @CacheScope
    public static final boolean containsRecent(long messageId) {
        return RecentMessageTracker.getInstance().containsRecent(messageId);
    }

    @CacheScope
    public static final boolean hasTimestamp(long messageId) {
        return RecentMessageTracker.getInstance().hasTimestamp(messageId);
    }

    @CacheScope
    public static final void removeUserCache(long messageId) {
        RecentMessageTracker.getInstance().remove(messageId);
    }

    @WorkerThread
    private void fetchConfig() {
        // The preferences file is per sub-business and per environment prefix, and "VERSION" stays
        // 0 until a server config has been saved.
        SharedPreferences configPreferences = getConfigPreferences();
        int localVersion = configPreferences.getInt("VERSION", 0);
        String localVersionMessage = "local sp version:" + localVersion;
        // Sends the local version; a null reply, for example with no network, leaves clientConfig
        // untouched.
        PacketData response = requestClientConfig(this.mSubBiz, localVersion);
        if (response != null) {
            try {
                MetricsProto.MetricsEnvelope envelope = MetricsProto.MetricsEnvelope.parseFrom(response.getData());
                String fetchedVersionMessage = "fetch update version:" + envelope.version;
                // With local version 3, a server version of 5 replaces and stores the config,
                // while 3 or lower loads the stored values instead.
                if (envelope.version > localVersion) {
                    saveConfig(configPreferences, envelope.report, envelope.version);
                } else {
                    loadConfig(configPreferences);
                }
                // The command and network-flow sample rates pushed to the link client come from
                // latitude and longitude of the config's location.
                if (this.clientConfig != null && this.clientConfig.location != null) {
                    KwaiSignalManager.INSTANCE.getKwaiLinkClient().setCommandSampleRatio((float) this.clientConfig.location.latitude);
                    KwaiSignalManager.INSTANCE.getKwaiLinkClient().setNetworkFlowCostSampleRate((float) this.clientConfig.location.longitude);
                }
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
    }

    /** True once the client config of the sub-business was fetched after it connected. */
    public static boolean hasCachedSubBizData(String subBiz) {
        return initConfigChecked.contains(BizDispatcher.getStringOrMain(subBiz));
    }

    public static void triggerConfigFetch(ClientSeqTracker clientSeqTracker) {
        clientSeqTracker.fetchConfig();
    }

    private SharedPreferences getConfigPreferences() {
        return PrefsUtil.getPrefs(KwaiSignalManager.INSTANCE.getApplication(), KwaiSignalManager.INSTANCE.getClientUserInfo().getEnvPrefix() + "IMSDK_PREFERENCE" + this.mSubBiz, 0);
    }

    @WorkerThread
    private void loadConfig(SharedPreferences sharedPreferences) {
        // Builds a fresh report from preferences, so each call replaces the previous object. Keys
        // that were never saved give defaults such as 180 for the heartbeat interval, 10485760 for
        // the per-request download length and 1.0 for both sample rates.
        this.clientConfig = new MetricsProto.MetricsReport();
        this.clientConfig.platform = getPositiveInt(sharedPreferences, "USER_STATUS_INTERVAL", 0);
        this.clientConfig.sdkVersion = getPositiveInt(sharedPreferences, "CHANNEL_USER_HEARTBEAT_INTERVAL", 180);
        this.clientConfig.device = new MetricsProto.ClientInfo();
        this.clientConfig.device.count = getPositiveInt(sharedPreferences, "DETECT_NETWORK_QUALITY_INTERVAL", 3);
        this.clientConfig.osVersion = getPositiveInt(sharedPreferences, "INPUTTING_TIP_DISPLAY_INTERVAL", 3);
        this.clientConfig.locale = sharedPreferences.getString("FILE_RESOURCE_HOST", null);
        this.clientConfig.screenHeight = sharedPreferences.getInt("UPLOAD_BY_KTP_THRESHOLD", 0);
        this.clientConfig.country = sharedPreferences.getString("KTP_UPLOAD_DOMAIN", null);
        this.clientConfig.networkType = sharedPreferences.getInt("CLIENT_SYNC_MIN_MS", 0);
        this.clientConfig.batteryLevel = sharedPreferences.getInt("DOWNLOAD_FILE_MAX_LEN_PER_REQUEST", 10485760);
        this.clientConfig.location = new MetricsProto.GeoPoint();
        this.clientConfig.location.latitude = sharedPreferences.getFloat("CMD_DATA_REPORT_SAMPLE_RATE", 1.0f);
        this.clientConfig.location.longitude = sharedPreferences.getFloat("NETWORK_FLOW_COST_REPORT_SAMPLE_RATE", 1.0f);
        this.clientConfig.category = new MetricsProto.CategoryInfo();
        this.clientConfig.category.categoryId = sharedPreferences.getInt("SUB_BIZ_AGGREGATION_CONFIG_CATEGORY_ID", 0);
        // When no master sub-business was stored, the label defaults to the name
        // BizDispatcher.getStringOrMain(null) gives.
        this.clientConfig.category.label = sharedPreferences.getString("SUB_BIZ_AGGREGATION_CONFIG_MASTER_SUB_BIZ", BizDispatcher.getStringOrMain(null));
        this.clientConfig.category.enabled = sharedPreferences.getBoolean("SUB_BIZ_AGGREGATION_CONFIG_NEED_AGGREGATE", false);
        this.clientConfig.durationMs = getPositiveInt(sharedPreferences, "COUNT_VISIBLE_MESSAGE_THRESHOLD", 100);
        this.clientConfig.crashed = sharedPreferences.getBoolean("DISABLE_SYNC_SESSION_WHEN_APP_SWITCH_TO_FOREGROUND", false);
        this.clientConfig.retryCount = sharedPreferences.getInt("MAX_PRELOAD_MESSAGE_COUNT", 20);
        this.clientConfig.errorCode = sharedPreferences.getInt("MAX_PRELOAD_SESSION_COUNT", 20);
    }

    /**
     * Returns defaultValue whenever the stored value is not positive. With default 180, a stored 0 or -5
     * yields 180 and a stored 60 yields 60.
     */
    public static int getPositiveInt(SharedPreferences sharedPreferences, String key, int defaultValue) {
        int storedValue = sharedPreferences.getInt(key, defaultValue);
        return storedValue <= 0 ? defaultValue : storedValue;
    }

    private void saveConfig(SharedPreferences sharedPreferences, MetricsProto.MetricsReport metricsReport, int version) {
        this.clientConfig = metricsReport;
        // The report becomes the live config before it is written, and the version is stored with
        // it so that the next fetchConfig sends it.
        SharedPreferences.Editor editor = sharedPreferences.edit().putInt("USER_STATUS_INTERVAL", this.clientConfig.platform).putInt("CHANNEL_USER_HEARTBEAT_INTERVAL", this.clientConfig.sdkVersion).putInt("DETECT_NETWORK_QUALITY_INTERVAL", this.clientConfig.device.count).putInt("INPUTTING_TIP_DISPLAY_INTERVAL", this.clientConfig.osVersion).putInt("UPLOAD_BY_KTP_THRESHOLD", this.clientConfig.screenHeight).putInt("VERSION", version).putInt("CLIENT_SYNC_MIN_MS", this.clientConfig.networkType).putInt("DOWNLOAD_FILE_MAX_LEN_PER_REQUEST", this.clientConfig.batteryLevel).putInt("COUNT_VISIBLE_MESSAGE_THRESHOLD", this.clientConfig.durationMs).putBoolean("DISABLE_SYNC_SESSION_WHEN_APP_SWITCH_TO_FOREGROUND", this.clientConfig.crashed).putInt("MAX_PRELOAD_MESSAGE_COUNT", this.clientConfig.retryCount).putInt("MAX_PRELOAD_SESSION_COUNT", this.clientConfig.errorCode);
        // The file host is written only when StringUtils.validDomain accepts it and the upload
        // domain only when it is non-empty; otherwise the previously stored string stays.
        if (StringUtils.validDomain(this.clientConfig.locale, true)) {
            editor.putString("FILE_RESOURCE_HOST", this.clientConfig.locale);
        }
        if (!TextUtils.isEmpty(this.clientConfig.country)) {
            editor.putString("KTP_UPLOAD_DOMAIN", this.clientConfig.country);
        }
        // The location and category keys are written only when those sub-messages exist, so
        // missing ones leave the old stored values in place.
        if (metricsReport.location != null) {
            editor.putFloat("CMD_DATA_REPORT_SAMPLE_RATE", (float) this.clientConfig.location.latitude);
            editor.putFloat("NETWORK_FLOW_COST_REPORT_SAMPLE_RATE", (float) this.clientConfig.location.longitude);
        }
        if (metricsReport.category != null) {
            editor.putBoolean("SUB_BIZ_AGGREGATION_CONFIG_NEED_AGGREGATE", this.clientConfig.category.enabled);
            editor.putInt("SUB_BIZ_AGGREGATION_CONFIG_CATEGORY_ID", this.clientConfig.category.categoryId);
            editor.putString("SUB_BIZ_AGGREGATION_CONFIG_MASTER_SUB_BIZ", this.clientConfig.category.label);
        }
        // apply writes to disk in the background, so a reader that loads from the same preferences
        // right after still sees the values committed in memory.
        editor.apply();
        String updatedMessage = "updated config:" + metricsReport + ": ver. " + version;
    }

    @NonNull
    public MetricsProto.MetricsReport getClientConfig() {
        // The loaded report always has its location and category set, so callers get a non-null
        // config with non-null sub-objects after the first call.
        if (this.clientConfig == null) {
            loadConfig(getConfigPreferences());
        }
        return this.clientConfig;
    }

    /**
     * Returns the longitude field, which fetchConfig also uses as the network-flow rate, and 1.0
     * while no config is loaded.
     */
    public float getNetworkFlowSampleRate() {
        MetricsProto.MetricsReport metricsReport = this.clientConfig;
        if (metricsReport == null || metricsReport.location == null) {
            return 1.0f;
        }
        return (float) this.clientConfig.location.longitude;
    }

    /**
     * Returns the latitude field, which fetchConfig also uses as the command sample ratio, and 1.0
     * while no config is loaded.
     */
    public float getCommandSampleRatio() {
        MetricsProto.MetricsReport metricsReport = this.clientConfig;
        if (metricsReport == null || metricsReport.location == null) {
            return 1.0f;
        }
        return (float) this.clientConfig.location.latitude;
    }

    /**
     * The Alt setters below add the listener to the sub-business client, and their plain-named
     * partners remove the same listener.
     */
    public static void setGroupListenerAlt(String subBiz, GroupListener groupListener) {
        SignalClient.getInstance(subBiz).addGroupListener(groupListener);
    }

    public static void setGroupListener(String subBiz, GroupListener groupListener) {
        SignalClient.getInstance(subBiz).removeGroupListener(groupListener);
    }

    public static void setSessionListenerAlt(String subBiz, ChangeListener changeListener) {
        SignalClient.getInstance(subBiz).addChangeListener(changeListener);
    }

    public static void setSessionListener(String subBiz, ChangeListener changeListener) {
        SignalClient.getInstance(subBiz).removeChangeListener(changeListener);
    }

    @CacheScope
    public static void setGlobalSendStateListener(@Nullable SendStateListener sendStateListener) {
        SignalClient.getInstance().removeSendStateListener(sendStateListener);
    }

    public static void setMessageListener(String subBiz, ConversationListener conversationListener) {
        SignalClient.getInstance(subBiz).removeDataListener(conversationListener);
    }

    public static void setMessageListenerAlt(String subBiz, ConversationListener conversationListener) {
        SignalClient.getInstance(subBiz).addDataListener(conversationListener);
    }

    public static void setLinkListener(String subBiz, MessageListener messageListener) {
        SignalClient.getInstance(subBiz).setStatusListener(messageListener);
    }

    public static void setConnectListener(String subBiz, SignalSender signalSender) {
        SignalClient.getInstance(subBiz).setSender(signalSender);
    }

    public static void setSendStateListener(String subBiz, SyncListener syncListener) {
        SignalClient.getInstance(subBiz).setSyncListener(syncListener);
    }

    @CacheScope
    public static void setGlobalSendStateListenerAlt(SendStateListener sendStateListener) {
        // init and connect both install defaultListener on the main SignalClient through this
        // method.
        SignalClient.getInstance().setSendAvailableStateChangeListener(sendStateListener);
    }

    public static void setKickListener(String subBiz, app.im.model.MessageListener kickListener) {
        SignalClient.getInstance(subBiz).setMessageListener(kickListener);
    }

    /**
     * Overwrites the static callback for every sub-business, while the new ConnectionListener is
     * installed only on the given sub-business.
     */
    public static void setSyncListener(String subBiz, ViewCallback viewCallback) {
        syncListener = viewCallback;
        SignalClient.getInstance(subBiz).setLinkListener(new ConnectionListener());
    }

    public static PacketData queryOnlineTimePacket(@Size(min = 1) List<String> list) {
        // An empty or null list returns a packet with error code 1004 without sending anything.
        if (CollectionUtils.isEmpty(list)) {
            PacketData packetData = new PacketData();
            packetData.setErrorCode(1004);
            return packetData;
        }
        ArrayList userIds = new ArrayList();
        // Blank and non-numeric ids are skipped, a non-numeric one with a logged error. ["12", "",
        // "x"] yields one UserId with uid 12 and the current appId; if none survive, the result is
        // again error code 1004.
        for (String next : list) {
            if (!TextUtils.isEmpty(next)) {
                try {
                    MessageTypes.UserId userId = new MessageTypes.UserId();
                    userId.uid = Long.parseLong(next);
                    userId.appId = KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
                    userIds.add(userId);
                } catch (NumberFormatException e) {
                    MyLog.e(e);
                }
            }
        }
        if (CollectionUtils.isEmpty(userIds)) {
            PacketData packetData = new PacketData();
            packetData.setErrorCode(1004);
            return packetData;
        }
        return sendOnlineTimeRequest(userIds);
    }

    public static PacketData sendOnlineTimeRequest(@Size(min = 1) List<MessageTypes.UserId> list) {
        // Returns null without network; queryOnlineTime turns that into code 1007.
        if (!NetworkUtils.hasNetwork(GlobalData.sAppContext)) {
            return null;
        }
        OnlineProto.BatchOnlineTimeRequest batchOnlineTimeRequest = new OnlineProto.BatchOnlineTimeRequest();
        batchOnlineTimeRequest.user = list.toArray(new MessageTypes.UserId[list.size()]);
        PacketData packetData = new PacketData();
        packetData.setCommand("Profile.BatchOnlineTime");
        // Serializes into an array of exactly the message's size, so the packet body has no
        // trailing bytes.
        byte[] data = new byte[batchOnlineTimeRequest.getSerializedSize()];
        MessageNano.toByteArray(batchOnlineTimeRequest, data, 0, data.length);
        packetData.setData(data);
        return KwaiSignalManager.INSTANCE.sendSync(packetData.getCommand(), packetData.getData());
    }

    /**
     * Sends the local version through the sub-business signal manager so that the server can reply
     * with a newer config; returns null when there is no network.
     */
    public static PacketData requestClientConfig(String subBiz, int localVersion) {
        if (!NetworkUtils.hasNetwork(GlobalData.sAppContext)) {
            return null;
        }
        MetricsProto.VersionInfo versionInfo = new MetricsProto.VersionInfo();
        versionInfo.version = localVersion;
        PacketData packetData = new PacketData();
        packetData.setCommand("Basic.ClientConfigGet");
        byte[] data = new byte[versionInfo.getSerializedSize()];
        MessageNano.toByteArray(versionInfo, data, 0, data.length);
        packetData.setData(data);
        return KwaiSignalManager.getInstance(subBiz).sendSync(packetData.getCommand(), packetData.getData());
    }

    /**
     * Returns an empty list when there is no reply, when the reply fails to parse or when it has
     * no users; a parsed result comes back as a fixed-size Arrays.asList view.
     */
    public static List<OnlineProto.UserOnline> getCachedOnlineUsers() {
        PacketData userLoginDeviceList = MessageManager.getInstance().getUserLoginDeviceList();
        if (userLoginDeviceList != null) {
            try {
                OnlineProto.OnlineUsersResponse parseFrom = OnlineProto.OnlineUsersResponse.parseFrom(userLoginDeviceList.getData());
                if (parseFrom.users == null) {
                    return Collections.emptyList();
                }
                return Arrays.asList(parseFrom.users);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
        return Collections.emptyList();
    }

    /**
     * Returns true whenever the kick reply parses as a DeviceResponse; its fields are not
     * inspected.
     */
    public static boolean sendDeviceRequest(String deviceId) {
        PacketData packetData = MessageManager.getInstance().kickUserLoginDevice(deviceId);
        if (packetData != null) {
            try {
                OnlineProto.DeviceResponse.parseFrom(packetData.getData());
                return true;
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public static UserStatusResponse queryOnlineTime(@Size(min = 1) List<String> list) {
        // 1007 is the code reported when no packet comes back at all.
        int errorCode = 1007;
        // 50 ids take the single-request path and 51 take the batched path.
        if (list.size() <= 50) {
            PacketData queryOnlineTimePacket = queryOnlineTimePacket(list);
            if (queryOnlineTimePacket == null || queryOnlineTimePacket.getData() == null || queryOnlineTimePacket.getErrorCode() != 0) {
                // An empty list gives code 1004 from queryOnlineTimePacket and no list; a null
                // packet gives 1007.
                return new UserStatusResponse(queryOnlineTimePacket != null ? queryOnlineTimePacket.getErrorCode() : errorCode, null);
            }
            List<OnlineProto.OnlineTime> onlineTimes = new ArrayList<>();
            try {
                OnlineProto.OnlineTime[] onlineTimeArr = OnlineProto.OnlineTimeResponse.parseFrom(queryOnlineTimePacket.getData()).onlineTimes;
                // Null entries are skipped. A parse failure is logged and still returns code 0
                // with whatever was collected, which may be empty.
                for (OnlineProto.OnlineTime onlineTime : onlineTimeArr) {
                    if (onlineTime != null) {
                        MyLog.d("MessageSDKClient" + onlineTime.toString());
                        onlineTimes.add(onlineTime);
                    }
                }
            } catch (InvalidProtocolBufferNanoException e) {
                MyLog.e(e);
            }
            return new UserStatusResponse(0, onlineTimes);
        }
        // Larger requests are sent in batches; success if any batch succeeded
        List<List<String>> partition = CollectionUtils.partition(list, MAX_BATCH_SIZE);
        List<OnlineProto.OnlineTime> batchedOnlineTimes = new ArrayList<>();
        // Batches without a packet, without data or with a non-zero code are skipped and add
        // nothing.
        for (List<String> batch : partition) {
            PacketData batchPacket = queryOnlineTimePacket(batch);
            if (!(batchPacket == null || batchPacket.getData() == null)) {
                if (batchPacket.getErrorCode() == 0) {
                    try {
                        OnlineProto.OnlineTime[] onlineTimeArr = OnlineProto.OnlineTimeResponse.parseFrom(batchPacket.getData()).onlineTimes;
                        for (OnlineProto.OnlineTime onlineTime : onlineTimeArr) {
                            if (onlineTime != null) {
                                MyLog.d("MessageSDKClient" + onlineTime.toString());
                                batchedOnlineTimes.add(onlineTime);
                            }
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        MyLog.e(e);
                    }
                    // Set after the try block, so a batch that answered with code 0 but failed to
                    // parse still marks the whole request successful.
                    errorCode = 0;
                }
            }
        }
        // If every batch failed, the result is 1007 with an empty list instead of null; after any
        // success it holds the online times of the successful batches only.
        return new UserStatusResponse(errorCode, batchedOnlineTimes);
    }
}
