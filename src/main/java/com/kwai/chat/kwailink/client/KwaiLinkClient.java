/*
 * A client-side facade that forwards calls to a link service reached through the IService binder
 * interface, which KwaiLinkServiceConnector holds. The first constructor call creates one
 * process-wide connector. Each forwarding method then fetches the remote service from it and calls
 * it. When the service is null or a RemoteException is thrown, the method logs (if the matching
 * LinkMyLogLevelControl flag is on) and returns a fallback value. Listener registration goes into
 * shared static callback objects that are handed to the service, and the self callback keeps the
 * static server-client clock offset used by getNtpSynchronizedTime. sendAsync carries every
 * outgoing packet: sendSync blocks on a task wrapped around it, and passThrough encodes a protobuf
 * request before calling it.
 */
package com.kwai.chat.kwailink.client;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.kwailink.ILogoffCallback;
import com.kwai.chat.kwailink.IService;
import com.kwai.chat.kwailink.base.KwaiLinkException;
import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.client.internal.ClientLinkEventCallback;
import com.kwai.chat.kwailink.client.internal.ClientPacketCallback;
import com.kwai.chat.kwailink.client.internal.ClientPushNotifierCallback;
import com.kwai.chat.kwailink.client.internal.ClientSelfCallback;
import com.kwai.chat.kwailink.client.internal.ClientSendPacketCallback;
import com.kwai.chat.kwailink.client.internal.KwaiLinkServiceConnector;
import com.kwai.chat.kwailink.config.ConfigManager;
import com.kwai.chat.kwailink.config.KwaiLinkDefaultServerInfo;
import com.kwai.chat.kwailink.data.ClientAppInfo;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.kwailink.data.PassThroughInstance;
import com.kwai.chat.kwailink.data.PassThroughRequest;
import com.kwai.chat.kwailink.data.PassThroughRequestMsg;
import com.kwai.chat.kwailink.data.PassThroughResponse;
import com.kwai.chat.kwailink.data.PassThroughResponseMsg;
import com.kwai.chat.kwailink.data.PushTokenInfo;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.debug.LinkMyLogLevelControl;

import infra.klink.rpc.proto.nano.InfraKlinkMessages;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Every field is static, so any number of instances share one connector, one set of callbacks and
 * one clock offset; constructing more instances adds no per-instance state.
 */
public class KwaiLinkClient {

    public static final String TAG = "KwaiLinkClient";


    /**
     * Volatile so the double-checked creation in the constructor publishes a fully built connector
     * to other threads. It stays null until the first constructor call, and the instance methods
     * dereference it, so a KwaiLinkClient must be constructed before any of them run.
     */
    public static volatile KwaiLinkServiceConnector serviceConnector = null;

    /**
     * Plain static field with no locking; only the setter and getter below touch it in this class.
     */
    public static ServiceCreatedListener serviceCreatedListener = null;

    /**
     * One object shared by all instances; setPacketReceiveListener adds listeners to it and hands
     * this same object to the service on each successful call.
     */
    public static final ClientPacketCallback clientPacketCallback = new ClientPacketCallback(null);

    public static final ClientLinkEventCallback clientLinkEventCallback = new ClientLinkEventCallback(null);

    public static final ClientPushNotifierCallback clientPushNotifierCallback = new ClientPushNotifierCallback(null);

    /**
     * The only SelfListener wired here: each offset pushed by the service overwrites sOffset,
     * which getNtpSynchronizedTime reads. This callback reaches the service only through
     * setLinkEventListener.
     */
    public static final ClientSelfCallback clientSelfCallback = new ClientSelfCallback(new SelfListener() {
        @Override
        public void onUpdateTimeOffset(long timeOffset) {
            sOffset.set(timeOffset);
        }
    });

    /**
     * Copy-on-write sets let readers iterate while listeners are added, and being sets they keep
     * one entry per listener. They are filled only by the setIPCFallback methods and exposed
     * through the getters.
     */
    public static final Set<PacketReceiveListener> ipcFallbackPacketReceiveListenerSet = new CopyOnWriteArraySet<>();

