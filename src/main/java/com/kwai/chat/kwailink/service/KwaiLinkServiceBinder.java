/*
 * Exposes the link service to client processes over Binder by implementing the IService stub.
 * Incoming calls are forwarded to the account manager, session manager, IP info manager, runtime
 * manager and global config. Events flow the other way through the callback* methods, each of
 * which queues a message on a dedicated handler thread. That thread delivers each event to the
 * registered remote listeners. If no listener call succeeds, it sends a broadcast to the client
 * instead. The time-offset event uses its own listener list, and all other events share a second
 * list; each list is locked by its own monitor both when a listener registers and while an event
 * is delivered.
 */
package com.kwai.chat.kwailink.service;

import android.content.Intent;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.SystemClock;

import com.kwai.chat.components.clogic.async.CustomHandlerThread;
import com.kwai.chat.components.utils.DeviceUtils;
import com.kwai.chat.components.utils.SHA1Utils;
import com.kwai.chat.kwailink.ILinkEventCallback;
import com.kwai.chat.kwailink.ILogoffCallback;
import com.kwai.chat.kwailink.IPacketReceiveCallback;
import com.kwai.chat.kwailink.IPushNotifierCallback;
import com.kwai.chat.kwailink.ISelfCallback;
import com.kwai.chat.kwailink.ISendPacketCallback;
import com.kwai.chat.kwailink.IService;
import com.kwai.chat.kwailink.account.KwaiLinkAccountManager;
import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.base.LinkGlobalConfig;
import com.kwai.chat.kwailink.base.RuntimeManager;
import com.kwai.chat.kwailink.client.KwaiLinkNotifyClientBroadcastReceiver;
import com.kwai.chat.kwailink.config.ConfigManager;
import com.kwai.chat.kwailink.config.KwaiLinkDefaultServerInfo;
import com.kwai.chat.kwailink.config.KwaiLinkIpInfoManager;
import com.kwai.chat.kwailink.data.ClientAppInfo;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.kwailink.data.PushTokenInfo;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.monitor.MonitorAgent;
import com.kwai.chat.kwailink.session.KwaiLinkPacketDispatcher;
import com.kwai.chat.kwailink.session.ResponseListener;
import com.kwai.chat.kwailink.session.SessionManager;
import com.kwai.chat.kwailink.utils.UidCryptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KwaiLinkServiceBinder extends IService.Stub {
    public static final String TAG = "KwaiLinkServiceBinder";

    /**
     * Volatile so that the unlocked read in getInstance never sees a reference to a partly
     * constructed binder.
     */
    public static volatile KwaiLinkServiceBinder sInstance = null;

    /**
     * Listeners for connection-state, token, invalid-packet, logoff-ignore, relogin and app-id
     * events. RemoteCallbackList can only run one beginBroadcast/finishBroadcast pair at a time,
     * so registration and delivery both lock this object.
     */
    public final RemoteCallbackList<ILinkEventCallback> mLinkEventCallBackList = new RemoteCallbackList<>();
    /**
     * Receives only MSG_UPDATE_TIME_OFFSET. Every other event goes to mLinkEventCallBackList.
     */
    public final RemoteCallbackList<ISelfCallback> mSelfCallBackList = new RemoteCallbackList<>();

    /**
     * Every callback* method checks this thread's handler for null. When the handler is null, the
     * event is dropped without a broadcast fallback.
     */
    public final CallbackHandlerThread mCallBackThread = new CallbackHandlerThread();

    /**
     * Double-checked locking. The outer check avoids the class lock once the instance exists. The
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static final KwaiLinkServiceBinder getInstance() {
        if (sInstance == null) {
            synchronized (KwaiLinkServiceBinder.class) {
                if (sInstance == null) {
                    sInstance = new KwaiLinkServiceBinder();
                }
            }
        }

        return sInstance;
    }

    /**
     * Removing pending state-change messages before sending keeps only the newest one queued. For
     * example, if changes (1,2) and then (2,3) are reported before the thread runs, listeners
     * receive only (2,3). Locking on this makes the remove-then-send pair atomic with respect to
     * the other callback* methods.
     */
    public void callbackSessionManagerStateChanged(int oldState, int newState) {
        synchronized (this) {
            Handler handler = mCallBackThread.getHandler();
            if (handler != null) {
                handler.removeMessages(CallbackHandlerThread.MSG_SESSION_MANAGER_STATE_CHANGED);
                Message message = handler.obtainMessage(CallbackHandlerThread.MSG_SESSION_MANAGER_STATE_CHANGED);
                message.arg1 = oldState;
                message.arg2 = newState;
                handler.sendMessage(message);

                KwaiLinkLog.v(TAG, "callbackSessionManagerStateChanged");
            }
        }
    }

    /**
     * Coalesces token requests so that at most one MSG_GET_SERVICE_TOKEN waits in the queue at any
     * time.
     */
    public void callbackGetServiceToken() {
        synchronized (this) {
            Handler handler = mCallBackThread.getHandler();
            if (handler != null) {
                handler.removeMessages(CallbackHandlerThread.MSG_GET_SERVICE_TOKEN);
                handler.sendEmptyMessage(CallbackHandlerThread.MSG_GET_SERVICE_TOKEN);

                KwaiLinkLog.v(TAG, "callbackGetServiceToken");
            }
        }
    }

    /**
     * Same coalescing: repeated invalid-token reports before the thread runs collapse into a
     * single notification.
     */
    public void callbackInvalidServiceToken() {
        synchronized (this) {
            Handler handler = mCallBackThread.getHandler();
            if (handler != null) {
                handler.removeMessages(CallbackHandlerThread.MSG_INVALID_SERVICE_TOKEN);
                handler.sendEmptyMessage(CallbackHandlerThread.MSG_INVALID_SERVICE_TOKEN);

                KwaiLinkLog.v(TAG, "callbackInvalidServiceToken");
            }
        }
    }

    /**
     * Repeated invalid-packet reports queued before delivery collapse into one notification.
     */
    public void callbackInvalidPacket() {
        synchronized (this) {
            Handler handler = mCallBackThread.getHandler();
            if (handler != null) {
                handler.removeMessages(CallbackHandlerThread.MSG_INVALID_PACKET);
                handler.sendEmptyMessage(CallbackHandlerThread.MSG_INVALID_PACKET);

                KwaiLinkLog.v(TAG, "callbackInvalidPacket");
            }
        }
    }

    /**
     * At most one pending logoff-ignore notification is kept.
     */
    public void callbackIgnoreActionDueToLogoff() {
        synchronized (this) {
            Handler handler = mCallBackThread.getHandler();
            if (handler != null) {
                handler.removeMessages(CallbackHandlerThread.MSG_IGNORE_ACTION_DUE_TO_LOGOFF);
                handler.sendEmptyMessage(CallbackHandlerThread.MSG_IGNORE_ACTION_DUE_TO_LOGOFF);

                KwaiLinkLog.v(TAG, "callbackIgnoreActionDueToLogoff");
            }
        }
    }

    /**
     * Unlike its siblings, this method clears every pending message and runnable on the handler,
     * because a null token matches all of them. Queued state changes, token events, app-id updates
     * or time offsets not yet delivered are discarded, leaving the relogin as the only queued
     * event. The code travels in arg1 and the reason string in obj.
     */
    public void callbackRelogin(int code, String reason) {
        synchronized (this) {
            Handler handler = mCallBackThread.getHandler();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                Message message = handler.obtainMessage(CallbackHandlerThread.MSG_RELOGIN);
                message.arg1 = code;
                message.obj = reason;
                handler.sendMessage(message);

                KwaiLinkLog.v(TAG, "callbackRelogin");
            }
        }
    }

    /**
     * The long offset cannot fit in the int fields arg1 or arg2, so it is autoboxed into obj as a
     * Long. The handler casts it back with (Long), so obj must keep that type.
     */
    public void callbackUpdateTimeOffset(long offset) {
        synchronized (this) {
            Handler handler = mCallBackThread.getHandler();
            if (handler != null) {
                handler.removeMessages(CallbackHandlerThread.MSG_UPDATE_TIME_OFFSET);
                Message message = handler.obtainMessage(CallbackHandlerThread.MSG_UPDATE_TIME_OFFSET);
                message.obj = offset;
                handler.sendMessage(message);

                KwaiLinkLog.v(TAG, "callbackUpdateTimeOffset");
            }
        }
    }

    /**
     * The app id travels in arg1. An older app-id update still in the queue is replaced by this
     * one.
     */
    public void callbackAppIdUpdated(int appId) {
        synchronized (this) {
            Handler handler = mCallBackThread.getHandler();
            if (handler != null) {
                handler.removeMessages(CallbackHandlerThread.MSG_APPID_UPDATE);
                Message message = handler.obtainMessage(CallbackHandlerThread.MSG_APPID_UPDATE);
                message.arg1 = appId;
                handler.sendMessage(message);

                KwaiLinkLog.v(TAG, "callbackAppIdUpdated");
            }
        }
    }

    @Override
    public void setLinkEventCallBack(ILinkEventCallback callback) throws RemoteException {
        // Locks the same monitor the handler thread holds while delivering, so registering a
        // listener cannot overlap a delivery in progress.
        synchronized (mLinkEventCallBackList) {
            mLinkEventCallBackList.register(callback);
        }

        KwaiLinkLog.v(TAG, "setLinkEventCallBack callback=" + callback);

        // Queues a state change with old state -1 and the current state, so a new listener learns
        // the present connection state without waiting for a real transition. This message goes to
        // every registered listener, not only the new one, and it also removes any state change
        // already pending.
        callbackSessionManagerStateChanged(-1, getKwaiLinkConnectState());
    }

    @Override
    public void setPacketReceiveCallBack(IPacketReceiveCallback callback) throws RemoteException {
        // Packet listeners are stored by the packet dispatcher, not in either RemoteCallbackList
        // here, so their registration rules are the dispatcher's.
        KwaiLinkPacketDispatcher.getInstance().setCallback(callback);

        KwaiLinkLog.v(TAG, "setPacketReceiveCallBack callback=" + callback);
    }

    @Override
    public void setPushNotifierCallBack(IPushNotifierCallback callback) throws RemoteException {
        KwaiLinkPacketDispatcher.getInstance().setPushNotifierCallback(callback);

        KwaiLinkLog.v(TAG, "setPushNotifierCallBack callback=" + callback);
    }

    @Override
    public void setSelfCallBack(ISelfCallback callback) throws RemoteException {
        // Locks the same monitor as the time-offset delivery on the handler thread.
        synchronized (mSelfCallBackList) {
            mSelfCallBackList.register(callback);
        }

        KwaiLinkLog.v(TAG, "setSelfCallBack callback=" + callback);
    }

    @Override
    public int getPid() throws RemoteException {
        // Returns the pid of the process hosting this service, not the caller's pid.
        return android.os.Process.myPid();
    }

    @Override
    public void dumpLinkHeap(String dumpPath) throws RemoteException {
        // The heap dump is written to the path the caller supplies. Any failure, such as an
        // unwritable path, is only logged as a warning; the caller gets no error back.
        try {
            Debug.dumpHprofData(dumpPath);
        } catch(Exception e) {
            KwaiLinkLog.w(TAG, e.toString());
        }
    }

    @Override
    public int getAppId() throws RemoteException {
        return KwaiLinkGlobal.appId;
    }

    @Override
    public void init(String uid, String serviceToken, String sessionKey) throws RemoteException {
        // Login runs first so that the user id passed to MonitorAgent belongs to the new account.
        // The device identifier given to the monitor is the SHA-1 hex of the IMEI. The uid is
        // logged only after passing through UidCryptor.encrypt.
        KwaiLinkAccountManager.getInstance().login(uid, serviceToken, sessionKey);
        MonitorAgent.init(KwaiLinkGlobal.appId, KwaiLinkGlobal.getClientAppInfo().getAppReleaseChannel(),SHA1Utils.getSHA1HexString(DeviceUtils.getIMEI(KwaiLinkGlobal.context)),KwaiLinkAccountManager.getInstance().getUserId(), KwaiLinkGlobal.getClientAppInfo().getAppVersionName(),KwaiLinkGlobal.getMonitorUrl());
        KwaiLinkLog.v(TAG,"init appUserId="+ Arrays.toString(UidCryptor.encrypt(uid)));
    }

    @Override
    @Deprecated
    public void initWithAppId(String uid, String serviceToken, String sessionKey, int appId) throws RemoteException {
        // Follows the same login and monitor sequence as init, then stores the given appId into
        // the client app info. MonitorAgent receives KwaiLinkGlobal.appId as it reads at that
        // moment.
        KwaiLinkAccountManager.getInstance().login(uid, serviceToken, sessionKey);
        MonitorAgent.init(KwaiLinkGlobal.appId, KwaiLinkGlobal.getClientAppInfo().getAppReleaseChannel(), SHA1Utils.getSHA1HexString(DeviceUtils.getIMEI(KwaiLinkGlobal.context)),KwaiLinkAccountManager.getInstance().getUserId(), KwaiLinkGlobal.getClientAppInfo().getAppVersionName(),KwaiLinkGlobal.getMonitorUrl());
        KwaiLinkGlobal.getClientAppInfo().setAppId(appId);
        KwaiLinkLog.v(TAG, "initWithAppId appid=" + appId);
    }

    @Override
    public boolean hasServiceTokeAndSessionKey() throws RemoteException {
        // Returns true only when the account holds both a service token and a session key.
        return KwaiLinkAccountManager.getInstance().hasServiceToken() && KwaiLinkAccountManager.getInstance().hasSessionKey();
    }

    @Override
    public void send(PacketData data, int priority, int timeoutSec, ISendPacketCallback callback, boolean enableEncrypt)
            throws RemoteException {
        // A null client callback becomes a null listener. Otherwise an adapter forwards the
        // response or failure across Binder. A RemoteException, for example when the client has
        // died, is ignored, so the session manager's response handling is not interrupted.
        SessionManager.getInstance().sendData(data, priority, timeoutSec, callback == null ? null : new ResponseListener() {
            @Override
            public void onResponseReceived(PacketData packetData) {
                try {
                    callback.onResponse(packetData);
                } catch (RemoteException e) {
                }
            }

            @Override
            public void onResponseFailed(int reason, PacketData packetData) {
                try {
                    // The failure reason is passed through unchanged. The message is the packet's
                    // error text, or an empty string when no packet came back.
                    callback.onFailed(reason, packetData != null ? packetData.getErrorMsg() : "");
                } catch (RemoteException e) {
                }
            }
        }, enableEncrypt);
    }

    @Override
    public void cancelSend(PacketData data) throws RemoteException {
        // The request to cancel is identified by the PacketData the caller passes, which should be
        // the one it gave to send.
        SessionManager.getInstance().cancelSendData(data);

        KwaiLinkLog.v(TAG, "cancelSend");
    }

    @Override
    public void setBackground(boolean isBG) throws RemoteException {
        // The background flag is held in RuntimeManager. This binder keeps no copy.
        RuntimeManager.setBackground(isBG);

        KwaiLinkLog.v(TAG, "setBackground isBackground=" + isBG);
    }

    @Override
    public void resetKwaiLink() throws RemoteException {
        // Reset order: log off with no completion callback, clear the stored IP info, then delete
        // all monitor data.
        logoff(null);
        KwaiLinkIpInfoManager.getInstance().clearAll();
        MonitorAgent.deleteAllData();
        KwaiLinkLog.v(TAG, "resetKwaiLink");
    }

    @Override
    public int getKwaiLinkConnectState() throws RemoteException {
        // The value comes straight from the session manager. setLinkEventCallBack reports the same
        // value as the new state.
        return SessionManager.getInstance().getSessionManagerConnectedState();
    }

    @Override
    public String getUserId() {
        // The user id is held as a long and is returned as its decimal string.
        return Long.toString(KwaiLinkAccountManager.getInstance().getUserId());
    }

    @Override
    public void setCountryCode(String countryCode, KwaiLinkDefaultServerInfo kwaiLinkDefaultServerInfo) {
        try {
            // Only a country code that differs from the stored one starts the reset. The link is
            // fully reset, the code is stored in the global config and the IP manager, and the
            // default server info is replaced. With the same code nothing happens, and the server
            // info argument is ignored. Any exception is caught here, so the steps after a
            // throwing step do not run.
            if (!KwaiLinkIpInfoManager.getInstance().isSameCountryCode(countryCode)) {
                resetKwaiLink();
                KwaiLinkGlobal.linkGlobalConfig.setCountryCode(countryCode);
                KwaiLinkIpInfoManager.getInstance().setCountryCode(countryCode);
                KwaiLinkIpInfoManager.getInstance().setKwaiLinkDefaultServerInfo(kwaiLinkDefaultServerInfo);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setClientAppInfo(ClientAppInfo clientAppInfo) {
        // A null argument leaves the current client info in place. Otherwise the global reference
        // is replaced as a whole.
        if (clientAppInfo == null) {
            return;
        }
        try {
            KwaiLinkGlobal.clientAppInfo = clientAppInfo;
            KwaiLinkLog.v(TAG, "setClientAppInfoSuccess info:" + clientAppInfo.toString());
        } catch (Throwable e) {
        }
    }

    @Override
    public void forceReconnet() {
        // Delegates to the session manager's forceOpen and does not check the current connection
        // state first.
        SessionManager.getInstance().forceOpen();
        KwaiLinkLog.v(TAG, "forceReconnet");
    }

    @Override
    public void setPushTokenList(List<PushTokenInfo> pushTokenList) throws RemoteException {
        SessionManager.getInstance().setPushTokenList(pushTokenList);
        // The logged size is 0 when the list is null.
        KwaiLinkLog.v(TAG, "setPushTokenList list.size=" + (pushTokenList != null ? pushTokenList.size() : 0));
    }

    @Override
    public void setCheckFakeConnection(boolean check, int valueSecs) {
        // The check flag and the number of seconds are passed to RuntimeManager unchanged.
        RuntimeManager.setCheckFakeConnection(check, valueSecs);
    }

    @Override
    public void logoff(final ILogoffCallback callback) throws RemoteException {
        // The runnable handed to the session manager logs the completion and notifies the client
        // if a callback was given. RemoteException is logged as a warning and any other exception
        // as an error, so neither escapes into the session manager.
        SessionManager.getInstance().logoff(new Runnable() {
            @Override
            public void run() {
                try {
                    KwaiLinkLog.v(TAG, "Callback of logoff");

                    if (callback != null) {
                        callback.onComplete();
                    }
                } catch (RemoteException e2) {
                    KwaiLinkLog.w(TAG, "Got RemoteException when callback of logoff:" + e2.toString());
                } catch (Exception e) {
                    KwaiLinkLog.e(TAG, e.toString());
                }
            }
        });

        KwaiLinkLog.v(TAG, "logoff");
    }

    @Override
    public String getLastConnectMessage() {
        // The last connect status is a pair: the message comes from first, or an empty string when
        // no status exists.
        return SessionManager.getInstance().getLastConnectStatus() != null ? SessionManager
                .getInstance().getLastConnectStatus().first : "";
    }

    @Override
    public int getLastConnectState() {
        // The state comes from the pair's second value, or -1 when no status exists.
        return SessionManager.getInstance().getLastConnectStatus() != null ? SessionManager
                .getInstance().getLastConnectStatus().second : -1;
    }

    @Override
    public void setCommandSampleRatio(float sampleRatio) throws RemoteException {
        // The sample ratio is dropped when the global config has not been set.
        LinkGlobalConfig config = KwaiLinkGlobal.linkGlobalConfig;
        if (config != null) {
            config.setCommandSampleRatio(sampleRatio);
        }
    }

    @Override
    public void setNetworkFlowCostSampleRate(float sampleRatio) throws RemoteException {
        LinkGlobalConfig config = KwaiLinkGlobal.linkGlobalConfig;
        // Same as the command sample ratio: nothing is stored when the global config is null.
        if (config != null) {
            config.setNetworkFlowCostSampleRate(sampleRatio);
        }
    }

    @Override
    public String getMasterSessionServerAddress() {
        SessionManager.Endpoint endpoint = SessionManager
                .getInstance().getMasterSessionServerAddress();
        if (endpoint != null) {
            return endpoint.getIp() + ":" + endpoint.getPort();
        }

        return null;
    }

    @Override
    public void setRunHorseServerIpLimitCount(int count) throws RemoteException {
        // Passes the count to the session manager without checking its range.
        SessionManager.getInstance().setRunHorseServerIpLimitCount(count);
    }

    @Override
    public long getInstanceId() {
        // Returns the instance id held by ConfigManager.
        return ConfigManager.getInstanceId();
    }

    /**
     * One handler thread handles every event in turn. Listeners therefore receive events in the
     * order they were queued, after the coalescing done by the callback* methods.
     */
    class CallbackHandlerThread extends CustomHandlerThread {
        /**
         * Message codes used as msg.what on this handler. They only need to be distinct from each
         * other.
         */
        public static final int MSG_INVALID_SERVICE_TOKEN = 1;
        public static final int MSG_RELOGIN = 2;
        public static final int MSG_SESSION_MANAGER_STATE_CHANGED = 3;
        public static final int MSG_INVALID_PACKET = 4;
        public static final int MSG_GET_SERVICE_TOKEN = 5;
        public static final int MSG_IGNORE_ACTION_DUE_TO_LOGOFF = 6;
        public static final int MSG_APPID_UPDATE = 7;
        public static final int MSG_UPDATE_TIME_OFFSET = 8;

        public CallbackHandlerThread() {
            super("CallbackHandlerThread", 0, false);
        }

        /**
         * Chooses the listener list from msg.what and calls each listener in turn. simulateBC
         * becomes true as soon as one listener call returns normally. A broadcast is sent only
         * when the flag stays false: the list was empty, or every listener call threw.
         */
        private void notifyRemoteCallback(Message msg) {
            boolean simulateBC = false;

            // The time offset goes only to the self-callback list. Every other code goes to the
            // link-event list.
            if (msg.what == MSG_UPDATE_TIME_OFFSET) {
                synchronized (mSelfCallBackList) {
                    List<ISelfCallback> deadCallbacks = null;

                    try {
                        // beginBroadcast returns the listener count and takes a snapshot. It must
                        // be paired with finishBroadcast before the next beginBroadcast, which is
                        // why the list's lock is held throughout.
                        int count = mSelfCallBackList.beginBroadcast();

                        for (int i = 0; i < count; i++) {
                            ISelfCallback callback = mSelfCallBackList.getBroadcastItem(i);
                            try {
                                // Only MSG_UPDATE_TIME_OFFSET can reach this switch, because of
                                // the outer if.
                                switch (msg.what) {
                                    case MSG_UPDATE_TIME_OFFSET: {
                                        // Unboxes the Long stored by callbackUpdateTimeOffset.
                                        callback.onUpdateTimeOffset((Long) msg.obj);
                                        simulateBC = true;

                                        KwaiLinkLog.v(TAG, "onUpdateTimeOffset by callback, offset="
                                                + msg.obj);
                                    }
                                        break;
                                    default:
                                        break;
                                }
                            } catch (RemoteException e) {
                                // A RemoteException means the listener's process cannot be
                                // reached. It is collected here and unregistered after
                                // finishBroadcast, so later events skip it, and it does not set
                                // simulateBC.
                                if (deadCallbacks == null) {
                                    deadCallbacks = new ArrayList<>();
                                }
                                deadCallbacks.add(callback);
                            } catch (Exception e2) {
                                // Any other exception is only logged, and the listener stays
                                // registered.
                                KwaiLinkLog.w(TAG, e2.toString());
                            }
                        }

                        mSelfCallBackList.finishBroadcast();

                        if (deadCallbacks != null) {
                            for (ISelfCallback item : deadCallbacks) {
                                mSelfCallBackList.unregister(item);
                            }
                        }
                    } catch (Exception e2) {
                        KwaiLinkLog.w(TAG, e2.toString());
                    }
                }
            } else {
                // Every code except the time offset is delivered here under this list's lock.
                synchronized (mLinkEventCallBackList) {
                    List<ILinkEventCallback> deadCallbacks = null;

                    try {
                        int count = mLinkEventCallBackList.beginBroadcast();

                        for (int i = 0; i < count; i++) {
                            ILinkEventCallback callback = mLinkEventCallBackList.getBroadcastItem(i);
                            try {
                                switch (msg.what) {
                                    case MSG_RELOGIN: {
                                        // The reason string stored in obj by callbackRelogin is
                                        // passed on with the code.
                                        callback.onLinkEventRelogin(msg.arg1, (String) msg.obj);
                                        simulateBC = true;

                                        KwaiLinkLog.v(TAG,
                                                "onLinkEventRelogin by callback, code=" + msg.arg1
                                                        + ", reason=" + msg.obj);
                                    }
                                        break;
                                    case MSG_INVALID_SERVICE_TOKEN: {
                                        callback.onLinkEventInvalidServiceToken();
                                        simulateBC = true;

                                        KwaiLinkLog
                                                .v(TAG,
                                                        "onLinkEventInvalidServiceToken by callback");
                                    }
                                        break;
                                    case MSG_SESSION_MANAGER_STATE_CHANGED: {
                                        // arg1 is -1 when the message comes from the initial
                                        // report in setLinkEventCallBack.
                                        callback.onLinkEventConnectStateChanged(msg.arg1, msg.arg2);
                                        simulateBC = true;

                                        KwaiLinkLog.v(TAG,
                                                "onLinkEventConnectStateChanged by callback, old="
                                                        + msg.arg1 + ", new=" + msg.arg2);
                                    }
                                        break;
                                    case MSG_INVALID_PACKET: {
                                        callback.onLinkEventInvalidPacket();
                                        simulateBC = true;

                                        KwaiLinkLog.v(TAG,
                                                "onLinkEventInvalidPacket by callback");
                                    }
                                        break;
                                    case MSG_GET_SERVICE_TOKEN: {
                                        callback.onLinkEventGetServiceToken();
                                        simulateBC = true;

                                        KwaiLinkLog.v(TAG,
                                                "onLinkEventGetServiceToken by callback");
                                    }
                                        break;
                                    case MSG_IGNORE_ACTION_DUE_TO_LOGOFF: {
                                        callback.onLinkEventIgnoreActionDueToLogoff();
                                        simulateBC = true;

                                        KwaiLinkLog.v(TAG,
                                                "onLinkEventIgnoreActionDueToLogoff by callback");
                                    }
                                        break;
                                    case MSG_APPID_UPDATE: {
                                        callback.onLinkEventAppIdUpdated(msg.arg1);
                                        simulateBC = true;

                                        KwaiLinkLog.v(TAG,
                                                "onLinkEventAppIdUpdated by callback, appid="
                                                        + msg.arg1);
                                    }
                                        break;
                                    default:
                                        break;
                                }
                            } catch (RemoteException e) {
                                // Same handling as the self-callback list: a listener that threw
                                // RemoteException is collected and unregistered once
                                // finishBroadcast has run.
                                if (deadCallbacks == null) {
                                    deadCallbacks = new ArrayList<ILinkEventCallback>();
                                }
                                deadCallbacks.add(callback);
                            } catch (Exception e2) {
                                KwaiLinkLog.w(TAG, e2.toString());
                            }
                        }

                        mLinkEventCallBackList.finishBroadcast();

                        if (deadCallbacks != null) {
                            for (ILinkEventCallback item : deadCallbacks) {
                                mLinkEventCallBackList.unregister(item);
                            }
                        }
                    } catch (Exception e2) {
                        KwaiLinkLog.w(TAG, e2.toString());
                    }
                }
            }

            // No callback was notified: fall back to a broadcast to the client
            if (!simulateBC) {
                // Every action name is this prefix plus a fixed suffix, and the client's receiver
                // must match these exact strings.
                final String ACTION_PREFIX = "com.kwai.chat.kwailink.";

                Intent intent = null;

                try {
                    // Each case builds an intent carrying the same data the listener would have
                    // received. A code outside these cases leaves the intent null, and nothing is
                    // sent.
                    switch (msg.what) {
                        case MSG_RELOGIN: {
                            intent = new Intent(ACTION_PREFIX + "ACTION_RELOGIN");
                            intent.putExtra("extra_code", msg.arg1);
                            intent.putExtra("extra_msg", (String) msg.obj);

                            KwaiLinkLog
                                    .v(TAG,
                                            "onLinkEventRelogin by broadcast, code=" + msg.arg1
                                                    + ", reason=" + msg.obj);
                        }
                            break;
                        case MSG_INVALID_SERVICE_TOKEN: {
                            intent = new Intent(ACTION_PREFIX + "ACTION_INVALID_SERVICE_TOKEN");
                            KwaiLinkLog
                                    .v(TAG, "onLinkEventInvalidServiceToken by broadcast");
                        }
                            break;
                        case MSG_SESSION_MANAGER_STATE_CHANGED: {
                            intent = new Intent(ACTION_PREFIX + "ACTION_SESSION_MANAGER_STATE_CHANGED");
                            // Old and new states are sent as separate int extras; the old state is
                            // -1 for the initial report.
                            intent.putExtra("extra_old_state", msg.arg1);
                            intent.putExtra("extra_new_state", msg.arg2);

                            KwaiLinkLog
                                    .v(TAG, "onLinkEventConnectStateChanged by broadcast, old="
                                            + msg.arg1 + ", new=" + msg.arg2);
                        }
                            break;
                        case MSG_INVALID_PACKET: {
                            intent = new Intent(ACTION_PREFIX + "ACTION_INVALID_PACKET");
                            KwaiLinkLog
                                    .v(TAG,
                                            "onLinkEventInvalidPacket by broadcast");
                        }
                            break;
                        case MSG_GET_SERVICE_TOKEN: {
                            intent = new Intent(ACTION_PREFIX + "ACTION_GET_SERVICE_TOKEN");
                            KwaiLinkLog.v(TAG,
                                    "onLinkEventGetServiceToken by broadcast");
                        }
                            break;
                        case MSG_IGNORE_ACTION_DUE_TO_LOGOFF: {
                            intent = new Intent(ACTION_PREFIX + "ACTION_IGNORE_ACTION_DUE_TO_LOGOFF");
                            KwaiLinkLog
                                    .v(TAG, "onLinkEventIgnoreActionDueToLogoff by broadcast");
                        }
                            break;
                        case MSG_APPID_UPDATE: {
                            intent = new Intent(ACTION_PREFIX + "ACTION_APPID_UPDATE");
                            intent.putExtra("extra_data", msg.arg1);

                            KwaiLinkLog.v(TAG,
                                    "onLinkEventAppIdUpdated by broadcast, appid=" + msg.arg1);
                        }
                            break;
                        case MSG_UPDATE_TIME_OFFSET: {
                            intent = new Intent(ACTION_PREFIX + "ACTION_UPDATE_TIME_OFFSET");
                            // Unboxed so the extra is stored as a primitive long, and the receiver
                            // must read it with a long getter.
                            intent.putExtra("extra_data", ((Long) msg.obj).longValue());

                            KwaiLinkLog.v(TAG,
                                    "onUpdateTimeOffset by broadcast, offset=" + msg.obj);
                        }
                            break;
                        default:
                            break;
                    }

                    if (intent != null) {
                        // The intent names the receiver class explicitly, using this context's
                        // package name, and is limited to the client app's package. extra_act_time
                        // records elapsedRealtime at the moment of sending.
                        intent.setClassName(KwaiLinkGlobal.getContext().getPackageName(),KwaiLinkNotifyClientBroadcastReceiver.class.getName());
                        intent.putExtra("extra_act_time", SystemClock.elapsedRealtime());
                        intent.setPackage(KwaiLinkGlobal.getClientAppInfo().getAppPackageName());
                        KwaiLinkGlobal.getContext().sendBroadcast(intent);
                    }
                } catch (Exception e2) {
                    // A failure while building or sending the broadcast, such as a null context or
                    // null client info, is logged and the event is dropped.
                    KwaiLinkLog.w(TAG, e2.toString());
                }
            }
        }

        @Override
        public void processMessage(Message msg) {
            // Runs on the handler thread for every queued message, so all delivery happens off the
            // caller's thread.
            notifyRemoteCallback(msg);
        }
    }
}
