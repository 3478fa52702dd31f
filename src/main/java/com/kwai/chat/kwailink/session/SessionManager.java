/*
 * Runs the long-lived link connection as a state machine on its own handler thread. It opens one
 * candidate Session per server profile in parallel, makes the first one that opens the master,
 * registers it, keeps it alive and hands requests to it. Session callbacks, connectivity
 * broadcasts, runtime changes, alarms and public calls are turned into handler messages or posted
 * runnables, so the State enum, the session lists and the counters are mostly changed on that
 * thread. Each State decides in act which Action it honours. onlySetState ends with autoAct, which
 * chains the next step, such as registering after an open or flushing queued requests after
 * registering.
 */
package com.kwai.chat.kwailink.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.kwai.chat.components.clogic.async.CustomHandlerThread;
import com.kwai.chat.components.utils.AndroidUtils;
import com.kwai.chat.kwailink.account.KwaiLinkAccount;
import com.kwai.chat.kwailink.account.KwaiLinkAccountManager;
import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.base.LinkGlobalConfig;
import com.kwai.chat.kwailink.base.RuntimeManager;
import com.kwai.chat.kwailink.config.ConfigManager;
import com.kwai.chat.kwailink.config.KwaiLinkIpInfoManager;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.kwailink.data.PushTokenInfo;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.dns.DomainManager;
import com.kwai.chat.kwailink.monitor.MonitorAgent;
import com.kwai.chat.kwailink.os.network.NetworkDash;
import com.kwai.chat.kwailink.os.network.WifiDash;
import com.kwai.chat.kwailink.service.KwaiLinkAlarm;
import com.kwai.chat.kwailink.service.KwaiLinkServiceBinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Extends the handler thread, so processMessage and every posted runnable run one after another;
 * alarm ticks arrive through onAlarmArrived.
 */
public class SessionManager extends CustomHandlerThread implements KwaiLinkAlarm.KwaiLinkAlarmListener {
    public static final String TAG = "SessionManager";

    /**
     * Base retry budget; getMaxOpenSessionTryTimes scales it by the heartbeat interval, for
     * example to 45 when the heartbeat exceeds twenty minutes.
     */
    public static final int BASE_OPEN_SESSION_TRY_TIMES = 15;
    /**
     * Period in milliseconds of the MSG_TYPE_CHECK_SESSION_TIMER tick that expires queued and
     * in-flight requests.
     */
    public static final int CHECK_SESSION_INTERVAL = 2000;
    /**
     * Milliseconds after acquireWakeLock before the partial wake lock is released again.
     */
    public static final int CHECK_WAKE_LOCK_TIMEOUT = 2000;

    /**
     * Message codes dispatched by processMessage; arg1, arg2 and obj carry the success flag, an
     * error or reason code, and the Session or reason text.
     */
    public static final int MSG_TYPE_SESSION_OPEN_RESULT = 1;
    public static final int MSG_TYPE_SESSION_REGISTER_RESULT = 2;
    public static final int MSG_TYPE_SESSION_DISCONNECT = 3;
    public static final int MSG_TYPE_CHECK_SESSION_TIMER = 4;
    public static final int MSG_TYPE_RELEASE_WAKE_LOCK = 5;
    public static final int MSG_TYPE_INVALID_SERVICE_TOKEN = 6;
    public static final int MSG_TYPE_RELOGIN = 7;
    public static final int MSG_TYPE_INVALID_PACKET = 8;
    public static final int MSG_TYPE_DECRYPT_FAIL = 9;

    /**
     * Values passed to setLinkStatisticsStatus; OPEN_SUCCESS is also sent on a register failure,
     * and a repeated OPEN_SUCCESS is reported as that failure.
     */
    public static final int LINK_STATISTICS_STATUS_REGISTER_SUCCESS = 0;
    public static final int LINK_STATISTICS_STATUS_OPEN_SUCCESS = 1;
    public static final int LINK_STATISTICS_STATUS_OPEN_FAIL = 2;

    /**
     * Created lazily by the synchronized getInstance.
     */
    public static SessionManager sInstance;

    /**
     * The session that opened first; set only in updateSessionOnSuccess and set to null wherever
     * it is closed.
     */
    public Session mMasterSession;
    public KwaiLinkServerManager mServerManager = null;

    public State mCurrentState = State.SM_NO_STATE;

    /**
     * Counts scheduled automatic reopen attempts against getMaxOpenSessionTryTimes; alarms and
     * forced reopens on a network change reset it to 0.
     */
    public int mOpenSessionTryTimes = 0;

    /**
     * Non-null only while held; acquireWakeLock creates it at most once until releaseWakeLock
     * clears it.
     */
    public PowerManager.WakeLock mWakeLock = null;

    public NetworkChangeReceiver mNetworkReveiver = null;

    /**
     * Requests waiting for a registered master, in arrival order; sendCachedRequest drains it, the
     * timer tick and cancelSendData remove expired or cancelled entries, and logoff clears it.
     */
    public final ConcurrentLinkedQueue<Request> mSendQueue = new ConcurrentLinkedQueue<Request>();
    /**
     * Sessions opened in parallel that have not yet reported success; the first success leaves
     * this list to become master.
     */
    public final List<Session> mTryingSessionList = new ArrayList<Session>();
    // the abandon session collects those when OPEN_SUCCESS
    public final List<Session> mAbandonSessionList = new ArrayList<Session>();
    /**
     * Checked in processMsgSessionOpenResult; a session found here is removed and closed instead
     * of being treated as an open result.
     */
    public final List<Session> mInterruptedOpenSessionList = new ArrayList<Session>();

    // for statistics. combine the two facets together: 1. open success
    // 2. register success
    public int mLinkStatisticsStatus = -1;
    /**
     * Last connect step label and result code; volatile so a value written on one thread is
     * visible to readers on others.
     */
    public volatile Pair<String, Integer> mLastConnectStatus;
    public volatile Endpoint mLastConnectAddress;
    /**
     * Address of the current master, refreshed by onlySetState: set in the two master states and
     * null in every other state.
     */
    public volatile Endpoint mServerAddress;
    /**
     * Elapsed-realtime stamp taken by internalOpen; the monitor reports measure open and register
     * time from it.
     */
    public long mSessionOpenStartTime = 0;
    public int mRunHorseServerIpLimitCount = 0;

    /**
     * Elapsed time of the last ignore-due-to-logoff callback; SM_LOGOFF uses it to send that
     * callback at most once per two minutes.
     */
    public long mLastNotifyIgnoreActionLogoffTime;

    /**
     * Installed into RuntimeManager by init; reacts to foreground, background and power-save
     * changes.
     */
    public RuntimeManager.RuntimeListener mRuntimeListener = new RuntimeManager.RuntimeListener() {

        @Override
        public void onRuntimeStateChanged(RuntimeManager.RuntimeState preState, RuntimeManager.RuntimeState newState, boolean needRebuidTCP) {
            KwaiLinkLog.i(TAG, "Runtime Change, last=" + preState.getStateString() + ", now=" + newState.getStateString() + ", curState=" + mCurrentState);

            // Power save tears the connection down. Otherwise the alarm restarts when in the
            // foreground with a token, and the connection is either rebuilt or only probed.
            if (RuntimeManager.isPowerSave()) {
                stopSessionManager();
            } else {
                if (RuntimeManager.isForeground() && KwaiLinkAccountManager.getInstance().hasServiceToken()) {
                    KwaiLinkAlarm.start();
                }
                if (needRebuidTCP) {
                    // should force open to rebuild connection immediately.
                    forceOpen();
                } else {
                    // CHECK_CONNECTION sends a keep-alive only when registered and opens when idle
                    // or failed; trying, unregistered-master and logoff states ignore it.
                    checkConnection();
                }
            }
        }

        @Override
        public void onCheckFakeConnection() {
            checkFakeConnection();
        }
    };

    /**
     * Called by Session objects; each callback only logs and queues a message, so results are
     * handled on this manager's thread in arrival order, without removing earlier messages of the
     * same type.
     */
    public Session.SessionCallback mSessionCallback = new Session.SessionCallback() {

        @Override
        public void onSessionOpenResult(Session session, boolean isSucc, int failReason) {
            KwaiLinkLog.i(TAG, "onSessOpenResult, succ=" + isSucc + ", SN=" + session.getSessionNumber() + ", failReason=" + failReason);
            // arg1 is 1 for success, arg2 is the fail reason and obj is the session.
            internalSendMessage(MSG_TYPE_SESSION_OPEN_RESULT, isSucc ? 1 : 0, failReason, session, -1, false);
        }

        @Override
        public void onSessionRegisterResult(Session session, boolean isSucc, int errCode) {
            KwaiLinkLog.i(TAG, "onSessRegisterResult, succ=" + isSucc + ", errCode=" + errCode + ", SN=" + session.getSessionNumber());
            internalSendMessage(MSG_TYPE_SESSION_REGISTER_RESULT, isSucc ? 1 : 0, errCode, session, -1, false);
        }

        @Override
        public void onSessionDisconnect(Session session) {
            KwaiLinkLog.i(TAG, "onSessDisconnect SN=" + session.getSessionNumber());
            internalSendMessage(MSG_TYPE_SESSION_DISCONNECT, -1, -1, session, -1, false);
        }

        @Override
        public void onSessionReceivedInvalidPacket(Session session, int resultCode) {
            KwaiLinkLog.i(TAG, "onSessRcvInvalidPacket SN=" + session.getSessionNumber());
            internalSendMessage(MSG_TYPE_INVALID_PACKET, resultCode, -1, session, -1, false);
        }
    };