    public static final Set<LinkEventListener> ipcFallbackLinkEventListenerSet = new CopyOnWriteArraySet<>();

    public static final Set<PushNotifierListener> ipcFallbackPushNotifierListenerSet = new CopyOnWriteArraySet<>();

    //客户端与服务端时间偏差.
    public static AtomicLong sOffset = new AtomicLong(ConfigManager.getConfigDataLong("server_client_time_offset", 0L));

    /**
     * Only the first construction in the process builds the connector; the context and both
     * listeners passed to later constructions are ignored. The second null check inside the lock
     * stops two racing threads from each building a connector.
     */
    public KwaiLinkClient(Context context, KwaiLinkServiceConnectedListener serviceConnectedListener,
                          KwaiLinkServiceDiedListener serviceDiedListener) {
        if (serviceConnector == null) {
            synchronized (KwaiLinkServiceConnector.class) {
                if (serviceConnector == null) {
                    serviceConnector = new KwaiLinkServiceConnector(context, serviceConnectedListener,serviceDiedListener);
                }
            }
        }
    }

    /**
     * These getters return the live sets, not copies, so additions made through the setters are
     * visible to whoever holds the returned set.
     */
    public static Set<LinkEventListener> getIPCFallbackLinkEventListenerSet() {
        return ipcFallbackLinkEventListenerSet;
    }

    public static Set<PacketReceiveListener> getIPCFallbackPacketReceiveListenerSet() {
        return ipcFallbackPacketReceiveListenerSet;
    }

    public static Set<PushNotifierListener> getIPCFallbackPushNotifierListenerSet() {
        return ipcFallbackPushNotifierListenerSet;
    }

    public static KwaiLinkServiceConnector getServiceConnector() {
        return serviceConnector;
    }

    public static ServiceCreatedListener getServiceCreatedListener() {
        return serviceCreatedListener;
    }

    /**
     * These toggle the flags that guard the log calls in this class; turning error logging off
     * also hides the failure logs of every forwarder below.
     */
    public static void setEnableDebugLog(boolean enableDebugLog) {
        LinkMyLogLevelControl.setEnableDebugLog(enableDebugLog);
    }

    public static void setEnableErrorLog(boolean enableErrorLog) {
        LinkMyLogLevelControl.setEnableErrorLog(enableErrorLog);
    }

    public static void setEnableWarnLog(boolean enableWarnLog) {
        LinkMyLogLevelControl.setEnableWarnLog(enableWarnLog);
    }

    /**
     * A null listener is skipped. Adding the same listener twice leaves one entry, and this class
     * has no method to remove one.
     */
    public static void setIPCFallbackLinkEventListener(LinkEventListener listener) {
        if (listener != null) {
            synchronized (ipcFallbackLinkEventListenerSet) {
                ipcFallbackLinkEventListenerSet.add(listener);
            }
        }
    }

    /**
     * Same rules as setIPCFallbackLinkEventListener: null is skipped and duplicates collapse.
     */
    public static void setIPCFallbackPacketReceiveListener(PacketReceiveListener listener) {
        if (listener != null) {
            synchronized (ipcFallbackPacketReceiveListenerSet) {
                ipcFallbackPacketReceiveListenerSet.add(listener);
            }
        }
    }

    /**
     * Same rules as the other fallback setters: null is skipped and duplicates collapse.
     */
    public static void setIPCFallbackPushNotifierListener(PushNotifierListener listener) {
        if (listener != null) {
            synchronized (ipcFallbackPushNotifierListenerSet) {
                ipcFallbackPushNotifierListenerSet.add(listener);
            }
        }
    }

    /**
     * Overwrites any previous listener; passing null clears it.
     */
    public static void setServiceCreatedListener(ServiceCreatedListener listener) {
        serviceCreatedListener = listener;
    }

