/*
 * Wraps one lazily created KwaiLinkClient behind a shared instance. init sets up logging, the
 * KwaiSignalDispatcher, the default server info and KwaiLinkGlobal. login stores credentials and
 * starts the link on a TaskExecutor thread. The link's callbacks come back through the listener
 * fields: received packets are grouped by subBiz for each dispatcher, and push notices reach the
 * NoticeListeners registered for that notice type. Connection-state events update
 * mKwaiLinkCurrentConnectState and the user's session-key flag, then go through
 * mDefaultSendStateChangeListener, which drops repeated values before they reach the app's
 * listener.
 */
package com.kwai.chat.sdk.signal;

import android.annotation.SuppressLint;
import android.content.Context;

import com.kwai.chat.components.clogic.data.GlobalData;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.mylogger.MyLogConfig;
import com.kwai.chat.components.mylogger.ftlog.FtLogConfig;
import com.kwai.chat.components.mylogger.ftlog.FtLoggerImpl;
import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.base.LinkGlobalConfig;
import com.kwai.chat.kwailink.base.RuntimeConfig;
import com.kwai.chat.kwailink.client.KwaiLinkClient;
import com.kwai.chat.kwailink.client.KwaiLinkServiceConnectedListener;
import com.kwai.chat.kwailink.client.KwaiLinkServiceDiedListener;
import com.kwai.chat.kwailink.client.LinkEventListener;
import com.kwai.chat.kwailink.client.PacketReceiveListener;
import com.kwai.chat.kwailink.client.PushNotifierListener;
import com.kwai.chat.kwailink.client.SendPacketListener;
import com.kwai.chat.kwailink.client.ServiceCreatedListener;
import com.kwai.chat.kwailink.config.ConfigManager;
import com.kwai.chat.kwailink.config.KwaiLinkDefaultServerInfo;
import com.kwai.chat.kwailink.data.LinkLogConfig;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.logreport.config.UploadSpeedLimit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import app.im.link.client.listener.NoticeListener;
import app.im.link.client.listener.SendStateListener;
import app.log.config.LogUploadConfig;
import app.log.config.LogUploadManager;
import app.log.util.IpUtils2;
import app.log.util.LogConfigFactory;
import app.log.util.ProcessUtil;
import app.async.TaskExecutor;
import com.kwai.chat.components.utils.StringUtils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 封装KwaiLinkClient的单例：登录、收发包，以及收包和通知的派发
 */
public class KwaiSignalManager {
    public final String TAG = "KwaiSignalManager";

    /**
     * 应用是否在前台，见 {@link KwaiSignalManager#setAppForegroundStatus(boolean)}
     */
    public boolean mAppForegroundStatus = true;

    /**
     * Integer-encoded default backup addresses for the ONLINE environment. buildDefaultServerInfo
     * passes each one through IpUtils2.intToIp before adding it.
     */
    public static final int BACKUP_IP_1 = 794735535;
    public static final int BACKUP_IP_2 = 2019324435;

    /**
     * Fallback hosts, one per environment, picked by buildDefaultServerInfo.
     */
    public static final String BACKUP_HOST = "backup-host.example";
    public static final String STAGING_BACKUP_HOST = "staging-host-1.example";
    public static final String STAGING_BACKUP_HOST_2 = "staging-host-2.example";
    public static final String TEST_BACKUP_HOST = "test-host.example";

    /**
     * The only backup address for the TEST environment (and for any unknown env value, which falls
     * into the TEST branch). It is converted with IpUtils2.intToIp, like the ONLINE ones.
     */
    public static final int TEST_BACKUP_IP_1 = 169906197;

    /**
     * Port lists by environment: ONLINE uses PORT_ARRAY, TEST uses TEST_PORT_ARRAY, and both
     * STAGING environments share STAGING_PORT_ARRAY.
     */
    public static final int[] PORT_ARRAY = new int[]{443, 80, 14000};
    public static final int[] TEST_PORT_ARRAY = new int[]{6443};
    public static final int[] STAGING_PORT_ARRAY = new int[]{6443, 6080, 13322};

    // 懒加载的KwaiLink客户端
    public KwaiLinkClient mKwaiLinkClient;
    public IMClientAppInfo mClientAppInfo;
    public ClientUserInfo mClientUserInfo;
    /**
     * Set by init: the server info from the app info if it has one, otherwise the one built by
     * buildDefaultServerInfo for the app's env.
     */
    public KwaiLinkDefaultServerInfo mLinkServerInfo;
    /**
     * Holds the application context derived in init, not the context the caller passed in.
     */
    public Context mApplication;
    // kwailink当前连接状态
    public int mKwaiLinkCurrentConnectState;

    /**
     * Initial capacity of each per-listener notice-type set created in registerNoticeListener.
     */
    public static final int INIT_CAPACITY_NUM = 2;
    /**
     * logoff waits this many seconds for the client's logoff callback. After that, the timeout
     * error makes it report false.
     */
    public static final int MAX_LOGOFF_TIME_OUT_SECONDS = 5;