    /**
     * An account restored from cache and a fresh login both lead to startLogin; the flag only
     * changes the log line.
     */
    public KwaiLinkAccountManager.KwaiLinkAccountListener mKwaiLinkAccountListener = new KwaiLinkAccountManager.KwaiLinkAccountListener() {
        @Override
        public void accountLoadSuccess(KwaiLinkAccount kwaiLinkAccount) {
            startLogin(true, kwaiLinkAccount);
        }

        @Override
        public void accountLoginSuccess(KwaiLinkAccount kwaiLinkAccount) {
            startLogin(false, kwaiLinkAccount);
        }
    };

    /**
     * Tracks the active network type and its mobile subtype name or Wi-Fi BSSID, to tell a real
     * network switch from a repeated broadcast. currentType is -2 before the first connected
     * broadcast and -1 after a disconnect or lookup failure.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        public int currentType = -2;
        public String apnName = "";

        public NetworkChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registered in init already limits the action; this check also turns away
            // any other intent delivered here.
            if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                return;
            }

            NetworkInfo info;

            try {
                ConnectivityManager connManager = (ConnectivityManager) KwaiLinkGlobal.context.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                info = connManager.getActiveNetworkInfo();

                KwaiLinkLog.i(TAG, "NetChangeRecver, networkInfo: " + info);

                if (NetworkDash.isAvailable() && NetworkDash.isWifi()) {
                    KwaiLinkLog.i(TAG, "NetChangeRecver, WIFI info: " + WifiDash.getWifiInfo());
                }

                // Marking the network as gone makes the next connected broadcast count as a
                // change, because no real type equals -1.
                if (null == info || !info.isConnected()) {
                    currentType = -1;
                    apnName = "";
                    KwaiLinkLog.e(TAG, "NetChangeRecver, no network");
                    return;
                }
            } catch (Exception e) {
                currentType = -1;
                apnName = "";
                KwaiLinkLog.e(TAG, "NetChangeRecver, fail to get networkInfo: " + e);
                return;
            }

            // Evaluated before the power-save and token checks, so the stored type and name stay
            // current even when nothing is opened.
            boolean needForceOpen = isNetworkChanged(info);
            if (RuntimeManager.isPowerSave()) {
                KwaiLinkLog.e(TAG, "NetChangeRecver, in power save state");
                return;
            }

            // Without a token, a callback asks for one and the stored network is reset, so the
            // next connected broadcast forces a reopen.
            if (!hasServiceTokenAndGetServiceToken()) {
                currentType = -1;
                apnName = "";
                KwaiLinkLog.e(TAG, "NetChangeRecver, has no service token");
                return;
            }

            KwaiLinkLog.i(TAG, "NetChangeRecver, mOpenSessionTryTimes=" + mOpenSessionTryTimes + ", mCurrentState=" + mCurrentState);
            // Both branches run on the handler thread, so they read mCurrentState and the sessions
            // in order with the other queued actions.
            if (needForceOpen) {
                internalPostRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // On a real change, a master whose protocol value is 3 (the log calls it
                        // QUIC) is only pinged with a keep-alive and not torn down. Any other
                        // state or protocol re-resolves domains, force-opens and resets the retry
                        // budget.
                        if ((mCurrentState == State.SM_MASTER_SESSION
                                || mCurrentState == State.SM_MASTER_SESSION_REGISTERED)
                                && (mMasterSession != null)
                                && (mMasterSession.getServerProfile() != null)
                                && (mMasterSession.getServerProfile().getProtocol() == 3)) {
                            KwaiLinkLog.i(TAG, "NetChangeRecver, network changed when using QUIC connection, pinging...");
                            internalAsycnAct(Action.ACTION_KEEP_ALIVE, "network_changed", -1);
                        } else {
                            KwaiLinkLog.i(TAG, "NetChangeRecver, network changed, we need forceOpen");
                            DomainManager.getInstance().startResolve();
                            forceOpen();
                            mOpenSessionTryTimes = 0;
                        }
                    }
                }, 0);

            } else {
                internalPostRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // An unchanged network reopens only from the idle or failed states, and
                        // each such reopen uses one unit of the retry budget. Once the budget is
                        // spent, further identical broadcasts do nothing until an alarm or a
                        // network change resets it.
                        if ((mCurrentState == State.SM_NO_STATE
                                || mCurrentState == State.SM_OPEN_FAIL)
                                && mOpenSessionTryTimes < getMaxOpenSessionTryTimes()) {
                            KwaiLinkLog.i(TAG, "NetChangeRecver, network NOT changed, we need forceOpen");
                            DomainManager.getInstance().startResolve();
                            forceOpen();
                            mOpenSessionTryTimes++;
                        }
                    }
                }, 0);
            }
        }

        /**
         * Returns true only when the type, mobile subtype name or BSSID differs from the stored
         * value, and then stores the new value; the very first call only records the values and
         * returns false. For example, mobile LTE followed by mobile LTE gives false, while moving
         * to an access point with a new BSSID gives true.
         */
        private boolean isNetworkChanged(NetworkInfo info) {
            if (currentType == -2) {
                currentType = info.getType();
                // A null name becomes the empty string, so the equals comparisons below never see
                // null.
                apnName = (currentType == ConnectivityManager.TYPE_MOBILE) ? info.getSubtypeName() : WifiDash.getBSSID();
                if (null == apnName) {
                    apnName = "";
                }
                return false;
            }
            if (currentType != info.getType()) {
                currentType = info.getType();
                apnName = (currentType == ConnectivityManager.TYPE_MOBILE) ? info.getSubtypeName() : WifiDash.getBSSID();
                if (null == apnName) {
                    apnName = "";
                }
                return true;
            } else {
                if (currentType == ConnectivityManager.TYPE_MOBILE) {
                    String subtypeName = info.getSubtypeName();
                    if (null == subtypeName) {
                        subtypeName = "";
                    }
                    if (apnName.equals(subtypeName)) {
                        return false;
                    } else {
                        apnName = subtypeName;
                        return true;
                    }
                } else {
                    String bssid = WifiDash.getBSSID();
                    if (null == bssid) {
                        bssid = "";
                    }
                    if (apnName.equals(bssid)) {
                        return false;
                    } else {
                        apnName = bssid;
                        return true;
                    }
                }

            }
        }
    }

    /**
     * Plain mutable holder for a server address: IP, port, protocol and server type.
     */
    public static class Endpoint {
        public String ip;
        public int port;
        public int protocol;
        public int serverType;

        public Endpoint(String ip, int port, int protocol, int serverType) {
            this.ip = ip;
            this.port = port;
            this.protocol = protocol;
            this.serverType = serverType;
        }

        public String getIp() {
            return ip;
        }

        public int getPort() {
            return port;
        }

        public int getProtocol() {
            return protocol;
        }

        public int getServerType() {
            return serverType;
        }
    }

    public static Endpoint createEndpoint(String ip, int port, int protocol, int serverType) {
        return new Endpoint(ip, port, protocol, serverType);
    }

    /**
     * Each state decides in act which Actions it honours, and in autoAct what happens right after
     * it is entered, which onlySetState triggers. Ignored actions are logged; the default methods
     * do nothing.
     */
    enum State {
        /**
         * Idle: open, login, keep-alive, check-connection and register all try an ordinary open,
         * force open reopens, and a request is queued or failed before an open is tried.
         */
        SM_NO_STATE {
            @Override
            public void act(Action act, Object actionData, SessionManager manager) {
                switch (act) {
                    case ACTION_OPEN:
                    case ACTION_LOGIN:
                    case ACTION_KEEP_ALIVE:
                        manager.openActionImpl();
                        break;
                    case ACTION_CHECK_CONNECTION:
                        manager.openActionImpl();
                        break;
                    case ACTION_REGISTER:
                        manager.openActionImpl();
                        break;
                    case ACTION_FORCE_OPEN:
                        manager.forceOpenActionImpl();
                        break;
                    case ACTION_LOGOFF:
                        manager.logoffActionImpl((Runnable) actionData);
                        break;
                    // The request is handled before opening; with no registered master it is
                    // cached or failed depending on requestShouldCached.
                    case ACTION_SEND_REQUEST:
                        manager.sendRequestActionImpl((Request) actionData);
                        manager.openActionImpl();
                        break;
                    default:
                        KwaiLinkLog.e(TAG, name() + " ignore " + act);
                        break;
                }
            }
        },

        /**
         * Accepts the same actions as idle; entering this state schedules a delayed reopen through
         * autoOpenWhenOpenFail.
         */
        SM_OPEN_FAIL {
            @Override
            public void act(Action act, Object actionData, SessionManager manager) {

                switch (act) {
                    case ACTION_OPEN:
                    case ACTION_LOGIN:
                    case ACTION_KEEP_ALIVE:
                        manager.openActionImpl();
                        break;
                    case ACTION_CHECK_CONNECTION:
                        manager.openActionImpl();
                        break;
                    case ACTION_REGISTER:
                        manager.openActionImpl();
                        break;
                    case ACTION_FORCE_OPEN:
                        manager.forceOpenActionImpl();
                        break;
                    case ACTION_LOGOFF:
                        manager.logoffActionImpl((Runnable) actionData);
                        break;
                    case ACTION_SEND_REQUEST:
                        manager.sendRequestActionImpl((Request) actionData);
                        manager.openActionImpl();
                        break;
                    default:
                        KwaiLinkLog.e(TAG, name() + " ignore " + act);
                        break;
                }
            }

            @Override
            public void autoAct(SessionManager manager) {
                manager.autoOpenWhenOpenFail();
            }
        },

        /**
         * While candidates are opening, only force open, logoff and send are honoured; ordinary
         * opens are ignored here, and internalOpen would return early in this state anyway.
         */
        SM_TRING_SESSION {
            @Override
            public void act(Action act, Object actionData, SessionManager manager) {

                switch (act) {
                    case ACTION_FORCE_OPEN:
                        manager.forceOpenActionImpl();
                        break;
                    case ACTION_LOGOFF:
                        manager.logoffActionImpl((Runnable) actionData);
                        break;
                    // No master is registered yet, so the request is cached or failed, and no new
                    // open is started.
                    case ACTION_SEND_REQUEST:
                        manager.sendRequestActionImpl((Request) actionData);
                        break;
                    default:
                        KwaiLinkLog.e(TAG, name() + " ignore " + act);
                        break;
                }
            }
        },

        /**
         * Opened but not registered: entering the state starts registration, and register is the
         * only extra action honoured.
         */
        SM_MASTER_SESSION {
            @Override
            public void act(Action act, Object actionData, SessionManager manager) {

                switch (act) {
                    case ACTION_FORCE_OPEN:
                        manager.forceOpenActionImpl();
                        break;
                    case ACTION_LOGOFF:
                        manager.logoffActionImpl((Runnable) actionData);
                        break;
                    case ACTION_SEND_REQUEST:
                        manager.sendRequestActionImpl((Request) actionData);
                        break;
                    case ACTION_REGISTER:
                        manager.registerActionImpl();
                        break;
                    default:
                        KwaiLinkLog.e(TAG, name() + " ignore " + act);
                        break;
                }
            }

            @Override
            public void autoAct(SessionManager manager) {
                manager.registerActionImpl();
            }
        },

        /**
         * Registered: entering it flushes the cached requests, sends a heartbeat keep-alive and
         * starts the alarm.
         */
        SM_MASTER_SESSION_REGISTERED {
            @Override
            public void act(Action act, Object actionData, SessionManager manager) {

                switch (act) {
                    case ACTION_CHECK_CONNECTION:
                        // The runtime name is passed to the master as the keep-alive reason.
                        manager.checkConnectionActionImpl(RuntimeManager.isBackground() ? "background" : "foreground");
                        break;
                    case ACTION_CHECK_FAKE_CONNECTION:
                        manager.checkFakeConnectionActionImpl();
                        break;
                    case ACTION_FORCE_OPEN:
                        manager.forceOpenActionImpl();
                        break;
                    case ACTION_KEEP_ALIVE:
                        manager.keepAliveActionImpl((String) actionData);
                        break;
                    case ACTION_LOGOFF:
                        manager.logoffActionImpl((Runnable) actionData);
                        break;
                    case ACTION_SEND_REQUEST:
                        manager.sendRequestActionImpl((Request) actionData);
                        break;
                    default:
                        KwaiLinkLog.e(TAG, name() + " ignore " + act);
                        break;
                }
            }

            @Override
            public void autoAct(SessionManager manager) {
                manager.sendCachedRequest();
                manager.internalAsycnAct(Action.ACTION_KEEP_ALIVE, "heartbeat", -1);
                KwaiLinkAlarm.start();
            }
        },

        /**
         * Only login leaves this state; every other action is ignored.
         */
        SM_LOGOFF {

            @Override
            public void act(Action act, Object actionData, SessionManager manager) {

                switch (act) {
                    case ACTION_LOGIN:
                        manager.loginActionImpl();
                        break;
                    default:
                        KwaiLinkLog.e(TAG, name() + " ignore " + act);
                        long curTime = SystemClock.elapsedRealtime();
                        // 3 * 40 * 1000 is 120000 ms, so clients hear about ignored actions at
                        // most once every two minutes, however many actions arrive.
                        if (curTime - manager.mLastNotifyIgnoreActionLogoffTime > 3 * 40 * 1000) {
                            manager.mLastNotifyIgnoreActionLogoffTime = curTime;
                            KwaiLinkServiceBinder.getInstance().callbackIgnoreActionDueToLogoff();
                        }
                        break;
                }
            }
        };

        public void act(Action act, Object actionData, SessionManager s) {
        }

        public void autoAct(SessionManager s) {
        }
    }

    enum Action {
        ACTION_OPEN,
        ACTION_FORCE_OPEN,
        ACTION_LOGIN,
        ACTION_LOGOFF,
        ACTION_CHECK_CONNECTION,
        ACTION_SEND_REQUEST,
        ACTION_REGISTER,
        ACTION_KEEP_ALIVE,
        ACTION_CHECK_FAKE_CONNECTION;
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized SessionManager getInstance() {
        if (sInstance == null) {
            sInstance = new SessionManager();
        }
        return sInstance;
    }

    public SessionManager() {
        super("SessionManager", 0, false);

        // Posting init queues it ahead of any work posted after construction, so listeners and the
        // receiver are set up on the handler thread first.
        internalPostRunnable(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 0);
    }

    /**
     * Dispatches messages queued by internalSendMessage; unknown codes are ignored.
     */
    @Override
    public void processMessage(Message msg) {
        switch (msg.what) {
            case MSG_TYPE_SESSION_OPEN_RESULT:
                processMsgSessionOpenResult(msg);
                break;
            case MSG_TYPE_SESSION_REGISTER_RESULT:
                processMsgSessionRegisterResult(msg);
                break;
            case MSG_TYPE_SESSION_DISCONNECT:
                processMsgSessionDisconnect(msg);
                break;
            case MSG_TYPE_CHECK_SESSION_TIMER:
                processMsgCheckSessionTimer();
                break;
            case MSG_TYPE_RELEASE_WAKE_LOCK:
                processMsgReleaseWakeLock();
                break;
            case MSG_TYPE_INVALID_SERVICE_TOKEN:
                processMsgInvalidServiceToken();
                break;
            case MSG_TYPE_RELOGIN:
                processMsgRelogin(msg);
                break;
            case MSG_TYPE_INVALID_PACKET:
                processMsgInvalidPacket();
                break;
            case MSG_TYPE_DECRYPT_FAIL:
                processMsgDecryptFail();
                break;
        }
    }

    /**
     * Maps a state to the coarse value reported to clients: 2 when registered, 1 while trying or
     * opened but not registered, and 0 for idle, failed, logoff or null.
     */
    private int getSessionManagerConnectedState(State state) {
        int connectedState = 0;
        if (null != state) {
            switch (state) {
                case SM_TRING_SESSION:
                case SM_MASTER_SESSION: {
                    connectedState = 1;
                    break;
                }
                case SM_MASTER_SESSION_REGISTERED: {
                    connectedState = 2;
                    break;
                }
            }
        }
        return connectedState;
    }

    /**
     * Starts domain resolution, creates the server manager, and hooks up the alarm, runtime,
     * connectivity and account listeners.
     */
    private void init() {
        DomainManager.getInstance().startResolve();
        mServerManager = new KwaiLinkServerManager();

        LinkGlobalConfig globalConfig = KwaiLinkGlobal.linkGlobalConfig;
        if (null != globalConfig) {
            // Called after mServerManager exists, so the limit is also forwarded to it.
            setRunHorseServerIpLimitCount(globalConfig.getRunHorseServerIpLimitCount());
        }

        KwaiLinkAlarm.addListener(this);
        RuntimeManager.sRuntimeListener = mRuntimeListener;
        mNetworkReveiver = new NetworkChangeReceiver();
        AndroidUtils.registerReceiverWithoutException(KwaiLinkGlobal.context, mNetworkReveiver,
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        KwaiLinkAccountManager.setKwaiLinkAccountListener(mKwaiLinkAccountListener);

        // make sure KwaiLinkAccountManager runs at least once.
        KwaiLinkAccountManager.getInstance();
    }

    /**
     * Starts the alarm. For a non-null account it updates the sequence base from the user id and
     * then queues ACTION_LOGIN; a null account is only logged.
     */
    private void startLogin(boolean loadFromCache, KwaiLinkAccount kwaiLinkAccount) {
        KwaiLinkAlarm.start();

        if (loadFromCache) {
            KwaiLinkLog.v(TAG, "login localLoaded");
        } else {
            KwaiLinkLog.v(TAG, "login");
        }

        if (kwaiLinkAccount != null) {
            KwaiLinkGlobal.updateBaseUniqueSeqNo(kwaiLinkAccount.getUserId());
            internalAsycnAct(Action.ACTION_LOGIN, null, -1);
        } else {
            KwaiLinkLog.v(TAG, "login current account is null");
        }
    }

    /**
     * Leaving logoff first puts the machine in NO_STATE, so later actions are no longer ignored
     * even when the token or network check returns early.
     */
    private void loginActionImpl() {
        KwaiLinkLog.v(TAG, "loginAImpl, curState=" + mCurrentState);

        if (isLogoff()) {
            setState(State.SM_NO_STATE);
        }

        // A missing token triggers a callback asking for one and stops here.
        if (!hasServiceTokenAndGetServiceToken()) {
            return;
        }

        if (!NetworkDash.isAvailable()) {
            KwaiLinkLog.i(TAG, "loginAImpl, net not available.");
            return;
        }

        if (mCurrentState == State.SM_NO_STATE || mCurrentState == State.SM_OPEN_FAIL) {
            internalOpen();
        } else {
            KwaiLinkLog.i(TAG, "loginAImpl, but curState is not NO_STATE & OPEN_FAIL. return.");
        }
    }

    /**
     * With a non-null runnable and a registered master, the server is told to unregister and the
     * handler thread then blocks for two seconds, which delays every other queued job. Afterwards
     * the account and monitor are logged off, queued requests are dropped, all sessions are
     * closed, the state becomes SM_LOGOFF, and the runnable runs with any exception only logged.
     */
    private void logoffActionImpl(Runnable needUnregister) {
        KwaiLinkLog.v(TAG, "logoffAImpl, curState=" + mCurrentState + ", needUnregister=" + (needUnregister != null ? "true" : "false"));

        if (needUnregister != null && NetworkDash.isAvailable()
                && mMasterSession != null && mMasterSession.isRegistered()) {
            // 在进程关闭之前需要执行完成，这里将等待时间放在此处
            mMasterSession.unregister();
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
            }
        }

        KwaiLinkAccountManager.getInstance().logoff();

        MonitorAgent.logoff();

        // Dropped requests get no failure callback, unlike timed-out or cancelled ones.
        mSendQueue.clear();

        closeAndClearSessionList(mTryingSessionList);
        closeAndClearSessionList(mAbandonSessionList);
        closeAndClearSessionList(mInterruptedOpenSessionList);

        if (mMasterSession != null) {
            mMasterSession.close();
            mMasterSession = null;
        }

        // Entering SM_LOGOFF also stops the check timer through onlySetState.
        setState(State.SM_LOGOFF);

        if (needUnregister != null) {
            try {
                needUnregister.run();
            } catch (Exception e) {
                KwaiLinkLog.w(TAG, e.toString());
            }
        }
    }

    /**
     * Ordinary open: it proceeds only from NO_STATE or OPEN_FAIL, with a token and an available
     * network. State actions use it, and so do the delayed retries from openPeriodically.
     */
    private void openActionImpl() {
        KwaiLinkLog.v(TAG, "openAImpl, curState=" + mCurrentState);

        if (!hasServiceTokenAndGetServiceToken()) {
            return;
        }

        if (!NetworkDash.isAvailable()) {
            KwaiLinkLog.i(TAG, "openAImpl, net not available.");
            return;
        }

        if (mCurrentState == State.SM_NO_STATE || mCurrentState == State.SM_OPEN_FAIL) {
            internalOpen();
        } else {
            KwaiLinkLog.i(TAG, "openAImpl, but curState is not NO_STATE & OPEN_FAIL. return.");
        }
    }

    /**
     * Reopens from every state except logoff, including a registered master, which internalOpen
     * closes and replaces. Outside the foreground a partial wake lock covers the next two seconds.
     */
    private void forceOpenActionImpl() {
        KwaiLinkLog.v(TAG, "forceOpenAImpl, curState=" + mCurrentState);

        if (!hasServiceTokenAndGetServiceToken()) {
            return;
        }

        if (!NetworkDash.isAvailable()) {
            KwaiLinkLog.i(TAG, "forceOpenAImpl, net not available.");
            return;
        }

        acquireWakeLock();

        // internalOpen returns early while trying, so the in-flight candidates are closed and the
        // state dropped to NO_STATE first.
        if (mCurrentState == State.SM_TRING_SESSION) {
            mInterruptedOpenSessionList.clear();
            mInterruptedOpenSessionList.addAll(mTryingSessionList);
            closeAndClearSessionList(mInterruptedOpenSessionList);
            setState(State.SM_NO_STATE);
        }

        internalOpen();
    }

    /**
     * A registered master sends the request at once. Otherwise a cacheable request waits in
     * mSendQueue, and any other request fails with -1004. The failure goes through the request's
     * listener or, without one, as a dispatched packet carrying that code and an empty body.
     */
    private void sendRequestActionImpl(Request req) {
        KwaiLinkLog.v(TAG, "sendReqAImpl, curState=" + mCurrentState);

        if (req == null) {
            KwaiLinkLog.v(TAG, "sendReqAImpl but req is null.");
            return;
        }

        if (mMasterSession != null && mMasterSession.isRegistered()) {
            KwaiLinkLog.v(TAG, "send data to sess, seq=" + req.getSeqNo());
            mMasterSession.sendRequest(req);
        } else if (req.requestShouldCached()) {
            KwaiLinkLog.v(TAG, "add in cache, seq=" + req.getSeqNo());
            mSendQueue.add(req);
        } else {
            KwaiLinkLog.v(TAG, "Received request, seq=" + req.getSeqNo()
                    + ", not cache-able, while session not ready. Result in -1004");

            MonitorAgent.onSendFailed(req, -1004, "", 0, 0, 0);

            if (req.getResponseListener() != null) {
                req.getResponseListener().onResponseFailed(-1004, null);
            } else {
                PacketData packetData = req.getData();
                packetData.setErrorCode(-1004);
                packetData.setData(new byte[0]);
                KwaiLinkPacketDispatcher.getInstance().dispatchPacket(packetData);
            }
        }
    }

    private void checkConnectionActionImpl(String runtime) {
        KwaiLinkLog.v(TAG, "checkConnAImpl, curState=" + mCurrentState);

        if (mMasterSession != null) {
            mMasterSession.keepAlive(runtime);
        }
    }

    private void checkFakeConnectionActionImpl() {
        KwaiLinkLog.v(TAG, "checkFakeConnActionImpl, curState=" + mCurrentState);

        if (mMasterSession != null) {
            mMasterSession.fastCheckPing();
        }
    }

    /**
     * Registers only a master that is not yet registered; the result comes back as
     * MSG_TYPE_SESSION_REGISTER_RESULT.
     */
    private void registerActionImpl() {
        KwaiLinkLog.v(TAG, "registerAImpl, curState=" + mCurrentState);

        if (mMasterSession != null && !mMasterSession.isRegistered()) {
            mMasterSession.register();
        }
    }

    private void keepAliveActionImpl(String reason) {
        KwaiLinkLog.v(TAG, "keepAliveAImpl, curState=" + mCurrentState);

        if (mMasterSession != null) {
            mMasterSession.keepAlive(reason);
        }
    }

    /**
     * Runs the action synchronously in the current state; called from handler-thread message
     * processing.
     */
    private void internalAct(Action act, Object actionData) {
        mCurrentState.act(act, actionData, this);
    }

    /**
     * Queues the action and reads mCurrentState only when the runnable runs, so the state at that
     * time decides, not the state at call time. A delay of -1 posts without delay.
     */
    private void internalAsycnAct(final Action act, final Object actionData, long delay) {
        internalPostRunnable(new Runnable() {
            @Override
            public void run() {
                mCurrentState.act(act, actionData, SessionManager.this);
            }
        }, delay);
    }

    /**
     * Reports link statistics to MonitorAgent with the time elapsed since mSessionOpenStartTime.
     * Register success reports result 0, and open failure reports 2 only while the network is up.
     * OPEN_SUCCESS either remembers the open or, if it is already remembered, reports a register
     * failure. Each report resets mLinkStatisticsStatus to -1.
     */
    private void setLinkStatisticsStatus(int newStatus, int errorCode) {
        KwaiLinkLog.i(TAG, "setLinkStatisticsStatus, newStatus=" + newStatus + ", errorCode=" + errorCode);

        if (newStatus == LINK_STATISTICS_STATUS_REGISTER_SUCCESS) {
            // for register success.
            MonitorAgent.onMonitor(KwaiLinkGlobal.clientIp, null, 0, 0, 0, "KwaiLink.Session",
                    0, (int) Math.abs(SystemClock.elapsedRealtime() - mSessionOpenStartTime), 0, NetworkDash.getApnType(),
                    NetworkDash.getApnName());
            mLinkStatisticsStatus = -1;
        } else if (newStatus == LINK_STATISTICS_STATUS_OPEN_FAIL) {
            if (NetworkDash.isAvailable()) {
                // for open fail
                MonitorAgent.onMonitor(KwaiLinkGlobal.clientIp, null, 0, 0, 0, "KwaiLink.Session",
                        2, (int) Math.abs(SystemClock.elapsedRealtime() - mSessionOpenStartTime), 0, NetworkDash.getApnType(),
                        NetworkDash.getApnName());
            }
            mLinkStatisticsStatus = -1;
        } else if (newStatus == LINK_STATISTICS_STATUS_OPEN_SUCCESS) {
            // A repeated OPEN_SUCCESS, as sent by processMsgSessionRegisterResult on failure after
            // an open success, reports an errorCode above 10000 as it is and any other as 1. For
            // example, 10003 is reported as 10003 and 500 as 1.
            if (mLinkStatisticsStatus == newStatus) {
                // for register fail.
                MonitorAgent.onMonitor(KwaiLinkGlobal.clientIp, null, 0, 0, 0, "KwaiLink.Session",
                        errorCode > 10000 ? errorCode : 1, (int) Math.abs(SystemClock.elapsedRealtime() - mSessionOpenStartTime), 0, NetworkDash.getApnType(),
                        NetworkDash.getApnName());
                mLinkStatisticsStatus = -1;
            } else {
                // for open success.
                mLinkStatisticsStatus = newStatus;
                // Without a server profile, the address recorded on the master session is reported
                // instead.
                if (mMasterSession != null) {
                    ServerProfile serverProfile = mMasterSession.getServerProfile();
                    if (null != serverProfile) {
                        MonitorAgent.reportTCPLinkSuccessEvent(serverProfile.getServerIP(),
                                serverProfile.getServerPort(), serverProfile.getProtocol(), serverProfile.getServerType());
                    } else {
                        MonitorAgent.reportTCPLinkSuccessEvent(mMasterSession.getConnectedServerAddress().getIp(),
                                mMasterSession.getConnectedServerAddress().getPort(), mMasterSession.getConnectedServerAddress().getProtocol(), mMasterSession.getConnectedServerAddress().getServerType());
                    }
                }
            }
        }
    }

    /**
     * Replaces a failed candidate: it closes the session, drops it from the trying list, then
     * opens new candidates from getNextRunHorseProfile until the list is as long as the available
     * port list or the profiles run out. For example, with three ports and three candidates, one
     * failure leaves two, and one new session opens if a profile remains. An empty list afterwards
     * means every candidate failed, and the state moves to SM_OPEN_FAIL.
     */
    private void getNextServerProfile(Session faileSession, int failReason) {
        String serverProfile = "";
        if (faileSession.getServerProfile() != null) {
            serverProfile = faileSession.getServerProfile().toString();
        }
        KwaiLinkLog.i(TAG, "getNextServerProfile, session failed, failReason:" + failReason +
                ", sessionNumber:" + faileSession.getSessionNumber() +
                ", serverProfile:" + serverProfile + ", tryingSize:" + mTryingSessionList.size());

        /* 把出错的session关闭掉 */
        faileSession.close();
        if (!mTryingSessionList.isEmpty()) {
            Iterator<Session> iterator = mTryingSessionList.iterator();
            while (iterator.hasNext()) {
                if (faileSession == iterator.next()) {
                    iterator.remove();
                }
            }
        }

        KwaiLinkLog.i(TAG, "getNextServerProfile, removed failed session, new tryingSize:" + mTryingSessionList.size());

        /* 把接入点数量补到跟端口数匹配 */
        int[] portList = KwaiLinkIpInfoManager.getInstance().getAvailablePorts();
        // portList.length caps the number of parallel candidates.
        while (mTryingSessionList.size() < portList.length) {
            ServerProfile spec = mServerManager.getNextRunHorseProfile();
            if (spec == null) {
                KwaiLinkLog.i(TAG, "getNextServerProfile, no more new server profile!");
                break;
            } else {
                final Session thisSession = new Session(0, mSessionCallback);
                mTryingSessionList.add(thisSession);
                thisSession.openSession(spec);
            }
        }

        KwaiLinkLog.i(TAG, "getNextServerProfile, tried to add new sessions, new tryingSize:" + mTryingSessionList.size());
        if (mTryingSessionList.isEmpty()) {
            setStateWithStatistics(State.SM_OPEN_FAIL, faileSession);
        }
    }

    /**
     * Sessions in the abandon or interrupted lists are checked first, so their late results are
     * only closed and removed. A success from a candidate or from the master goes to
     * updateSessionOnSuccess. A master failure drops to SM_OPEN_FAIL, a candidate failure gets the
     * candidate replaced, and results from unknown sessions are closed.
     */
    private void processMsgSessionOpenResult(Message msg) {
        Session session = (Session) msg.obj;
        boolean isSucc = (msg.arg1 == 1);
        KwaiLinkLog.w(TAG, "M_SESS_OPEN isSucc=" + isSucc);

        if (isAbandonedSession(session)) {
            KwaiLinkLog.w(TAG, "sess is Abandon");
            mAbandonSessionList.remove(session);
            session.close();
            return;
        } else if (isInterruptedOpenSession(session)) {
            KwaiLinkLog.w(TAG, "sess is Interrupted");
            mInterruptedOpenSessionList.remove(session);
            session.close();
            return;
        }

        if (isSucc) {
            if (isTryingSession(session) || session == mMasterSession) {
                updateSessionOnSuccess(session);
            } else {
                session.close();
                KwaiLinkLog.e(TAG, "M_SESS_OPEN is unknown sess");
            }
        } else {
            if (session == mMasterSession) {
                KwaiLinkLog.w(TAG, "M_SESS_OPEN is Master, curState=" + mCurrentState);
                mMasterSession.close();
                mMasterSession = null;
                setStateWithStatistics(State.SM_OPEN_FAIL, session);
            } else if (isTryingSession(session)) {
                KwaiLinkLog.w(TAG, "M_SESS_OPEN is Trying, curState=" + mCurrentState);
                // arg2 carries the failure reason, which getNextServerProfile only logs.
                getNextServerProfile(session, msg.arg2);
            } else {
                session.close();
                KwaiLinkLog.e(TAG, "M_SESS_OPEN is unknown sess");
            }
        }
    }

    /**
     * Success reports statistics and enters SM_MASTER_SESSION_REGISTERED, whose autoAct flushes
     * the cache; failure only reports statistics and leaves the state unchanged.
     */
    private void processMsgSessionRegisterResult(Message msg) {
        boolean isSucc = (msg.arg1 == 1);
        KwaiLinkLog.w(TAG, "M_SESS_REGISTER isSucc=" + isSucc);

        if (isSucc) {
            setLinkStatisticsStatus(LINK_STATISTICS_STATUS_REGISTER_SUCCESS, 0);
            setState(State.SM_MASTER_SESSION_REGISTERED);
        } else {
            setLinkStatisticsStatus(LINK_STATISTICS_STATUS_OPEN_SUCCESS, msg.arg2);
        }
    }

    /**
     * Only the master's disconnect is acted on; the machine drops to NO_STATE and schedules a
     * delayed reopen.
     */
    private void processMsgSessionDisconnect(Message msg) {
        Session session = (Session) msg.obj;
        KwaiLinkLog.w(TAG, "M_SESS_DISCONNECT");

        if (mMasterSession != null && session == mMasterSession) {
            KwaiLinkLog.w(TAG, "master disconn, need open");
            session.close();
            mMasterSession = null;
            setState(State.SM_NO_STATE);
            autoOpenWhenMasterDisconnect();
        }
    }

    /**
     * Each tick expires cached requests, then in-flight ones on the master or, when there is no
     * master, on the candidates, and then re-arms itself. Entering an idle, failed or logoff state
     * removes the pending tick.
     */
    private void processMsgCheckSessionTimer() {
        checkSendQueueRequestTimeout();
        if (mMasterSession != null) {
            mMasterSession.checkRequestTimeOut();
        } else {
            checkTringSessionListRequestTimeout();
        }

        startTimer();
    }

    private void processMsgReleaseWakeLock() {
        KwaiLinkLog.w(TAG, "M_RELEASE_W_L");
        releaseWakeLock();
    }

    /**
     * Logs off without unregistering, then tells the client its token is invalid.
     */
    private void processMsgInvalidServiceToken() {
        KwaiLinkLog.w(TAG, "M_INVALID_ST, curState=" + mCurrentState);
        internalAct(Action.ACTION_LOGOFF, null);
        KwaiLinkServiceBinder.getInstance().callbackInvalidServiceToken();
    }

    /**
     * Same as an invalid token, then passes the client the reason code and text from arg1 and obj.
     */
    private void processMsgRelogin(Message msg) {
        KwaiLinkLog.w(TAG, "M_RELOGIN, curState=" + mCurrentState);
        internalAct(Action.ACTION_LOGOFF, null);
        KwaiLinkServiceBinder.getInstance().callbackRelogin(msg.arg1, (String) msg.obj);
    }

    private void processMsgInvalidPacket() {
        KwaiLinkLog.w(TAG, "M_INVALID_PACKET, curState=" + mCurrentState);
        KwaiLinkServiceBinder.getInstance().callbackInvalidPacket();
    }

    private void processMsgDecryptFail() {
        KwaiLinkLog.w(TAG, "M_DECRYPT_FAIL, curState=" + mCurrentState);
        forceOpen();
    }

    public boolean isLogoff() {
        return State.SM_LOGOFF == mCurrentState;
    }

    private void checkSendQueueRequestTimeout() {
        if (!mSendQueue.isEmpty()) {
            KwaiLinkLog.i(TAG, "checkSendQueueReqTT");
        }
        // On each two-second tick, timed-out entries leave the queue with the -1002 failure report
        // and callback. The rest stay queued until they are sent or time out.
        Iterator<Request> it = mSendQueue.iterator();
        while (it.hasNext()) {
            Request req = it.next();
            if (req == null) {
                it.remove();
                continue;
            }

            if (req.isCachedTimeout()) {

                MonitorAgent.onSendFailed(req, -1002, "", 0, 0, 0);

                // inform the requestor.
                if (req.getResponseListener() != null) {
                    req.getResponseListener().onResponseFailed(-1002, null);
                }

                it.remove();
            }

        }
    }

    /**
     * Lets candidates expire the requests they hold while no master exists.
     */
    private void checkTringSessionListRequestTimeout() {
        if (mTryingSessionList != null && !mTryingSessionList.isEmpty()) {
            for (Session session : mTryingSessionList) {
                if (session != null) {
                    session.checkRequestTimeOut();
                }
            }
        }
    }

    /**
     * Uses identity comparison, so only the exact Session object matches.
     */
    private boolean isTryingSession(Session s) {
        for (Session ts : mTryingSessionList) {
            if (s == ts) {
                return true;
            }
        }
        return false;
    }

    private boolean isAbandonedSession(Session s) {
        for (Session ts : mAbandonSessionList) {
            if (s == ts) {
                return true;
            }
        }
        return false;
    }

    private boolean isInterruptedOpenSession(Session s) {
        for (Session ts : mInterruptedOpenSessionList) {
            if (s == ts) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes every remaining candidate, marks it with flag 2 and moves it to mAbandonSessionList,
     * so processMsgSessionOpenResult discards its late result. Removal goes through the iterator
     * to avoid a concurrent modification error.
     */
    private void abandonAllSession() {
        Session s;
        Iterator<Session> it = mTryingSessionList.iterator();
        while (it.hasNext()) {
            s = it.next();
            it.remove();
            s.setSessionFlag(2);
            s.close();
            mAbandonSessionList.add(s);

            if (s.getServerProfile() != null) {
                KwaiLinkLog.w(TAG, "abandonAllSess, sp=" + s.getServerProfile() + ", SN=" + s.getSessionNumber());
            } else {
                KwaiLinkLog.w(TAG, "abandonAllSess, sp=null, SN=" + s.getSessionNumber());
            }
        }
    }

    /**
     * The retry budget grows with the configured heartbeat interval: 45 above 20 minutes, 30 above
     * 10 minutes, 20 above 4.5 minutes (15 * 4 / 3), otherwise 15.
     */
    public static int getMaxOpenSessionTryTimes() {
        return (ConfigManager.getHeartBeatIntervalInMillis() > 20 * 60 * 1000)
                ? BASE_OPEN_SESSION_TRY_TIMES * 3
                : (ConfigManager.getHeartBeatIntervalInMillis() > 10 * 60 * 1000)
                ? BASE_OPEN_SESSION_TRY_TIMES * 2
                : (ConfigManager.getHeartBeatIntervalInMillis() > 4.5 * 60 * 1000)
                ? BASE_OPEN_SESSION_TRY_TIMES * 4 / 3
                : BASE_OPEN_SESSION_TRY_TIMES;
    }

    /**
     * Base wait for late retries in milliseconds, using the same heartbeat thresholds: 60000,
     * 45000, 35000 or 30000.
     */
    public static int getMaxTryDelayInterval() {
        return (ConfigManager.getHeartBeatIntervalInMillis() > 20 * 60 * 1000) ? 60000
                : (ConfigManager.getHeartBeatIntervalInMillis() > 10 * 60 * 1000) ? 45000
                : (ConfigManager.getHeartBeatIntervalInMillis() > 4.5 * 60 * 1000) ? 35000 : 30000;
    }

    /**
     * Backs off with the retry count, each step adding up to three seconds of jitter. With a
     * budget of 15, try 0 waits 0–3 s, try 1 waits 3–6 s, tries 2 to 4 wait 6–9 s, and tries 5 to
     * 9 wait 9–12 s. Later tries wait the max delay plus up to ten seconds, for example 30–40 s.
     */
    private long getOpenSessionDelayIntervnal() {
        return (mOpenSessionTryTimes == 0) ? (int) (Math.random() * 3000)
                : (mOpenSessionTryTimes == 1) ? (int) (Math.random() * 3000) + 3000
                : (mOpenSessionTryTimes < getMaxOpenSessionTryTimes() / 3.0) ? (int) (Math.random() * 3000) + 6000
                : (mOpenSessionTryTimes < getMaxOpenSessionTryTimes() * 2 / 3.0) ? (int) (Math.random() * 3000) + 9000
                : getMaxTryDelayInterval() + (int) (Math.random() * 10000);
    }

    /**
     * Replaces any pending tick, so repeated calls keep exactly one timer message queued.
     */
    private void startTimer() {
        internalSendMessage(MSG_TYPE_CHECK_SESSION_TIMER, -1, -1, null, CHECK_SESSION_INTERVAL, true);
    }

    /**
     * Removes the pending tick; onlySetState calls it when entering the idle, failed or logoff
     * state.
     */
    private void stopTimer() {
        mHandler.removeMessages(MSG_TYPE_CHECK_SESSION_TIMER);
    }

    /**
     * Skipped in the foreground. The lock is created once, while the release message is re-sent on
     * each call with earlier ones removed, so repeated calls extend the hold to two seconds after
     * the last call.
     */
    private void acquireWakeLock() {
        if (RuntimeManager.isForeground()) {
            return;
        }

        try {
            Context context = KwaiLinkGlobal.context;

            if (context != null && mWakeLock == null) {
                KwaiLinkLog.w(TAG, "acquireWL");
                PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
                mWakeLock = pm.newWakeLock((PowerManager.PARTIAL_WAKE_LOCK), "KwaiLink");
                mWakeLock.acquire();
            }
        } catch (Exception e) {
            KwaiLinkLog.e(TAG, "acquireWL exception " + e);
        }

        internalSendMessage(MSG_TYPE_RELEASE_WAKE_LOCK, -1, -1, null, CHECK_WAKE_LOCK_TIMEOUT, true);
    }

    /**
     * A failed release still forgets the lock, so the next acquire creates a new one.
     */
    private void releaseWakeLock() {
        try {
            if (mWakeLock != null) {
                KwaiLinkLog.w(TAG, "releaseWL");
                mWakeLock.release();
                mWakeLock = null;
            }
        } catch (Exception e) {
            KwaiLinkLog.e(TAG, "releaseWL exception " + e);
            mWakeLock = null;
        }
    }

    /**
     * Runs when the registered state is entered. Each queued request is either expired with -1002
     * or sent to the master, and removed either way; null entries are dropped.
     */
    private void sendCachedRequest() {
        KwaiLinkLog.v(TAG, "sendCachedReq, curState=" + mCurrentState);

        if (mMasterSession == null || !mMasterSession.isRegistered()) {
            return;
        }

        KwaiLinkLog.i(TAG, "sendCacheReq, isEmpty= " + mSendQueue.isEmpty());

        Iterator<Request> it = mSendQueue.iterator();
        while (it.hasNext()) {
            Request req = it.next();
            if (req == null) {
                it.remove();
            } else if (req.isCachedTimeout()) {
                KwaiLinkLog.i(TAG, "sendCacheReq req is cached timeout. ,cmd=" + req.getCommand() + ", seq=" + req.getSeqNo());

                MonitorAgent.onSendFailed(req, -1002, "", 0, 0, 0);

                if (req.getResponseListener() != null) {
                    req.getResponseListener().onResponseFailed(-1002, null);
                }

                it.remove();
            } else {
                mMasterSession.sendRequest(req);
                it.remove();
            }
        }
    }

    /**
     * Changes the state without reporting statistics, unlike setStateWithStatistics.
     */
    private void setState(State newState) {
        KwaiLinkLog.i(TAG, "setState curState=" + mCurrentState + ", newState=" + newState);

        onlySetState(newState);
    }

    /**
     * Entering SM_MASTER_SESSION records an open success; entering OPEN_FAIL or NO_STATE reports
     * an open failure.
     */
    private void setStateWithStatistics(State newState, Session fromSession) {
        KwaiLinkLog.i(TAG, "setStateWithStatistics curState=" + mCurrentState + ", newState=" + newState);

        if (newState == State.SM_MASTER_SESSION) {
            setLinkStatisticsStatus(LINK_STATISTICS_STATUS_OPEN_SUCCESS, 0);
        } else if (newState == State.SM_OPEN_FAIL || newState == State.SM_NO_STATE) {
            setLinkStatisticsStatus(LINK_STATISTICS_STATUS_OPEN_FAIL, 0);
        }

        onlySetState(newState);
    }

    /**
     * The state is set and clients notified before the timer and address are updated. autoAct runs
     * last and may start registration, flush the cache or schedule a reopen before the caller
     * continues.
     */
    private void onlySetState(State newState) {
        State lastState = mCurrentState;
        mCurrentState = newState;

        KwaiLinkServiceBinder.getInstance().callbackSessionManagerStateChanged(getSessionManagerConnectedState(lastState),
                getSessionManagerConnectedState(mCurrentState));

        // Idle, failed and logoff states have no requests to expire, so the tick is removed.
        if (mCurrentState == State.SM_OPEN_FAIL || mCurrentState == State.SM_NO_STATE
                || mCurrentState == State.SM_LOGOFF) {
            stopTimer();
        }

        if ((mCurrentState == State.SM_MASTER_SESSION
                || mCurrentState == State.SM_MASTER_SESSION_REGISTERED)
                && mMasterSession != null) {
            // Records the label shown with result 0 whenever a master state is entered with a
            // master present.
            getInstance().setLastConnectStatus(Pair.create("Basic.Register#onlySetState", Integer.valueOf(0)));
            mServerAddress = mMasterSession.getConnectedServerAddress();
        } else {
            mServerAddress = null;
        }
        mCurrentState.autoAct(this);
    }

    public int getSessionManagerConnectedState() {
        return getSessionManagerConnectedState(mCurrentState);
    }

    /**
     * Both automatic reopen paths cancel in power save and otherwise go through openPeriodically.
     */
    private void autoOpenWhenMasterDisconnect() {
        if (RuntimeManager.isPowerSave()) {
            KwaiLinkLog.v(TAG, "autoOpenWhenMasterDisconnect, but is powersave, cancel.");
            return;
        }

        openPeriodically();
    }

    private void autoOpenWhenOpenFail() {
        if (RuntimeManager.isPowerSave()) {
            KwaiLinkLog.v(TAG, "autoOpenWhenOpenFail, but is powersave, cancel.");
            return;
        }

        openPeriodically();
    }

    /**
     * Returns false, after asking the client for a token through the binder, when the account has
     * none.
     */
    private boolean hasServiceTokenAndGetServiceToken() {
        if (!KwaiLinkAccountManager.getInstance().hasServiceToken()) {
            KwaiLinkLog.w(TAG, "getST, curState=" + mCurrentState);
            KwaiLinkServiceBinder.getInstance().callbackGetServiceToken();
            return false;
        }
        return true;
    }

    /**
     * Schedules one delayed openActionImpl while the budget lasts. The counter grows when an
     * attempt is scheduled, not when it runs; without a network nothing is scheduled or counted.
     */
    private void openPeriodically() {
        KwaiLinkLog.v(TAG, "openPeriodically, curState=" + mCurrentState + ", openSMTryTimes=" + mOpenSessionTryTimes);

        if (!NetworkDash.isAvailable()) {
            return;
        }

        if (mOpenSessionTryTimes < getMaxOpenSessionTryTimes()) {
            internalPostRunnable(new Runnable() {
                @Override
                public void run() {
                    openActionImpl();
                }
            }, getOpenSessionDelayIntervnal());
            mOpenSessionTryTimes++;
        }
    }

    /**
     * From the idle, failed or trying state, the session becomes master with flag 1 and leaves the
     * trying list, and the other candidates are abandoned. Its profile is saved, and the state
     * moves to SM_MASTER_SESSION, whose autoAct starts registration. Registered and logoff states
     * ignore the success. Returns false only for null.
     */
    private boolean updateSessionOnSuccess(Session session) {
        if (session == null) {
            KwaiLinkLog.v(TAG, "updateSessionOnSuccess, but sess is null. return.");
            return false;
        }
        KwaiLinkLog.v(TAG, "updateSessionOnSuccess, curState=" + mCurrentState);

        switch (mCurrentState) {
            case SM_NO_STATE:
            case SM_OPEN_FAIL:
            case SM_TRING_SESSION:
                mMasterSession = session;
                mMasterSession.setSessionFlag(1);
                mTryingSessionList.remove(session);
                abandonAllSession();

                if (mServerManager != null) {
                    mServerManager.save(session.getServerProfile());
                }
                setStateWithStatistics(State.SM_MASTER_SESSION, session);
                KwaiLinkLog.i(TAG, "Establishing session cost " + ((SystemClock.elapsedRealtime() - mSessionOpenStartTime)) + "ms");
                break;
            // Reached when a session opens while already in SM_MASTER_SESSION; a missing master is
            // filled, and registration runs only if the master is not registered.
            case SM_MASTER_SESSION:
                if (mMasterSession == null) {
                    mMasterSession = session;
                    mMasterSession.setSessionFlag(1);
                    if (mServerManager != null) {
                        mServerManager.save(session.getServerProfile());
                    }
                    setStateWithStatistics(State.SM_MASTER_SESSION, session);
                }
                registerActionImpl();
                break;
            case SM_MASTER_SESSION_REGISTERED:
                break;
            case SM_LOGOFF:
                break;
        }

        return true;
    }


    /* public actions */

    public void checkConnection() {
        // With a network, the state's CHECK_CONNECTION handling runs; without one, it retries
        // after three seconds. If the app is then still offline in the background with a protocol
        // 3 master, the manager stops instead of probing.
        if (NetworkDash.isAvailable()) {
            KwaiLinkLog.i(TAG, "checkConnection start, curState=" + mCurrentState);
            internalAsycnAct(Action.ACTION_CHECK_CONNECTION, null, -1);
        } else {
            KwaiLinkLog.i(TAG, "checkConnection net not available, delay 3s , curState=" + mCurrentState);
            internalPostRunnable(new Runnable() {
                @Override
                public void run() {
                    if (RuntimeManager.isBackground()
                            && !NetworkDash.isAvailable()
                            && SessionManager.this.mMasterSession != null
                            && SessionManager.this.mMasterSession.getServerProfile() != null
                            && SessionManager.this.mMasterSession.getServerProfile().getProtocol() == 3) {
                        KwaiLinkLog.i(TAG, "Network not available when background, disconnect QUIC connection now");
                        stopSessionManager();
                    } else {
                        KwaiLinkLog.i(TAG, "checkConnection as 3s has gone.");
                        internalAsycnAct(Action.ACTION_CHECK_CONNECTION, null, -1);
                    }
                }
            }, 3000);
        }
    }

    /**
     * Only the registered state acts on this, with a fast ping on the master.
     */
    public void checkFakeConnection() {
        if (NetworkDash.isAvailable()) {
            KwaiLinkLog.i(TAG, "checkFakeConnection start, curState=" + mCurrentState);
            internalAsycnAct(Action.ACTION_CHECK_FAKE_CONNECTION, null, -1);
        }
    }

    /**
     * Asynchronous: the state when the runnable runs decides what happens, and logoff ignores it.
     */
    public void forceOpen() {
        internalAsycnAct(Action.ACTION_FORCE_OPEN, null, -1);
    }

    /**
     * Stops the alarm, and closes the master or the candidates, returning to NO_STATE; idle,
     * failed and logoff states only stop the alarm. NO_STATE has no autoAct, so nothing reopens
     * until another trigger.
     */
    private void stopSessionManager() {
        internalPostRunnable(new Runnable() {
            @Override
            public void run() {
                KwaiLinkAlarm.stop();

                if (mCurrentState == State.SM_MASTER_SESSION
                        || mCurrentState == State.SM_MASTER_SESSION_REGISTERED) {
                    if (mMasterSession != null) {
                        mMasterSession.close();
                        mMasterSession = null;
                    }
                    setState(State.SM_NO_STATE);
                } else if (mCurrentState == State.SM_TRING_SESSION) {
                    mInterruptedOpenSessionList.clear();
                    mInterruptedOpenSessionList.addAll(mTryingSessionList);
                    closeAndClearSessionList(mInterruptedOpenSessionList);
                    mTryingSessionList.clear();
                    setState(State.SM_NO_STATE);
                }
            }
        }, 0);

    }

    /**
     * A non-null runnable first asks the server to unregister and is run after local cleanup.
     */
    public void logoff(Runnable needUnregister) {
        internalAsycnAct(Action.ACTION_LOGOFF, needUnregister, -1);
    }

    /**
     * Empty commands are dropped without a callback. The packet gets a fresh sequence number
     * before the request is built. The cache timer starts now, the serialized size is reported,
     * and the request is queued for the handler thread.
     */
    public void sendData(final PacketData data, int sendTimeoutMs, int cacheTimeoutMs, ResponseListener responseListener, boolean toNeedCached) {
        if (TextUtils.isEmpty(data.getCommand())) {
            KwaiLinkLog.v(TAG, "sendData but cmd is null.");
            return;
        }
        data.setSeqNo(KwaiLinkGlobal.getSequence());
        Request req = new Request(data, responseListener, false, (byte) 2, toNeedCached);
        req.setSentTimeOut(sendTimeoutMs);
        req.setCachedTimeOut(cacheTimeoutMs);
        req.setCachedStartTimeInElapsedRealtime();

        KwaiLinkLog.v(TAG, "sendData ,cmd =" + data.getCommand() + ",seq=" + data.getSeqNo() + ",len="
                + ((data.getData() != null) ? data.getData().length : 0));

        MonitorAgent.onPacketData(data, req, req.toBytes().length, true, "", 0, 0, 0);

        internalAsycnAct(Action.ACTION_SEND_REQUEST, req, -1);
    }

    /**
     * After the tokens are stored, a keep-alive with reason push_token is queued; idle or failed
     * states open instead, and other unregistered states ignore it.
     */
    public void setPushTokenList(List<PushTokenInfo> pushTokenInfos) {
        ConfigManager.updatePushTokenInfoList(pushTokenInfos);
        internalAsycnAct(Action.ACTION_KEEP_ALIVE, "push_token", -1);
    }

    /**
     * removePreSameMsg is true, so a burst of invalid-token reports collapses into one pending
     * message; onRelogin and onDecryptFail do the same.
     */
    public void onInvalidServiceToken() {
        KwaiLinkLog.i(TAG, "onInvalidST");
        internalSendMessage(MSG_TYPE_INVALID_SERVICE_TOKEN, -1, -1, null, -1, true);
    }

    public void onRelogin(int reasonCode, String reasonMsg) {
        KwaiLinkLog.i(TAG, "onRelogin reasonCode=" + reasonCode + ", reasonMsg=" + reasonMsg);
        internalSendMessage(MSG_TYPE_RELOGIN, reasonCode, -1, reasonMsg, -1, true);
    }

    public void onDecryptFail(int resultCode, String msg) {
        KwaiLinkLog.i(TAG, "onDecryptFail reasonCode=" + resultCode + ", reasonMsg=" + msg);
        internalSendMessage(MSG_TYPE_DECRYPT_FAIL, resultCode, -1, msg, -1, true);
    }

    /**
     * Ignored in power save. Otherwise it resets the retry budget and sends a heartbeat
     * keep-alive, which becomes an open in the idle or failed states.
     */
    @Override
    public void onAlarmArrived() {
        if (RuntimeManager.isPowerSave()) {
            return;
        }

        KwaiLinkLog.w(TAG, "onAlarmArrived");
        mOpenSessionTryTimes = 0;

        internalAsycnAct(Action.ACTION_KEEP_ALIVE, "heartbeat", -1);
    }

    public long getSessionOpenStartTime() {
        return mSessionOpenStartTime;
    }

    /**
     * With removePreSameMsg, pending messages with the same code are removed first; a timeout
     * above 0 delays delivery, and any other value sends at once.
     */
    private void internalSendMessage(int msgType, int arg1, int arg2, Object obj, long timeout, boolean removePreSameMsg) {
        if (removePreSameMsg) {
            mHandler.removeMessages(msgType);
        }
        Message msg = mHandler.obtainMessage();
        msg.what = msgType;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;

        if (timeout > 0) {
            mHandler.sendMessageDelayed(msg, timeout);
        } else {
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Stamps the start time and starts the timer even when it then returns early in the master or
     * trying states. From the idle, failed or registered state, it asks the server manager for
     * profiles and closes all existing sessions, including the master. It then opens one session
     * per non-null profile and enters SM_TRING_SESSION. A null profile array leaves the state
     * unchanged.
     */
    private void internalOpen() {
        KwaiLinkLog.i(TAG, "internalOpen, curState = " + mCurrentState);
        mSessionOpenStartTime = SystemClock.elapsedRealtime();
        startTimer();

        switch (mCurrentState) {
            case SM_MASTER_SESSION:
                // do nothing
                return;
            case SM_TRING_SESSION:
                return;
            case SM_NO_STATE:
            case SM_OPEN_FAIL:
            // A registered master is reopened here, which is how forceOpen rebuilds a working
            // connection.
            case SM_MASTER_SESSION_REGISTERED: {
                break;
            }
            default:
                KwaiLinkLog.e(TAG, "internalOpen wrong state = " + mCurrentState);
                return;
        }

        ServerProfile[] spList = mServerManager.reset(RuntimeManager.isBackground());
        if (spList == null) {
            return;
        }

        KwaiLinkLog.i(TAG, "internalOpen, spList.length = " + spList.length);

        closeAndClearSessionList(mTryingSessionList);
        closeAndClearSessionList(mAbandonSessionList);

        if (mMasterSession != null) {
            mMasterSession.close();
            mMasterSession = null;
        }

        // Indexes follow spList, so a null profile leaves a null slot that is never added to the
        // trying list.
        final Session[] newSessions = new Session[spList.length];
        for (int i = 0; i < newSessions.length; i++) {
            if (spList[i] != null) {
                newSessions[i] = new Session(0, mSessionCallback);

                mTryingSessionList.add(newSessions[i]);

                newSessions[i].openSession(spList[i]);
            }
        }

        setState(State.SM_TRING_SESSION);
    }

    /**
     * Closes each session, then clears the list; if a close throws, the error is logged and the
     * list is left uncleared.
     */
    private void closeAndClearSessionList(List<Session> sessionList) {
        try {
            for (Session session : sessionList) {
                session.close();
            }
            sessionList.clear();
        } catch (Throwable tr) {
            KwaiLinkLog.w(TAG, "closeAndClearSessionList exception");
        }
    }

    /**
     * Delays of zero or less, such as the -1 passed by internalAsycnAct callers, post for
     * immediate execution.
     */
    private void internalPostRunnable(Runnable run, long delay) {
        if (delay > 0) {
            mHandler.postDelayed(run, delay);
        } else {
            mHandler.post(run);
        }
    }

    /**
     * Only requests still waiting in mSendQueue can be cancelled, matched by packet id, and each
     * match fails with -1000. Entries without data are dropped along the way.
     */
    public void cancelSendData(final PacketData data) {
        if (data == null) {
            return;
        }

        internalPostRunnable(new Runnable() {
            @Override
            public void run() {
                Iterator<Request> it = mSendQueue.iterator();
                while (it.hasNext()) {
                    Request req = it.next();
                    if (req == null || req.getData() == null) {
                        it.remove();
                        continue;
                    }
                    if (data.getID() == req.getPacketDataID()) {
                        MonitorAgent.onSendFailed(req, -1000, "", 0, 0, 0);

                        // inform the requestor.
                        if (req.getResponseListener() != null) {
                            req.getResponseListener().onResponseFailed(-1000, null);
                        }
                        it.remove();
                    }
                }
            }
        }, 0);
    }

    public Pair<String, Integer> getLastConnectStatus() {
        return mLastConnectStatus;
    }

    public void setLastConnectStatus(Pair<String, Integer> lastConnectStatus) {
        mLastConnectStatus = lastConnectStatus;
    }

    /**
     * Value written by onlySetState; null unless a master state is active.
     */
    public Endpoint getMasterSessionServerAddress() {
        return mServerAddress;
    }

    public Endpoint getLastConnectAddress() {
        return mLastConnectAddress;
    }

    public void setLastConnectAddress(Endpoint lastConnectAddress) {
        mLastConnectAddress = lastConnectAddress;
    }

    /**
     * Stores the limit and forwards it at once when the server manager already exists.
     */
    public void setRunHorseServerIpLimitCount(int serverIpLimitCount) {
        mRunHorseServerIpLimitCount = serverIpLimitCount;
        if (null != mServerManager) {
            mServerManager.setRunHorseServerIpLimitCount(mRunHorseServerIpLimitCount);
        }
    }
}