    /**
     * Like most methods below, this is a thin forwarder. It fetches the remote service, calls
     * through, and treats a missing service or a RemoteException as a logged no-op, so the caller
     * cannot tell whether the call reached the service. desDir is passed unchanged.
     */
    public void dumpLinkHeap(String desDir) {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "dumpLinkHeap");
        }
        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                service.dumpLinkHeap(desDir);
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "dumpLinkHeap but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when dumpLinkHeap " + e.getMessage());
            }
        }
    }

    /**
     * Nothing is returned, so whether a reconnect actually happened is not reported back here.
     */
    public void forceReconnet() {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "forceReconnet");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                service.forceReconnet();
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "forceReconnet but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when forceReconnet " + e.getMessage());
            }
        }
    }

    /**
     * Returns 0 both when the service is missing and when the call fails, so that fallback cannot
     * be told apart from a real value of 0.
     */
    public int getAppId() {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "getAppId");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                return service.getAppId();
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "getAppId but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when getAppId " + e.getMessage());
            }
        }
        return 0;
    }

    /**
     * Same fallback as getAppId: 0 covers both a missing service and a failed call.
     */
    public long getInstanceId() {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "getInstanceId");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                return service.getInstanceId();
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "getInstanceId but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when getInstanceId " + e.getMessage());
            }
        }
        return 0;
    }

    /**
     * The fallback 0 is the code isKwaiLinkDisconnected accepts, so an unreachable service reads
     * as disconnected.
     */
    public int getKwaiLinkConnectState() {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "getKwaiLinkConnectState");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                return service.getKwaiLinkConnectState();
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "getKwaiLinkConnectState but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when getKwaiLinkConnectState " + e.getMessage());
            }
        }
        return 0;
    }

    /**
     * Logs under the literal tag "KLClient" instead of TAG, as getLastConnectState also does. It
     * returns the empty string when no answer was obtained.
     */
    public String getLastConnectMessage() {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d("KLClient", "getLastConnectMessage");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                return service.getLastConnectMessage();
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d("KLClient", "getLastConnectMessage but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e("KLClient", "error when getLastConnectMessage " + e.getMessage());
            }
        }
        return "";
    }

    /**
     * The fallback -1 is accepted by none of isKwaiLinkConnected, isKwaiLinkConnecting or
     * isKwaiLinkDisconnected, so callers can tell that no state was read.
     */
    public int getLastConnectState() {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d("KLClient", "getLastConnectState");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                return service.getLastConnectState();
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d("KLClient", "getLastConnectState but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e("KLClient", "error when getLastConnectState " + e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Returns null, not an empty string, when the address could not be fetched, so callers must
     * check for null.
     */
    public String getMasterSessionServerAddress() {

        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "getMasterSessionServerAddress");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                return service.getMasterSessionServerAddress();
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "getMasterSessionServerAddress but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when getMasterSessionServerAddress " + e.getMessage());
            }
        }
        return null;
    }

    //毫秒
    public long getNtpSynchronizedTime() {

        long offset = sOffset.get();
        long clientTime = System.currentTimeMillis();
        long serverTime =  clientTime + offset;
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "getNtpSynchronizedTime" + ", server_time[" + serverTime
                    + "] = client_time[" + clientTime + "] + offset[" + offset + "]");
        }
        return serverTime;
    }

    /**
     * False covers a missing service and a failed call as well as a real false answer.
     */
    public boolean hasServiceTokeAndSessionKey() {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "hasServiceTokeAndSessionKey");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                return service.hasServiceTokeAndSessionKey();
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "hasServiceTokeAndSessionKey but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when hasServiceTokeAndSessionKey " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * Returns true only when the remote init call came back without a RemoteException; false
     * covers both a missing service and a failed call. The three strings go through unchanged.
     */
    public boolean init(String appPackage, String udid, String channel) {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "init");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                service.init(appPackage, udid, channel);
                return true;
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "init but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when init " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * Connection state codes as read by these three predicates: 0 is disconnected, 1 connecting
     * and 2 connected. Any other value, such as the -1 fallback of getLastConnectState, makes all
     * three return false.
     */
    public static boolean isKwaiLinkConnected(int connectState) {
        return (connectState == 2);
    }

    public static boolean isKwaiLinkConnecting(int connectState) {
        return (connectState == 1);
    }

    public static boolean isKwaiLinkDisconnected(int connectState) {
        return (connectState == 0);
    }

    /**
     * The runnable runs only from the service's onComplete callback, so it never runs when the
     * service is missing or the logoff call throws RemoteException. A null runnable is allowed and
     * is simply skipped.
     */
    public void logoff(final Runnable runnable) {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "logoff");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                service.logoff(new ILogoffCallback.Stub() {
                    @Override
                    public void onComplete() {
                        if (runnable != null) {
                            // Exceptions thrown by the caller's runnable are caught and logged
                            // without checking the error-log flag, so they do not propagate out of
                            // the binder callback.
                            try {
                                runnable.run();
                            } catch (Exception e) {
                                MyLog.e(TAG, e.toString());
                            }
                        }
                    }
                });
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "logoff but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when logoff " + e.getMessage());
            }
        }
    }

    /**
     * Converts the PassThroughRequest into the InfraKlinkMessages protobuf form and sends it under
     * the fixed command "Global.Klink.PassThrough" with a fresh sequence number, then converts the
     * reply back. priority, ttl and inDisconnectedCondition pass straight to sendAsync, so a
     * non-positive ttl becomes 4000 there. With a null listener no callback is attached and any
     * reply is dropped.
     */
    public void passThrough(PassThroughRequest request, int priority, int ttl,
                                     final PassThroughListener listener, final boolean inDisconnectedCondition) {
        InfraKlinkMessages.PassRequest passRequest = new InfraKlinkMessages.PassRequest();
        // Builds one output message per input message, in the same order: a request of 3 messages
        // yields an array of length 3 where index i mirrors request.getMessages()[i].
        int cnt = request.getMessages().length;
        passRequest.messages = new InfraKlinkMessages.PassRequestMsg[cnt];
        for (int i = 0; i < cnt; ++i) {
            PassThroughRequestMsg msg = request.getMessages()[i];
            InfraKlinkMessages.PassRequestMsg message = new InfraKlinkMessages.PassRequestMsg();
            PassThroughInstance instance =  msg.getInstance();
            // A fresh protobuf Instance is built for each message, and the four instance fields
            // are copied into it one by one.
            message.instance = new InfraKlinkMessages.Instance();
            message.instance.uid = instance.getUid();
            message.instance.deviceId = instance.getDeviceId();
            message.instance.instanceId = instance.getInstanceId();
            message.instance.extra = instance.getExtra();
            message.command = msg.getCommand();
            message.payload = msg.getPayload();
            passRequest.messages[i] = message;
        }
        PacketData packetData = new PacketData();
        packetData.setCommand("Global.Klink.PassThrough");
        packetData.setSeqNo(KwaiLinkGlobal.getSequence());
        // The buffer is sized exactly by getSerializedSize, so toByteArray fills it from offset 0
        // to its end.
        final byte[] data = new byte[passRequest.getSerializedSize()];
        MessageNano.toByteArray(passRequest, data, 0, data.length);
        packetData.setData(data);
        this.sendAsync(packetData, priority, ttl, listener == null ? null : new SendPacketListener() {
            @Override
            public void onFailed(int errorCode, String errorDesc) {
                // Transport failures reach the caller's listener with their code and text
                // unchanged.
                listener.onFailed(errorCode, errorDesc);
            }

            @Override
            public void onResponse(PacketData packetData) {
                InfraKlinkMessages.PassResponse response = null;
                try {
                    // A parse failure is swallowed here and caught by the null check below
                    // instead.
                    response = InfraKlinkMessages.PassResponse.parseFrom(packetData.getData());
                } catch (InvalidProtocolBufferNanoException ignore) {
                }
                if (response == null) {
                    KwaiLinkLog.w(TAG, "parse InfraKlink.PassResponse failed!");
                    // -1005 marks a reply that arrived but could not be decoded; the error text is
                    // taken from the received packet.
                    onFailed(-1005, packetData.getErrorMsg());
                    return;
                }
                // Both top-level numbers are copied as they are. For each reply message only the
                // instance fields and errorCode are carried over, in reply order.
                PassThroughResponse actualResponse = new PassThroughResponse();
                actualResponse.setInstanceNum(response.instanceNum);
                actualResponse.setPassSuccNum(response.passSuccNum);
                int len = response.messages.length;
                actualResponse.setMessages(new PassThroughResponseMsg[len]);
                for (int i = 0; i < len; ++i) {
                    InfraKlinkMessages.PassResponseMsg msg = response.messages[i];
                    PassThroughResponseMsg realMsg = new PassThroughResponseMsg();
                    PassThroughInstance instance = new PassThroughInstance();
                    instance.setUid(msg.instance.uid);
                    instance.setDeviceId(msg.instance.deviceId);
                    instance.setInstanceId(msg.instance.instanceId);
                    instance.setExtra(msg.instance.extra);
                    realMsg.setInstance(instance);
                    realMsg.setErrorCode(msg.errorCode);
                    actualResponse.getMessages()[i] = realMsg;
                }
                listener.onResponse(actualResponse);
            }
        }, inDisconnectedCondition);
    }

    /**
     * Empty body, so calling it has no effect.
     */
    @Deprecated
    public static void setInstance(KwaiLinkClient client) {
    }

    /**
     * Plain forwarder; when the service is unreachable nothing is reset and the caller is not
     * told.
     */
    public void resetKwaiLink() {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "resetKwaiLink");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                service.resetKwaiLink();
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "resetKwaiLink but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when resetKwaiLink " + e.getMessage());
            }
        }
    }

    /**
     * Fire-and-forget overload: no listener is attached and the cache ttl is fixed at 4000.
     */
    public void sendAsync(PacketData packet, int priority, final boolean inDisconnectedCondition) {
        sendAsync(packet, priority, 4000, null, inDisconnectedCondition);
    }

    /**
     * Also uses priority 0 on top of the fixed ttl and no listener.
     */
    public void sendAsync(PacketData packet, final boolean inDisconnectedCondition) {
        sendAsync(packet, 0, 4000, null, inDisconnectedCondition);
    }

    /**
     * The one send path, used by the overloads, passThrough and sendSync. Unlike the other
     * forwarders, it rejects a null packet with IllegalArgumentException. A missing service or a
     * RemoteException is only logged, so the listener then gets neither onFailed nor onResponse,
     * and callers waiting on it, like sendSync, depend on their own timeout.
     */
    public void sendAsync(PacketData packet, int priority, int cachedTtl,
                          SendPacketListener listener, final boolean inDisconnectedCondition){
        if (packet == null) {
            throw new IllegalArgumentException("Ary you kidding me ? packet is null");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                // A non-positive cachedTtl is replaced by 4000: 0 or -1 become 4000, while 2500
                // stays 2500. The listener is wrapped in ClientSendPacketCallback for the binder
                // call; a null listener sends null.
                service.send(packet, priority,
                        cachedTtl > 0 ? cachedTtl : 4000,
                        listener == null ? null : new ClientSendPacketCallback(listener), inDisconnectedCondition);
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "sendAsync but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when sendAsync " + e.getMessage());
            }
        }
    }

    /**
     * Called by sendSync only after its wait has timed out, asking the service to drop the pending
     * packet. A missing service or a RemoteException is ignored without any log.
     */
    private void cancelSend(PacketData packet) {
        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                service.cancelSend(packet);
            }
        } catch (RemoteException e) {
        }
    }

    /**
     * Sets the cache timeout to 4000 and the cached flag to true.
     */
    public PacketData sendSync(PacketData packet, int priority) {
        return sendSync(packet, priority, 4000, true);
    }

    /**
     * Keeps the cached flag true and passes the caller's cache timeout through.
     */
    public PacketData sendSync(PacketData packet, int priority, int cachedTimeout) {
        return sendSync(packet, priority, cachedTimeout, true);
    }

    /**
     * A blocking send built on sendAsync. It returns the reply packet, or null on failure,
     * timeout, interrupt or cancellation, and never rethrows those. Only an empty or null packet
     * or command throws, before anything is sent.
     */
    public PacketData sendSync(final PacketData packet, final int timeoutInMillis, final int cachedTimeoutInMillis,
                           final boolean cached) {
        if (packet == null) {
            throw new IllegalArgumentException(" packet is null");
        }

        String cmd = packet.getCommand();
        // TextUtils.isEmpty is true for both null and "", so either value throws here.
        if (TextUtils.isEmpty(cmd)) {
            throw new IllegalArgumentException("Packet's command is null");
        }

        // The anonymous task's doSendWork starts the async send, and its listener settles the task
        // through set or setException. The isCancelled and isDone guards drop a reply or failure
        // that arrives after the outcome was already decided, for instance after the wait timed
        // out.
        PacketDataSendTask task = new PacketDataSendTask() {
            @Override
            public void doSendWork() {
                sendAsync(packet, timeoutInMillis, cachedTimeoutInMillis, new SendPacketListener() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (!isCancelled() && !isDone()) {
                            KwaiLinkException e = new KwaiLinkException(errorCode, errorMsg);
                            setException(e);
                        }
                    }

                    @Override
                    public void onResponse(PacketData data) {
                        if (!isCancelled() && !isDone()) {
                            set(data);
                        }
                    }
                }, cached);

            }
        };
        // Sending begins at start; getResult then waits at most timeoutInMillis milliseconds for
        // the outcome the listener delivers.
        task.start();
        try {
            return task.getResult(timeoutInMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "task InterruptedException " + e.getMessage());
            }

        } catch (ExecutionException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                Throwable throwable = e.getCause();
                if (throwable != null && (throwable instanceof KwaiLinkException)) {
                    MyLog.e(TAG, e.getMessage());
                } else {
                    MyLog.e(TAG, "task ExecutionException " + e.getMessage());
                }
            }
        } catch (CancellationException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "task CancellationException " + e.getMessage());
            }
        } catch (TimeoutException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "task TimeoutException, seq=" + packet.getSeqNo()
                        + ", cmd=" + packet.getCommand());
            }

            cancelSend(packet);
        }
        return null;
    }

    /**
     * Forwards the flag unchanged; if the service is unreachable the state is not passed on and
     * the caller is not told.
     */
    public void setBackground(boolean isBackground) {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "setBackground");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                service.setBackground(isBackground);
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "setBackground but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when setBackground " + e.getMessage());
            }
        }
    }

    /**
     * Both values go through unchanged, with no range check on intervalSec in this method.
     */
    public void setCheckFakeConnection(boolean enable, int intervalSec) {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "setCheckFakeConnection");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                service.setCheckFakeConnection(enable, intervalSec);
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "setCheckFakeConnection but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when setCheckFakeConnection " + e.getMessage());
            }
        }
    }

    public void setClientAppInfo(ClientAppInfo clientAppInfo) {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "setClientAppInfo");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                service.setClientAppInfo(clientAppInfo);
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "setClientAppInfo but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when setClientAppInfo " + e.getMessage());
            }
        }
    }

    /**
     * The ratio is not range-checked here. The failure logs say setLogSampleRatio rather than this
     * method's name, so search the logs by that text.
     */
    public void setCommandSampleRatio(float commandSampleRatio) {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "setCommandSampleRatio ratio=" + commandSampleRatio);
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                service.setCommandSampleRatio(commandSampleRatio);
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "setLogSampleRatio but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when setLogSampleRatio " + e.getMessage());
            }
        }
    }

    /**
     * The country code and default server info are passed through as given, including null.
     */
    public void setCountryCode(String cc, KwaiLinkDefaultServerInfo defaultServerInfo) {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "setCountryCode");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                service.setCountryCode(cc, defaultServerInfo);
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "setCountryCode but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when setCountryCode " + e.getMessage());
            }
        }
    }

    /**
     * The listener is added to the shared callback only when the service is reachable; otherwise
     * it is dropped and must be set again later. Each successful call hands the same callback
     * object to the service again and also registers the self callback. As a result, the offset
     * behind getNtpSynchronizedTime only starts updating once this method has succeeded at least
     * once.
     */
    public void setLinkEventListener(LinkEventListener listener) {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "setLinkEventListener");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                clientLinkEventCallback.addListener(listener);
                service.setLinkEventCallBack(clientLinkEventCallback);
                service.setSelfCallBack(clientSelfCallback);
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "setLinkEventListener but remote service = null");
            }

        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when setLinkEventListener " + e.getMessage());
            }
        }
    }

    /**
     * Forwards the rate unchanged and logs it when debug logging is on.
     */
    public void setNetworkFlowCostSampleRate(float networkFlowCostSampleRate) {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "setNetworkFlowCostSampleRate ratio=" + networkFlowCostSampleRate);
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                service.setNetworkFlowCostSampleRate(networkFlowCostSampleRate);
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "setNetworkFlowCostSampleRate but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when setNetworkFlowCostSampleRate " + e.getMessage());
            }
        }
    }

    /**
     * Same pattern as setLinkEventListener: the listener joins the shared callback only when the
     * service is present, and the same callback object is handed over again each time.
     */
    public void setPacketReceiveListener(PacketReceiveListener listener) {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "setPacketReceiveListener");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                clientPacketCallback.addListener(listener);
                service.setPacketReceiveCallBack(clientPacketCallback);
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "setPacketReceiveListener but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when setPacketReceiveListener " + e.getMessage());
            }
        }
    }

    /**
     * Same registration pattern as setPacketReceiveListener. The extra catch for Exception also
     * absorbs runtime exceptions from addListener or the binder call and logs them with the same
     * message.
     */
    public void setPushNotifierListener(PushNotifierListener listener) {

        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "setPushNotifierListener");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                clientPushNotifierCallback.addListener(listener);
                service.setPushNotifierCallBack(clientPushNotifierCallback);
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "setPushNotifierListener but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when setPushNotifierListener " + e.getMessage());
            }
        } catch (Exception e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when setPushNotifierListener " + e.getMessage());
            }
        }
    }

    /**
     * The list is passed to the service's setPushTokenList as given.
     */
    public void setPushTokenInfoList(List<PushTokenInfo> pushTokenInfoList) {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "setPushTokenInfoList");
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                service.setPushTokenList(pushTokenInfoList);
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "setPushTokenInfoList but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when setPushTokenInfoList " + e.getMessage());
            }
        }
    }

    /**
     * Forwards the count unchanged and logs its value when debug logging is on.
     */
    public void setRunHorseServerIpLimitCount(int runHorseServerIpLimitCount) {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "setRunHorseServerIpLimitCount count=" + runHorseServerIpLimitCount);
        }

        try {
            IService service = serviceConnector.getRemoteService();
            if (service != null) {
                service.setRunHorseServerIpLimitCount(runHorseServerIpLimitCount);
            } else if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "setRunHorseServerIpLimitCount but remote service = null");
            }
        } catch (RemoteException e) {
            if (LinkMyLogLevelControl.enableErrorLog()) {
                MyLog.e(TAG, "error when setRunHorseServerIpLimitCount " + e.getMessage());
            }
        }
    }
}