    /**
     * Created eagerly when the class loads. getInstance() always returns this object, though the
     * public constructor still allows others.
     */
    public static final KwaiSignalManager INSTANCE = new KwaiSignalManager();

    // 侦听器 -> 要过滤的noticeType集合
    public final Map<NoticeListener, Set<String>> mNoticeListeners = new ConcurrentHashMap<>();

    public KwaiSignalManager() {

    }

    public static KwaiSignalManager getInstance() {
        return INSTANCE;
    }

    /**
     * Despite the name, this static overload returns the KwaiSignalDispatcher for the given
     * subBiz, not this manager.
     */
    public static KwaiSignalDispatcher getInstance(String subBiz) {
        return KwaiSignalDispatcher.get(subBiz);
    }

    public Context getApplication() {
        return mApplication;
    }

    @NonNull
    public IMClientAppInfo getClientAppInfo() {
        // Never returns null. Before init runs, each call returns a new empty IMClientAppInfo, so
        // anything written to it (such as setAppId) is lost.
        return mClientAppInfo == null ? new IMClientAppInfo() : mClientAppInfo;
    }

    @NonNull
    public ClientUserInfo getClientUserInfo() {
        // Never returns null. Until init or an earlier call creates mClientUserInfo, each call
        // returns a new empty ClientUserInfo, so login's setters write to a throwaway object in
        // that case.
        return mClientUserInfo == null ? new ClientUserInfo() : mClientUserInfo;
    }

    public long getInstanceId() {
        return ConfigManager.getInstanceId();
    }

    /**
     * Only logs. The same object is passed to KwaiLinkGlobal.init and is also set as the static
     * KwaiLinkClient.serviceCreatedListener.
     */
    public ServiceCreatedListener mServiceCreatedListener = new ServiceCreatedListener() {
        @Override
        public void onServiceCreated() {
            MyLog.w("KwaiSignalManager service created");
        }
    };


    // kwailink服务died
    public KwaiLinkServiceDiedListener mServiceDiedListener = new KwaiLinkServiceDiedListener() {
        @Override
        public void onKwaiLinkServiceDied() {
            // When the service dies, the listeners are attached to the client again. Then login is
            // repeated with the stored user id, token and sSecurity, with doRefreshKey set to
            // true. Passing mSendStateChangeListener keeps the app's current send-state listener
            // in place.
            MyLog.w("kwailink service died.");
            setLinkListeners();
            login(getClientUserInfo().getUserId(), getClientUserInfo().getServiceToken(),
                    getClientUserInfo().getSSecurity(), true, mSendStateChangeListener);
        }
    };


    public KwaiLinkServiceConnectedListener mServiceConnectedListener = new KwaiLinkServiceConnectedListener() {
        @Override
        public void onKwaiLinkServiceConnected() {
            MyLog.w("kwailink service connected.");

            // On a task thread, the listeners are attached again and the user is marked logged in.
            // The session-key flag and the cached connect state are read back from the client
            // before the send state is derived and pushed.
            TaskExecutor.submit(() -> {
                setLinkListeners();
                getClientUserInfo().setLogined(true);
                getClientUserInfo().setHasSessionKey(getKwaiLinkClient().hasServiceTokeAndSessionKey());

                // kwailink当前连接状态
                mKwaiLinkCurrentConnectState = getKwaiLinkClient().getKwaiLinkConnectState();
                MyLog.w("kwailink service connected, mHasSessionKey=" + getClientUserInfo().getHasSessionKey() +
                        ", mKwaiLinkCurrentConnectState=" + mKwaiLinkCurrentConnectState);
                // The pushed value comes only from the connect state. isSendAvailableState also
                // requires the session key.
                notifySendAvailableStateChangeListener();
            });
        }
    };

    @SuppressLint("CheckResult")
    private void processPacketDataListener(List<PacketData> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            PacketData packetData = dataList.get(i);
            if (packetData != null) {
                MyLog.d(TAG, "onRecvDS cmd=" + packetData.getCommand() + ", seq=" + packetData.getSeqNo());
            }
        }

        // No scheduler is given, so grouping and dispatch run synchronously on the calling thread.
        // All dispatchers finish before this method returns, and so before processPushDataListener
        // runs on the same list.
        Observable.fromIterable(dataList)
                .groupBy(PacketData::getSubBiz)
                .flatMapSingle(Observable::toList)
                .subscribe(packetList -> {
                    // Every group has at least one packet and all its packets share one subBiz, so
                    // the first element's subBiz names the whole group.
                    String subBiz = packetList.get(0).getSubBiz();
                    KwaiSignalDispatcher dispatcher = KwaiSignalDispatcher.get(subBiz);
                    dispatcher.onReceive(packetList);
                }, this::onDispatchError);
    }

    /**
     * A dispatch error is only logged. Because an Rx error ends the subscription, groups not yet
     * dispatched are skipped for this batch.
     */
    protected void onDispatchError(Throwable throwable) throws Exception {
        MyLog.e(TAG, throwable.getMessage());
    }

    /**
     * Gets the same list that processPacketDataListener just handled and offers each non-null
     * packet, one at a time, to handlePush on its own subBiz dispatcher. Null entries are skipped.
     */
    private void processPushDataListener(List<PacketData> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            PacketData packetData = dataList.get(i);
            if (packetData != null) {
                KwaiSignalDispatcher.get(packetData.getSubBiz()).handlePush(packetData);
            }
        }
    }

    // kwailink的push通知回调，转给mKwaiNoticeListener
    public PushNotifierListener mPushNotifiterListener = new PushNotifierListener() {

        @Override
        public void onUploadLog(String did) {
            // Log-upload pushes take the same path as other notices: command "uploadlog", with the
            // did as ext.
            onOtherPushNotifierData("uploadlog", did);
        }

        @Override
        public void onOtherPushNotifierData(String command, String ext) {
            // mKwaiNoticeListener is read when the push arrives, so changes to that field after
            // construction take effect. If it is null, the push is dropped.
            if (mKwaiNoticeListener != null)
                mKwaiNoticeListener.onNoticeAccept(getClientUserInfo().getUserId(), command, ext);
        }
    };

    // 在任务线程中把notice派发给已注册的侦听器
    public NoticeListener mKwaiNoticeListener = new NoticeListener() {
        @Override
        public void onNoticeAccept(String userId, String noticeType, String ext) {

            // The incoming userId is ignored. dispatchNotice uses the user id stored at the time
            // the task runs on the TaskExecutor thread.
            TaskExecutor.submit(() -> {
                dispatchNotice(getClientUserInfo().getUserId(), noticeType, ext);
            });
        }
    };


    // kwailink上下行监听
    public PacketReceiveListener mPacketReceiveListener = new PacketReceiveListener() {
        @Override
        public void onReceive(final List<PacketData> dataList) {
            // While no user is logged in, the whole batch is dropped, both response dispatch and
            // push handling.
            if (!getClientUserInfo().isLogin()) {
                MyLog.w("KwaiSignalManager mPacketReceiveListener but userId is 0");
                return;
            }

            // Order matters: packets are grouped and dispatched first, then each packet is offered
            // as a push.
            processPacketDataListener(dataList);
            processPushDataListener(dataList);
        }
    };

    public LinkEventListener mLinkEventListener = new LinkEventListener() {

        @Override
        public void onLinkEventGetServiceToken() {
            MyLog.w("kwailink get servicetoken");
            // Token and relogin events are forwarded only when the app has set mEventListener with
            // setKwaiLinkEventListener; otherwise they are dropped.
            if (null != mEventListener) {
                mEventListener.onLinkEventGetServiceToken();
            }
        }

        @Override
        public void onLinkEventRelogin(int type, String sessionKey) {
            if (null != mEventListener) {
                mEventListener.onLinkEventRelogin(type, sessionKey);
            }
        }

        @Override
        public void onLinkEventAppIdUpdated(int appid) {
            MyLog.w("kwailink update appid from down packet, appId=" + appid);
            // An appId carried by a downlink packet overwrites the stored one. Because of that,
            // tryGetAppId later sees it as set and skips the fetch.
            getClientAppInfo().setAppId(appid);
        }

        @Override
        public void onLinkEventLogoff() {

        }

        @Override
        public void onLinkEventInvalidPacket() {
            MyLog.w("kwailink invalid packet");
        }

        @Override
        public void onLinkEventInvalidServiceToken() {
            if (null != mEventListener) {
                mEventListener.onLinkEventInvalidServiceToken();
            }
        }

        @Override
        public void onLinkEventConnectStateChanged(int oldState, int newState) {
            MyLog.v("onLinkEventConnectStateChanged, oldState=" + oldState + ", newState=" + newState);
            // The new state is cached for isSendAvailableState and
            // notifySendAvailableStateChangeListener. The logged-in flag is only ever set to true
            // here, never cleared.
            mKwaiLinkCurrentConnectState = newState;
            if (KwaiLinkClient.isKwaiLinkConnected(newState)) {
                //连接上后，设置为可以登录状态
                getClientUserInfo().setLogined(true);
            }
            // The session-key flag is refreshed on every state change, connected or not, before
            // the derived send state is pushed.
            getClientUserInfo().setHasSessionKey(getKwaiLinkClient().hasServiceTokeAndSessionKey());
            notifySendAvailableStateChangeListener();
        }

        @Override
        public void onLinkEventIgnoreActionDueToLogoff() {
            // When the link ignores an action because of a logoff, it is started again only if the
            // local user is still logged in with a positive numeric id. Example: id "12345" calls
            // initLink; id "0" does nothing.
            final boolean isLogin = getClientUserInfo().isLogin();
            MyLog.w("kwailink ignore action due to logoff, isLogin=" + isLogin);

            if (isLogin && Long.parseLong(getClientUserInfo().getUserId()) > 0) {
                initLink();
            }
        }
    };

    public SignalEventListener mEventListener;

    // 默认的发送状态侦听器，过滤重复回调后转给mSendStateChangeListener
    public SendStateListener mDefaultSendStateChangeListener = new SendStateListener() {
        // The last value delivered to onSendAvailableStateChanged. null means none yet, so the
        // first call always passes the filter. logoff resets it to null so that the next state
        // after a new login is delivered even if it matches.
        public Boolean isSendAvailableLastRecord = null;

        @Override
        public void onSendAvailableStateChanged(boolean isSendAvailable) {
            MyLog.e(TAG, "start, signal: onSendAvailableStateChanged = " + isSendAvailable + ", hash = " + this.toString());
            // When sending becomes available, the appId is fetched from the link if it was never
            // set.
            if (isSendAvailable) {
                tryGetAppId();
            }
            // onSendAvailableStateUpdated fires on every call, before the duplicate filter.
            // onSendAvailableStateChanged fires only when the value changes. Example: true, true,
            // false gives three Updated calls but Changed(true) then Changed(false).
            if (null != mSendStateChangeListener) {
                mSendStateChangeListener.onSendAvailableStateUpdated(isSendAvailable);
            }
            //过滤重复的回调
            if (isSendAvailableLastRecord != null && isSendAvailable == isSendAvailableLastRecord) {
                MyLog.w("KwaiSignalManager onSendAvailableStateChanged" +
                        " but cancel , new is :" + isSendAvailable + " old is:" + isSendAvailableLastRecord);
                return;
            }
            MyLog.e(TAG, "start, signal: mSendStateChangeListener = " + mSendStateChangeListener);
            if (null != mSendStateChangeListener) {
                mSendStateChangeListener.onSendAvailableStateChanged(isSendAvailable);
            }
            isSendAvailableLastRecord = isSendAvailable;
        }

        @Override
        public void setSendAvailableLastRecord(Boolean isSendAvailable) {
            isSendAvailableLastRecord = isSendAvailable;
        }
    };

    @Retention(RetentionPolicy.SOURCE)
    public @interface Enviroment {
        int ONLINE = 0;
        int STAGING_1 = 1;
        int STAGING_2 = 2;
        int TEST = 11;

    }

    /**
     * The app's send-state listener. login replaces it, so a login with null clears it. A null
     * listener means state changes are filtered but not delivered.
     */
    public SendStateListener mSendStateChangeListener;

    /**
     * 初始化
     *
     * @param env              为true时使用测试环境，否则使用线上环境
     * @param isHeartBeatQuite 为true时使用较长的心跳间隔
     */
    @UiThread
    public void init(@NonNull Context context, @NonNull IMClientAppInfo clientAppInfo, boolean env, boolean isHeartBeatQuite) {
        // true maps to TEST and false to ONLINE. The STAGING values can only be used through the
        // three-argument init, with the env already set on clientAppInfo.
        clientAppInfo.setEnv(env ? Enviroment.TEST : Enviroment.ONLINE);
        init(context, clientAppInfo, isHeartBeatQuite);
    }

    /**
     * 初始化
     *
     * @param isHeartBeatQuite 为true时使用较长的心跳间隔
     */
    @UiThread
    public void init(@NonNull Context context, @NonNull IMClientAppInfo clientAppInfo, boolean isHeartBeatQuite) {

        mApplication = context.getApplicationContext();
        mClientAppInfo = clientAppInfo;
        // Existing user info, including login state, is kept when init runs again. Only its env is
        // refreshed from the app info.
        if (mClientUserInfo == null) {
            mClientUserInfo = new ClientUserInfo();
        }

        mClientUserInfo.setEnv(clientAppInfo.getEnv());

        // The dispatcher gets method references, so it always reads the current user and app info
        // rather than a copy. The sender adapts its calls: the priority variant goes through this
        // class with a 10000 ms timeout and immediate set to true, and the boolean variant uses 10
        // * 1000 = 10000 ms.
        KwaiSignalDispatcher.init(this::getClientUserInfo, this::getClientAppInfo, new KwaiSignalDispatcher.PacketSender() {
            @Override
            public void sendAsync(PacketData packetData, int priority, SendPacketListener listener) {
                KwaiSignalManager.this.sendAsync(packetData, priority, listener);
            }

            @Override
            public PacketData sendSync(PacketData packetData, int timeoutMs) {
                return getKwaiLinkClient().sendSync(packetData, timeoutMs);
            }

            @Override
            public void sendAsync(PacketData packet, boolean isHighPriority) {
                getKwaiLinkClient().sendAsync(packet, 10 * 1000, isHighPriority);
            }
        });

        // The link log directory and enable flag come from the app info. The resulting root folder
        // is also used for the file logger below.
        LinkLogConfig logConfig = LogConfigFactory.createConfig(context, clientAppInfo.getLinkLogFileDir(), clientAppInfo.isEnableLinkLog());

        clientAppInfo.getExtensionInfoMap().put("sdkVersion", "3.3.0");
        String processName = ProcessUtil.getProcessName(context);
        FtLogConfig ftLogConfig = new FtLogConfig(logConfig.getLogFileRootFolder(), StringUtils.emptyIfNull(clientAppInfo.getAppName()));
        // 1000 * 60 * 60 * 48 ms keeps log files for 48 hours, with at most two file blocks.
        ftLogConfig.setFileKeepPeriod(1000 * 60 * 60 * 48L);
        ftLogConfig.setMaxFileBlockCount(2);
        // 实例化log实例
        MyLog.init(new FtLoggerImpl(ftLogConfig), processName, context);
        MyLog.setEnableDebugLog(true);
        MyLog.setEnableErrorLog(true);
        MyLog.setEnableWarnLog(true);


        // kwailink默认ip/port信息
        mLinkServerInfo = clientAppInfo.getLinkDefaultServerInfo() == null ?
                buildDefaultServerInfo(clientAppInfo.getEnv()) : clientAppInfo.getLinkDefaultServerInfo();

        // KwaiLinkGlobal gets the server info resolved just above, the global config built from
        // the app info, and a power-save flag. This runs before GlobalData.initialize.
        KwaiLinkGlobal.init(buildLinkGlobalConfig(context, StringUtils.emptyIfNull(processName), isHeartBeatQuite,
                mClientAppInfo.isEnableCrashTracing(), mClientAppInfo.getServerIpLimitCount(),
                mClientAppInfo.isEnablePreloadResourceClear(), mClientAppInfo.getBindServiceFlag()),
                mClientAppInfo, mServiceCreatedListener, mLinkServerInfo, logConfig, new RuntimeConfig(clientAppInfo.isEnablePowerSave()));

        LogUploadManager.sInstance.setConfig(new LogUploadConfig("test_did", UploadSpeedLimit.LIMIT_NORMAL_S));

        // getKwaiLinkClient builds the client from GlobalData.sAppContext, and this is the only
        // place in this class where GlobalData is initialized.
        GlobalData.initialize(context);

        // Any exception while reading the link version for this log line is swallowed, so init
        // still completes.
        try {
            MyLog.v("KwaiSignalManager init end sdk version:" + 3030000 + ",link version:" + KwaiLinkGlobal.getKwaiLinkVersion());
        } catch (Exception e) {
        }
    }

    /**
     * The heartbeat is 1800000 ms (30 minutes) when isHeartBeatQuite is true, otherwise 270000 ms
     * (4.5 minutes). The bind-service flag is set only when one is given; with null, the config
     * keeps its own default.
     */
    private LinkGlobalConfig buildLinkGlobalConfig(@NonNull Context context, String processName, boolean isHeartBeatQuite, boolean isEnableCrashTracing, int serverIpLimitCount, boolean enablePreloadResourceClear,Integer BindServiceFlag) {
        LinkGlobalConfig linkGlobalConfig = new LinkGlobalConfig(context, processName);
        linkGlobalConfig.setHeartBeatInterval(isHeartBeatQuite ? 1800000 : 270000);
        linkGlobalConfig.setEnableCrashTracing(isEnableCrashTracing);
        linkGlobalConfig.setRunHorseServerIpLimitCount(serverIpLimitCount);
        linkGlobalConfig.setEnablePreloadResourceClear(enablePreloadResourceClear);
        if(BindServiceFlag != null){
            linkGlobalConfig.setBindServiceFlag(BindServiceFlag);
        }
        return linkGlobalConfig;
    }


    /**
     * 登录，保存用户信息后在任务线程中初始化kwailink
     */
    @UiThread
    public void login(@NonNull String userId, @NonNull String serviceToken, String sSecurity,
                      boolean doRefreshKey, SendStateListener sendStateChangeListener) {
        // The credentials and the logged-in flag are set on the calling thread before the task is
        // queued, so isLogin and getUserId reflect the new user at once, before the link is
        // started.
        getClientUserInfo().setLogined(true);
        getClientUserInfo().setUserId(userId);
        getClientUserInfo().setServiceToken(serviceToken);
        getClientUserInfo().setSSecurity(sSecurity);

        setSendAvailableStateChangeListener(sendStateChangeListener);
        MyLog.e("KwaiSignalManager" + "login uid = " + userId);
        TaskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // Starting the link runs on a TaskExecutor thread, after login has returned.
                initLink();
                MyLog.w(TAG, " setUserId :" + getClientUserInfo().getUserId() + " appForeground :" + mAppForegroundStatus);
            }
        });
    }

    // 用户信息齐全时初始化kwailink
    private void initLink() {
        // The link is started only when user id, service token and sSecurity are all non-empty;
        // otherwise nothing happens. The same check covers the relogin path from
        // onLinkEventIgnoreActionDueToLogoff.
        if (!StringUtils.isEmpty(getClientUserInfo().getUserId()) && !StringUtils.isEmpty(getClientUserInfo().getServiceToken())
                && !StringUtils.isEmpty(getClientUserInfo().getSSecurity())) {
            MyLog.e("KwaiSignalManager" + "initLink uid = " + getClientUserInfo().getUserId());
            getKwaiLinkClient().init(getClientUserInfo().getUserId(), getClientUserInfo().getServiceToken(),
                    getClientUserInfo().getSSecurity());
        }
    }

    /**
     * 设置kwailink事件回调
     */
    public void setKwaiLinkEventListener(SignalEventListener listener) {
        mEventListener = listener;
    }

    // 设置kwailink的收包、事件和push回调
    private void setLinkListeners() {
        // Called from the service-connected and service-died callbacks. getKwaiLinkClient
        // separately registers the same three objects as IPC fallback listeners.
        getKwaiLinkClient().setPacketReceiveListener(mPacketReceiveListener);
        getKwaiLinkClient().setLinkEventListener(mLinkEventListener);
        getKwaiLinkClient().setPushNotifierListener(mPushNotifiterListener);
    }

    // 派发通知
    private void dispatchNotice(String userId, String noticeType, String noticeData) {
        // The matching listeners are collected first, then each is called in turn on the current
        // thread, which is the TaskExecutor thread when the call comes from mKwaiNoticeListener.
        List<NoticeListener> noticeFilterListener = getFilterNoticeListeners(noticeType);
        for (NoticeListener listener : noticeFilterListener) {
            listener.onNoticeAccept(userId, noticeType, noticeData);
        }
    }

    /**
     * 过滤注册过的notice，获取有效的listener返回
     */
    private List<NoticeListener> getFilterNoticeListeners(String noticeType) {
        // Returns a new list of every listener whose registered set contains noticeType. A
        // listener registered with no types is never returned.
        List<NoticeListener> noticeListeners = new ArrayList<>();

        Set<Map.Entry<NoticeListener, Set<String>>> entrySet = mNoticeListeners.entrySet();

        for (Map.Entry<NoticeListener, Set<String>> entry : entrySet) {
            if (entry.getValue().contains(noticeType)) {
                noticeListeners.add(entry.getKey());
            }
        }
        return noticeListeners;
    }

    /**
     * 注册一个NoticeListener，用于侦听服务端的通知，在参数中列出要过滤的通知类型
     *
     * @param listener    侦听器
     * @param noticeTypes 要过滤的通知类型
     */
    @Deprecated
    public void registerNoticeListener(@NonNull NoticeListener listener, String... noticeTypes) {
        // A null listener is ignored, even though the parameter is marked @NonNull.
        if (listener == null) {
            return;
        }

        // The lock makes the lookup and the creation of a listener's set one step. Types add up
        // across calls: register(L, "a") then register(L, "b", "a") leaves L with {"a", "b"}.
        synchronized (mNoticeListeners) {
            Set<String> noticeSet = mNoticeListeners.get(listener);
            if (noticeSet == null) {
                noticeSet = new HashSet<>(INIT_CAPACITY_NUM);
                mNoticeListeners.put(listener, noticeSet);
            }

            noticeSet.addAll(Arrays.asList(noticeTypes));
        }
    }

    /**
     * 解注册一个NoticeListener
     */
    @Deprecated
    public void unregisterNoticeListener(@NonNull NoticeListener listener) {
        if (listener != null) {
            synchronized (mNoticeListeners) {
                // Removes the listener together with all of its notice types. There is no way to
                // remove a single type.
                mNoticeListeners.remove(listener);
            }
        }
    }

    /**
     * 删除所有已注册侦听器的通知
     */
    public void unregisterAllNoticeListener() {
        synchronized (mNoticeListeners) {
            mNoticeListeners.clear();
        }
    }

    /**
     * 当前APP登录用户
     *
     * @param fromId    发送者的uid
     * @param fromExtId 发送者的appid
     */
    public boolean isMe(int fromExtId, String fromId) {
        // Both the appId and the user id must match. The stored appId may still be 0 until
        // tryGetAppId or a downlink update sets it.
        return getClientAppInfo().getAppId() == fromExtId
                && StringUtils.equals(getClientUserInfo().getUserId(), fromId);
    }

    // app可以根据退出的callback结果进行一些处理
    @SuppressLint("CheckResult")
    @WorkerThread
    public void logoff(final Consumer<Boolean> logoffCallback) {
        // Clears the duplicate filter first, so the next send state is always delivered. If no
        // user is logged in, false is emitted. Otherwise the local user info is logged off, and
        // the result becomes true once the client's logoff callback fires. With no result within
        // MAX_LOGOFF_TIME_OUT_SECONDS (5 s), the timeout raises an error.
        Observable.<Boolean>create(e -> {
            mDefaultSendStateChangeListener.setSendAvailableLastRecord(null);
            if (mClientUserInfo == null || !mClientUserInfo.isLogin()) {
                if (!e.isDisposed()) {
                    e.onNext(false);
                    e.onComplete();
                }
            }

            getClientUserInfo().logoff();
            getKwaiLinkClient().logoff(() -> {
                if (!e.isDisposed()) {
                    e.onNext(true);
                    e.onComplete();
                }
            });
        }).timeout(MAX_LOGOFF_TIME_OUT_SECONDS, TimeUnit.SECONDS).subscribe(result -> {
            // The callback may be null. Any error, including the timeout, is reported to the
            // callback as false.
            if (logoffCallback != null) {
                logoffCallback.accept(result);
            }
        }, throwable -> {
            if (logoffCallback != null) {
                logoffCallback.accept(false);
            }
        });
    }

    // 获取kwailink Client，初始化
    public KwaiLinkClient getKwaiLinkClient() {
        // The client is created on first use, with the connected and died listeners. It is then
        // registered as the global instance, and the same event, packet and push listeners are
        // installed as IPC fallbacks.
        if (mKwaiLinkClient == null) {
            mKwaiLinkClient = new KwaiLinkClient(GlobalData.sAppContext, mServiceConnectedListener, mServiceDiedListener);

            KwaiLinkClient.setInstance(mKwaiLinkClient);

            KwaiLinkClient.setEnableDebugLog(true);
            KwaiLinkClient.setEnableWarnLog(true);
            KwaiLinkClient.setEnableErrorLog(true);

            KwaiLinkClient.serviceCreatedListener = mServiceCreatedListener;
            //初始化IPC Fallback监听事件
            KwaiLinkClient.setIPCFallbackLinkEventListener(mLinkEventListener);
            KwaiLinkClient.setIPCFallbackPacketReceiveListener(mPacketReceiveListener);
            KwaiLinkClient.setIPCFallbackPushNotifierListener(mPushNotifiterListener);
        }

        return mKwaiLinkClient;
    }

    public int getKwaiLinkCurrentConnectState() {
        return mKwaiLinkCurrentConnectState;
    }

    public KwaiLinkDefaultServerInfo getLinkServerInfo() {
        return mLinkServerInfo;
    }

    // 异步发送请求
    public void sendAsync(PacketData packetData, int timeout, int priority, SendPacketListener listener, boolean immediate) {
        // The caller's listener is wrapped so that a null listener is tolerated. Both the response
        // and the failure are passed through unchanged.
        getKwaiLinkClient().sendAsync(packetData, timeout, priority,
                new SendPacketListener() {
                    @Override
                    public void onResponse(PacketData packetData) {
                        if (listener != null) {
                            listener.onResponse(packetData);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (listener != null) {
                            listener.onFailed(errorCode, errorMsg);
                        }
                    }
                }, immediate);
    }

    private MyLogConfig buildLogConfig(File logDir, String processName) {
        MyLogConfig logConfig = new MyLogConfig(logDir, processName);
        logConfig.setFileKeepPeriod(1000 * 60 * 60 * 48L);
        logConfig.setFileBlockSize(36 * 1024 * 1024);
        logConfig.setMaxFileBlockCount(2);
        logConfig.setLogLevel(63);
        return logConfig;
    }

    private KwaiLinkDefaultServerInfo buildDefaultServerInfo(@Enviroment int env) {
        // The TEST case shares its branch with default, so any env not listed gets the TEST
        // address, host and port 6443. Example: env 5 builds the TEST server info. The STAGING
        // entries carry a host and ports but no backup address.
        KwaiLinkDefaultServerInfo defaultServerInfo;

        // config params基础配置
        switch (env) {
            case Enviroment.TEST:
            default:
                defaultServerInfo = new KwaiLinkDefaultServerInfo()
                        .addDefaultBackupIp(IpUtils2.intToIp(TEST_BACKUP_IP_1))
                        .setDefaultBackupHost(TEST_BACKUP_HOST)
                        .setPortArray(TEST_PORT_ARRAY);
                break;
            case Enviroment.STAGING_1:
                defaultServerInfo = new KwaiLinkDefaultServerInfo()
                        .setDefaultBackupHost(STAGING_BACKUP_HOST)
                        .setPortArray(STAGING_PORT_ARRAY);
                break;
            case Enviroment.STAGING_2:
                defaultServerInfo = new KwaiLinkDefaultServerInfo()
                        .setDefaultBackupHost(STAGING_BACKUP_HOST_2)
                        .setPortArray(STAGING_PORT_ARRAY);
                break;
            case Enviroment.ONLINE:
                // ONLINE is the only environment with two backup addresses, each converted from
                // its int with IpUtils2.intToIp.
                defaultServerInfo = new KwaiLinkDefaultServerInfo()
                        .addDefaultBackupIp(IpUtils2.intToIp(BACKUP_IP_1))
                        .addDefaultBackupIp(IpUtils2.intToIp(BACKUP_IP_2))
                        .setDefaultBackupHost(BACKUP_HOST)
                        .setPortArray(PORT_ARRAY);
        }
        return defaultServerInfo;
    }

    public boolean isSendAvailableState() {
        // Needs both a connected link and a session key. The value pushed to listeners checks only
        // the connection.
        return KwaiLinkClient.isKwaiLinkConnected(mKwaiLinkCurrentConnectState)
                && getClientUserInfo().getHasSessionKey();
    }

    // 设置发送状态回调
    public void setSendAvailableStateChangeListener(SendStateListener listener) {
        mSendStateChangeListener = listener;
    }

    private void notifySendAvailableStateChangeListener() {
        // Feeds the filtered send-state path with the cached connect state alone.
        mDefaultSendStateChangeListener.onSendAvailableStateChanged(KwaiLinkClient.isKwaiLinkConnected(getKwaiLinkCurrentConnectState()));
    }

    // appId未设置时从kwailink进程获取
    @WorkerThread
    private void tryGetAppId() {
        // Any appId above 0 is kept. Otherwise the appId reported by the client is stored without
        // checking it, so a 0 result leaves the next call to fetch again.
        if (getClientAppInfo().getAppId() > 0) {
            return;
        }
        final int appId = getKwaiLinkClient().getAppId();
        MyLog.d(TAG, "get appid from sdk process: " + appId);
        getClientAppInfo().setAppId(appId);
    }

    private void sendAsync(final PacketData packetData, final boolean isSync) {

        // Uses a fixed 10000 ms timeout and forwards the boolean as the client's third argument.
        getKwaiLinkClient().sendAsync(packetData, 10000, isSync);
    }

    public void sendAsync(final PacketData packetData, final int priority, @Nullable final SendPacketListener listener) {

        // Unlike the five-argument overload, the listener is passed through unwrapped, with a
        // fixed 10000 ms timeout and immediate set to true.
        getKwaiLinkClient().sendAsync(packetData, 10000, priority, listener, true);
    }

    /**
     * 同步发送
     *
     * @return kwai透传的pb字节数据
     */
    @WorkerThread
    private PacketData sendSync(final PacketData requestPacket, int timeout) {
        // Blocks the calling thread until the response arrives or the timeout expires, which is
        // why it is marked @WorkerThread.
        return getKwaiLinkClient().sendSync(requestPacket, timeout);
    }

    /**
     * 注册属于自己的KwaiSignalListener
     *
     * @param listener
     * @param subBizs  自己要代理的subBiz
     */
    public void registerSignalListener(@NonNull KwaiSignalListener listener, String... subBizs) {
        // Listener registration, removal and the push listener all go to the dispatcher returned
        // by KwaiSignalDispatcher.get(null), which then routes the listed subBizs.
        KwaiSignalDispatcher.get(null).registerSignalListener(listener, subBizs);
    }

    /**
     * 注销属于自己的KwaiSignalListener
     */
    public void unregisterSignalListener(KwaiSignalListener listener) {
        KwaiSignalDispatcher.get(null).unregisterSignalListener(listener);
    }

    /**
     * 设置PushPacket的监听器
     */
    public void setPushPacketListener(PacketReceiveListener listener) {
        KwaiSignalDispatcher.get(null).setPushPacketListener(listener);
    }

    public void sendAsync(String command, byte[] dataContent, SendPacketListener listener) {
        // The built packet carries only the command and data, with no subBiz set. It is sent with
        // a 10000 ms timeout, priority 0 and immediate false.
        sendAsync(buildPacketData(command, dataContent), listener);
    }

    public void sendAsync(String command, byte[] dataContent, boolean isSync) {
        sendAsync(buildPacketData(command, dataContent), isSync);
    }

    private void sendAsync(final PacketData packetData, final SendPacketListener listener) {
        sendAsync(packetData, 10000, 0, listener, false);
    }

    /**
     * 同步请求
     */
    @WorkerThread
    public PacketData sendSync(String command, byte[] dataContent) {
        // Defaults the timeout to 10000 ms.
        return sendSync(command, dataContent, 10000);
    }

    @WorkerThread
    public PacketData sendSync(String command, byte[] dataContent, int timeoutMillis) {
        PacketData packetData = buildPacketData(command, dataContent);
        return sendSync(packetData, timeoutMillis);
    }

    /**
     * 构造packetData
     */
    private PacketData buildPacketData(String command, byte[] data) {
        PacketData packetData = new PacketData();
        packetData.setCommand(command);
        packetData.setData(data);
        return packetData;
    }


    /**
     * 设置是否为前台运行状态
     */
    public void setAppForegroundStatus(boolean isAppForeground) {
        // The field changes at once, but the client is updated later on a task thread that reads
        // the field when it runs. After quick toggles, each queued task applies whatever value is
        // current when it runs.
        mAppForegroundStatus = isAppForeground;
        TaskExecutor.submit(() -> {
            getKwaiLinkClient().setBackground(!mAppForegroundStatus);
        });
    }

}
