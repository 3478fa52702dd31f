/*
 * Runs one client connection to a server, over TCP or QUIC, as a state machine that goes through
 * connect, handshake and register, and then carries pings, keepalives and app requests. Each
 * public action method hands a SessionAction to the current SessionState's act(). That state
 * either runs the matching *ActionImpl method or logs and ignores the action. Socket work is
 * posted to the connection as MSG_* messages and carried out in onMsgProc. Incoming bytes go from
 * onRecv into a ReceiveBuffer, whose sink decodes packets and matches them to pending requests by
 * sequence number. setSessionState reports open, register and disconnect results to the
 * SessionCallback and then runs the new state's autoAct. Access points returned in register and
 * keepalive responses are rebuilt into server profiles and stored.
 */
package com.kwai.chat.kwailink.session;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.utils.DeviceUtils;
import com.kwai.chat.components.utils.SHA1Utils;
import com.kwai.chat.components.utils.StringUtils;
import com.kwai.chat.kwailink.account.KwaiLinkAccountManager;
import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.base.RuntimeManager;
import com.kwai.chat.kwailink.config.ConfigManager;
import com.kwai.chat.kwailink.config.KwaiLinkIpInfoManager;
import com.kwai.chat.kwailink.config.KwaiLinkServerTimeManager;
import com.kwai.chat.kwailink.connect.IConnection;
import com.kwai.chat.kwailink.connect.IConnectionCallback;
import com.kwai.chat.kwailink.connect.MsgProcessor;
import com.kwai.chat.kwailink.connect.QuicConnection;
import com.kwai.chat.kwailink.connect.TcpConnection;
import com.kwai.chat.kwailink.constants.KwaiLinkCmd;
import com.kwai.chat.kwailink.constants.KwaiLinkCode;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.kwailink.data.PushTokenInfo;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.debug.PacketRTT;
import com.kwai.chat.kwailink.debug.TrafficMonitor;
import com.kwai.chat.kwailink.dns.DomainManager;
import com.kwai.chat.kwailink.monitor.MonitorAgent;
import com.kwai.chat.kwailink.os.network.NetworkDash;
import com.kwai.chat.kwailink.service.KwaiLinkSuicide;
import com.kwai.chat.kwailink.session.utils.StreamUtils;
import com.kwai.chat.kwailink.utils.IpUtils;
import com.kwai.chat.kwailink.utils.Utils;

import app.AppContextHolder;

import rpc.messages.WireMessages;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The session is both the callback handed to each new connection and the message processor passed
 * with every postMessage, so connection events and posted messages both come back into this
 * object.
 */
public class Session implements MsgProcessor, IConnectionCallback {
    public static final String TAG = "Session";

    /**
     * Passed as the reason whenever a state change is not a failure, for example on entering
     * HANDSHAKED or REGISTERED.
     */
    public static final int NO_REASON = -1;
    //open session fail Reason
    public static final int OPEN_FAIL_REASON_CONN_FAILED = 1;
    /**
     * Used when the profile is null or has protocol 0, when MSG_CONNECT finds no profile, or when
     * a backup host's domain cannot be resolved to an IP.
     */
    public static final int OPEN_FAIL_REASON_SERVER_PROFILE_INVALID = 2;
    /**
     * Reported when the handshake request fails, which sends the session back to NO_CONNECT.
     */
    public static final int OPEN_FAIL_REASON_SERVER_INTERNAL_ERROR = 3;
    /**
     * Reported when the connection's start() returns false or throws, including when no connection
     * was built for the profile's protocol.
     */
    public static final int OPEN_FAIL_REASON_NATIVE_ERROR = 4;
    /**
     * Reason carried into STATE_DISCONNECT by onDisconnect; a trying session sees it as an open
     * failure.
     */
    public static final int OPEN_FAIL_REASON_DISCONNECT = 5;
    /**
     * Set when a register response arrives but its body cannot be parsed.
     */
    public static final int OPEN_FAIL_REASON_REGISTER_RESPONSE_PARSE_FAIL = 6;

    // fast check ping timeout time
    public static final int FAST_CHECK_PING_TIME_OUT = 6000;

    //接收缓冲区大小
    public static final int SOCKET_RECV_BUFFER = 16384;

    /**
     * The flag decides how a disconnect is reported. A master session gets onSessionDisconnect. A
     * trying session gets an open failure, but only while connecting or handshaking. An abandoned
     * session gets no disconnect callback and skips the handshake follow-up.
     */
    public static final int SESSION_FLAG_TRING = 0;//试试看的连接状态
    public static final int SESSION_FLAG_MASTER = 1;//真正使用的连接状态
    public static final int SESSION_FLAG_ABANDONED = 2;//废弃的连接状态

    // Session 打开、注册、断开及收到非法包时的回调
    interface SessionCallback {
        /**
         * Called from onRecv when the receive buffer throws InvalidPacketExecption; nReason is
         * that exception's errCode.
         */
        public void onSessionReceivedInvalidPacket(Session session, int nReason);

        /**
         * Fired on entering STATE_REGISTERED (true, NO_REASON) or STATE_REGISTERED_FAIL (false,
         * with the failure code).
         */
        public void onSessionRegisterResult(Session session, boolean isSucc, int errCode);

        /**
         * Fired with false on entering STATE_NO_CONNECT, or when a trying session drops while
         * connecting or handshaking, and with true on entering STATE_HANDSHAKED.
         */
        public void onSessionOpenResult(Session session, boolean isSucc, int nReason);

        /**
         * Fired only for a master session entering STATE_DISCONNECT.
         */
        public void onSessionDisconnect(Session session);
    }

    /**
     * Message codes posted through the connection and dispatched by the switch in onMsgProc; an
     * unknown code is only logged there.
     */
    public final static int MSG_CONNECT = 1;
    public final static int MSG_SEND_REQUEST = 2;
    public final static int MSG_CHECK_TIMEOUT = 3;
    public final static int MSG_DISCONNECT = 4;

    /**
     * Shared by every session in the process; getAndIncrement hands out 1, 2, 3 and so on, so no
     * two sessions get the same number.
     */
    public static AtomicInteger sUniqueSessionNumber = new AtomicInteger(1);

    /**
     * Rebuilt by connectActionImpl for each connect attempt and set to null on close or on a
     * failed start; postMessage refuses to post while it is null.
     */
    public IConnection mConn;

    /**
     * Set before the connection starts and cleared by close; every monitoring call guards against
     * null with empty or zero defaults.
     */
    public ServerProfile mServerProfile;

    /**
     * Rebuilt by setSessionFlag so log lines show the current flag, for example "Session[No:3,
     * Flag:1]".
     */
    public String mLogTag;
    public int mSessionNumber;
    public int mSessionFlag;

    public SessionCallback mSessionCallback;

    /**
     * Pending requests keyed by sequence number. They are added when MSG_SEND_REQUEST runs, except
     * for unregister and push commands. They are removed when a matching packet arrives, when a
     * timeout check expires them, or when failAllRequests runs.
     */
    public final ConcurrentHashMap<Long, Request> mRequestMap = new ConcurrentHashMap<>(32);

    /**
     * Push acks keyed by the pushed packet's sequence number. An entry stays from
     * sendPushPacketAck until onSendEnd reports that sequence, or until failAllRequests clears the
     * map.
     */
    public final ConcurrentHashMap<Long, Request> mAckOfPushMap = new ConcurrentHashMap<>(32);

    /**
     * Created once in the constructor with a 16384-byte starting size and reset by onDisconnect,
     * so later connections reuse it.
     */
    public ReceiveBuffer mRecBuffer;
    /**
     * volatile because it is written in onMsgProc and read through getConnectedServerAddress from
     * other callers.
     */
    public volatile SessionManager.Endpoint mConnectedServerAddress;

    //连接开始时间
    public long mConnectStartTime = 0;
    /**
     * Set on entering HANDSHAKED with notification; getOpenSessionTimecost subtracts
     * mConnectStartTime from it.
     */
    public long mOpenSessionDoneTime = 0;

    /**
     * Counts re-register attempts since the last register response received; reRegister allows
     * two, and the third call disconnects instead.
     */
    public int mReRegisterTryCount = 0;

    /**
     * volatile because every public action reads it to choose its handler, and setSessionState
     * replaces it.
     */
    public volatile SessionState mCurrentState = SessionState.STATE_NO_CONNECT;

    /**
     * One handler is reused for every decoded packet: setData loads the packet, its matching
     * request and this session, and then handle runs, so packets are handled one after another.
     */
    public final SessionRecvPacketDataHandler mRecvPacketDataHandler = new SessionRecvPacketDataHandler();

    /**
     * The receive buffer calls these methods after splitting the byte stream: one call per
     * complete packet, plus timeout-extension and growth-failure events.
     */
    public ReceiveBuffer.ReceiveBufferSink mRecBufSink = new ReceiveBuffer.ReceiveBufferSink() {
        @Override
        public boolean onRecvDownStream(byte[] data) {
            // A null chunk is rejected with false and nothing is recorded.
            if (data == null) {
                return false;
            }

            //将数据流转换为数据包
            PacketData pkt = null;
            try {
                // A decode IOException is logged and leaves pkt null, so the packet is rejected
                // below.
                pkt = StreamUtils.fromBytes(data);
            } catch (IOException ex) {
                KwaiLinkLog.e(mLogTag, "onRecvDS decode failed", ex);
            }
            if (pkt == null) {
                return false;
            }

            // Only the master session refreshes the global last-received time, so traffic on
            // trying or abandoned sessions does not count as liveness.
            if (isMasterSesion()) {
                RuntimeManager.updateLastReceivedDataTime();
            }

            // The RTT sample is taken for every decoded packet, pushes included, using the
            // packet's sequence number.
            PacketRTT.getInstance().computeRTT(pkt.getSeqNo());

            //连接信息
            if ("Basic.Register".equals(pkt.getCommand()) || "Basic.Handshake".equals(pkt.getCommand())) {
                // Register and handshake replies are recorded as the last connect status, paired
                // with their error code.
                SessionManager.getInstance().setLastConnectStatus(Pair.create(pkt.getCommand() + "#onRecvDS", pkt.getErrorCode()));
            }

            KwaiLinkLog.v(mLogTag, " onRecvDS cmd=" + pkt.getCommand()
                    + ", seq=" + pkt.getSeqNo()
                    + ", errCode=" + pkt.getErrorCode()
                    + ", errMsg=" + pkt.getErrorMsg());

            // Traffic is counted under the packet's command using the raw chunk length, before the
            // packet is decoded further.
            TrafficMonitor.getInstance().traffic(pkt.getCommand(), data.length);
            // The request is looked up before it is removed so the monitor and the handler still
            // receive it; a packet with no pending entry passes null.
            Request correspondingRequest = mRequestMap.get(pkt.getSeqNo());

            MonitorAgent.onPacketData(pkt, correspondingRequest, data.length, false, mServerProfile != null ? mServerProfile.getServerIP() : "",
                    mServerProfile != null ? mServerProfile.getServerPort() : 0,
                    mServerProfile != null ? mServerProfile.getProtocol() : 0,
                    mServerProfile != null ? mServerProfile.getServerType() : 0);
            // The entry is removed only after it has been reported; a late reply whose request has
            // already timed out finds nothing here.
            if (correspondingRequest != null) {
                mRequestMap.remove(pkt.getSeqNo());
            }

            // A push packet is acknowledged at once with its own command and sequence number,
            // before the handler runs.
            if (pkt.isPushPacket()) {
                sendPushPacketAck(pkt.getCommand(), pkt.getSeqNo());
            }

            // redirect recv
            pkt.setAverageRTT(PacketRTT.getInstance().getAverageRTT());
            // The running average RTT is attached to the packet before the handler gets it.
            mRecvPacketDataHandler.setData(pkt, correspondingRequest, Session.this);
            mRecvPacketDataHandler.handle();

            return true;
        }

        @Override
        public void onAddTimeout(long seq) {
            // An RTT sample is taken for the sequence the buffer reports; addReadTimeout then
            // extends the pending timeouts.
            PacketRTT.getInstance().computeRTT(seq);

            addReadTimeout(seq);
        }

        @Override
        public void onBufferIncreasedFail() {
            // When the buffer cannot grow, the session disconnects through the state machine and
            // records an error with KwaiLinkSuicide.
            KwaiLinkLog.w(mLogTag, "onBufIncreasedFail");
            disconnect();

            KwaiLinkSuicide.addErrorCount();
        }
    };

    /**
     * Handles the handshake reply sent by handshakeActionImpl.
     */
    public ResponseListener mHandShakeRspListener = new ResponseListener() {
        @Override
        public void onResponseReceived(PacketData responseData) {
            KwaiLinkLog.v(mLogTag, "handshake onReceived. " +
                    mServerProfile + ", seq=" + responseData.getSeqNo() + ", errCode=" + responseData.getErrorCode());
            // HANDSHAKED is set first, so open success is reported even if the session is
            // abandoned or the body cannot be parsed.
            setSessionState(SessionState.STATE_HANDSHAKED, true, NO_REASON);
            // An abandoned session stops after the state change and does not update the client IP.
            if (isAbandonedSesion()) {
                KwaiLinkLog.v(mLogTag, "handshake succ but this sess is abandoned, don't need update optimum and backup ip list.");
                return;
            }
            WireMessages.ServerTime response = null;
            try {
                // A parse failure is logged and leaves response null, which ends the handler
                // below.
                response = WireMessages.ServerTime.parseFrom(responseData.getData());
            } catch (Exception e) {
                KwaiLinkLog.w(mLogTag, e.toString());
            }
            if (response == null) {
                KwaiLinkLog.w(mLogTag, "handshake succ but response is null");
                return;
            }
            // The server reports the client address as an int, converted here to dotted IPv4 and
            // stored in a global.
            KwaiLinkGlobal.clientIp = IpUtils.intToIPv4(response.clientIp);
            KwaiLinkLog.v(mLogTag, "clientIp:" + KwaiLinkGlobal.clientIp + ", serverTS=" + response.serverTimestamp);
        }

        @Override
        public void onResponseFailed(int errCode, PacketData responseData) {
            KwaiLinkLog.v(mLogTag, "handshake onFailed. " + mServerProfile + ", errCode= " + errCode);
            // A failed handshake returns to NO_CONNECT and is reported as an open failure with the
            // server-internal-error reason.
            setSessionState(SessionState.STATE_NO_CONNECT, true, OPEN_FAIL_REASON_SERVER_INTERNAL_ERROR);
        }
    };

    /**
     * Shared by pingActionImpl and fastCheckPingActionImpl; both kinds of reply update the global
     * client IP in the same way.
     */
    public ResponseListener mPingRspListener = new ResponseListener() {
        @Override
        public void onResponseReceived(PacketData responseData) {
            KwaiLinkLog.v(mLogTag, "ping onReceived. " +
                    mServerProfile + ", seq=" + responseData.getSeqNo() + ", errCode=" + responseData.getErrorCode());
            WireMessages.ServerTime response = null;
            try {
                // The body is parsed the same way as a handshake reply; on failure, response stays
                // null and the handler stops.
                response = WireMessages.ServerTime.parseFrom(responseData.getData());
            } catch (Exception e) {
                KwaiLinkLog.w(mLogTag, e.toString());
            }
            if (response == null) {
                KwaiLinkLog.w(mLogTag, "ping succ but resp is null");
                return;
            }
            KwaiLinkGlobal.clientIp = IpUtils.intToIPv4(response.clientIp);
            KwaiLinkLog.v(mLogTag, "clientIp:" + KwaiLinkGlobal.clientIp + ", serverTS=" + response.serverTimestamp);
        }

        @Override
        public void onResponseFailed(int errCode, PacketData responseData) {
            KwaiLinkLog.v(mLogTag, "ping onFailed. " +
                    mServerProfile + ", errCode= " + errCode);
            // Only error codes classed as force-reconnect lead to a disconnect; other ping
            // failures are logged and nothing else happens.
            if (KwaiLinkCode.isForceReconnectCode(errCode)) {
                disconnect();
            }
        }
    };

    /**
     * Handles the register reply built by registerActionImpl; both success and failure end in a
     * notifying state change.
     */
    public ResponseListener mRegistRspListener = new ResponseListener() {
        @Override
        public void onResponseReceived(PacketData responseData) {
            KwaiLinkLog.v(mLogTag, "register onReceived. " +
                    mServerProfile + ", seq=" + responseData.getSeqNo() + ", errCode=" + responseData.getErrorCode());
            // The re-register counter resets on any received reply, before the body is checked.
            mReRegisterTryCount = 0;
            WireMessages.RegisterRequest response = null;
            try {
                // A parse failure is swallowed; the null check below turns it into a register
                // failure.
                response = WireMessages.RegisterRequest.parseFrom(responseData.getData());
            } catch (InvalidProtocolBufferNanoException e) {

            }
            // REGISTERED_FAIL's autoAct then posts a disconnect right away.
            if (response == null) {
                setSessionState(SessionState.STATE_REGISTERED_FAIL, true, OPEN_FAIL_REASON_REGISTER_RESPONSE_PARSE_FAIL);
                return;
            }
            // Access points are stored before the session key and config, so they are updated even
            // if a later step throws.
            updateAccessPointsConfigsIfAny(response);

            byte[] sessionKeyBytes = response.sessionKey;
            // The session key is passed on even when it is null; the log line reports length 0 in
            // that case.
            KwaiLinkAccountManager.getInstance().setSessionKey(sessionKeyBytes);
            KwaiLinkLog.v(mLogTag, "sessionKeyBytes.length=" + (sessionKeyBytes != null ? sessionKeyBytes.length : 0));
            ConfigManager.updateInstanceId(response.instanceId);
            KwaiLinkLog.v(mLogTag, "instanceId=" + response.instanceId);
            // The payload is optional: when present, its count sets the LZ4 compression threshold
            // and its items set the network-check domains.
            if (response.payload != null) {
                ConfigManager.updateLz4CompressionThresholdBytes(response.payload.count);
                KwaiLinkLog.v(mLogTag, "lz4CompressTB=" + response.payload.count);
                ConfigManager.updateNetCheckDomains(response.payload.items);
                KwaiLinkLog.v(mLogTag, "netCheckServers=" + Arrays.toString(response.payload.items));
            }
            // REGISTERED is set last, so the registration callback runs after the key and config
            // have been stored.
            setSessionState(SessionState.STATE_REGISTERED, true, NO_REASON);
        }

        @Override
        public void onResponseFailed(int errCode, PacketData responseData) {
            KwaiLinkLog.v(mLogTag, "register onFailed." +
                    mServerProfile + ", errCode= " + errCode);
            WireMessages.RegisterRequest response = null;
            // A null responseData, as passed by notifyResponseFail or a timeout, keeps the
            // caller's code, for example -1001 or -1000. A packet that is present is parsed for
            // access points, and its own error code replaces the argument.
            if (responseData != null) {
                try {
                    response = WireMessages.RegisterRequest.parseFrom(responseData.getData());
                } catch (InvalidProtocolBufferNanoException e) {
                }
                updateAccessPointsConfigsIfAny(response);
                errCode = responseData.getErrorCode();
            }
            // The failure is reported with the chosen code; REGISTERED_FAIL's autoAct then
            // disconnects.
            setSessionState(SessionState.STATE_REGISTERED_FAIL, true, errCode);
        }

        // Collects up to four non-null routes and stores them only when at least one exists, so a
        // reply with no routes leaves the stored server lists unchanged.
        private void updateAccessPointsConfigsIfAny(WireMessages.RegisterRequest response) {
            if (response == null) {
                return;
            }
            List<WireMessages.RepeatedRecords> records = new ArrayList<>();
            if (response.primaryRoute != null) {
                records.add(response.primaryRoute);
            }

            if (response.secondaryRoute != null) {
                records.add(response.secondaryRoute);
            }

            if (response.tertiaryRoute != null) {
                records.add(response.tertiaryRoute);
            }

            if (response.quaternaryRoute != null) {
                records.add(response.quaternaryRoute);
            }

            if (records.isEmpty()) {
                return;
            }
            KwaiLinkLog.v(mLogTag, "register updateAPC");
            updateAccessPointsConfigs(records);
        }
    };

    /**
     * Handles keepalive replies; a success may adjust server time and access points, and some
     * failures force a reconnect.
     */
    public ResponseListener mKeepAliveRspListener = new ResponseListener() {
        @Override
        public void onResponseReceived(PacketData responseData) {
            KwaiLinkLog.v(mLogTag, "keepalive onReceived.");
            // Replies whose error code is not a success code are ignored here.
            if (responseData != null && KwaiLinkCode.isSuccessCode(responseData.getErrorCode())) {
                WireMessages.RoutingMessage response = null;
                try {
                    response = WireMessages.RoutingMessage.parseFrom(responseData.getData());
                    String timeString = "response.serverMsec=" + response.sequenceNumber;
                    KwaiLinkLog.v(mLogTag, "keepalive " + timeString);
                    // A zero sequenceNumber is skipped, so the server-time manager is only updated
                    // with a non-zero value.
                    if (response.sequenceNumber != 0) {
                        KwaiLinkServerTimeManager.getInstance().onKeepAliveResponseReceived(response.sequenceNumber);
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                }
                // Runs only if parsing succeeded; after a parse exception, response stays null and
                // the helper returns at once.
                updateAccessPointsConfigsIfAny(response);
            }
        }

        @Override
        public void onResponseFailed(int errCode, PacketData responseData) {
            KwaiLinkLog.v(mLogTag, "keepalive onFailed." + mServerProfile + ", errCode= " + errCode);
            // Failures without a packet, such as timeouts or local send failures, only log and
            // leave the connection alone.
            if (responseData == null) {
                return;
            }
            SessionManager.getInstance().setLastConnectStatus(Pair.create("Basic.KeepAlive#onResponseFailed", responseData.getErrorCode()));

            // For force-reconnect codes, access points are updated first so the next connection
            // can use the new routes.
            if (KwaiLinkCode.isForceReconnectCode(responseData.getErrorCode())) {
                WireMessages.RoutingMessage response = null;
                try {
                    response = WireMessages.RoutingMessage.parseFrom(responseData.getData());
                } catch (InvalidProtocolBufferNanoException e) {
                }
                updateAccessPointsConfigsIfAny(response);
                KwaiLinkLog.v(mLogTag, "keepalive need reconnect");
                // errCode is the listener argument, separate from the packet code tested above;
                // when it is -1001 the disconnect is skipped.
                if (errCode == -1001) {
                    return;
                }
                //KeepAlive失败，需要重新连接
                disconnect();
            }
        }

        // Same collection as the register helper, but reading the keepalive message's primary to
        // quaternary fields.
        private void updateAccessPointsConfigsIfAny(WireMessages.RoutingMessage response) {

            if (response == null) {
                return;
            }
            List<WireMessages.RepeatedRecords> records = new ArrayList<>();
            if (response.primary != null) {
                records.add(response.primary);
            }

            if (response.secondary != null) {
                records.add(response.secondary);
            }

            if (response.tertiary != null) {
                records.add(response.tertiary);
            }

            if (response.quaternary != null) {
                records.add(response.quaternary);
            }

            if (records.isEmpty()) {
                return;
            }
            KwaiLinkLog.v(mLogTag, "keepalive updateAPC");
            updateAccessPointsConfigs(records);
        }
    };

    public Session(int flag, SessionCallback sessionCallback) {
        // The number and log tag are fixed at construction; the connection and profile stay null
        // until openSession supplies a profile.
        mSessionFlag = flag;
        mSessionCallback = sessionCallback;
        mSessionNumber = generateSessionNumber();
        mLogTag = String.format("%s[No:%d, Flag:%d]", TAG, mSessionNumber, mSessionFlag);

        mConn = null;
        mServerProfile = null;
        mRecBuffer = new ReceiveBuffer(mRecBufSink, SOCKET_RECV_BUFFER);
    }

    public static int generateSessionNumber() {
        // Returns the counter's value and then increments it.
        return sUniqueSessionNumber.getAndIncrement();
    }

    /**
     * Called when the buffer reports that a request needs more time. The named request, when seq >
     * 0, is always extended by one request timeout. Every other pending request is extended too,
     * while its timeout is below three request timeouts. For example, with a 10 s timeout, a
     * request at 25 s goes to 35 s and then stops growing. seq must be present in the map, or
     * get() returns null and only the other requests are extended.
     */
    private void addReadTimeout(long seq) {
        KwaiLinkLog.v(mLogTag, "addRTimeout, seq=" + seq);
        Request correspondingRequest = null;
        // A seq of zero or less means no particular request, so all pending requests go through
        // the capped branch.
        if (seq > 0) {
            correspondingRequest = mRequestMap.get(seq);
            if (correspondingRequest != null) {
                correspondingRequest.addSentTimeOut(ConfigManager.getRequestTimeout());
            }
        }
        // The ConcurrentHashMap value iterator is weakly consistent, so requests added or removed
        // during the loop do not cause an exception.
        Iterator<Request> iter = mRequestMap.values().iterator();
        while (iter.hasNext()) {
            Request r = iter.next();
            if (r != correspondingRequest && r.getSentTimeOut() < ConfigManager.getRequestTimeout() * 3) {
                r.addSentTimeOut(ConfigManager.getRequestTimeout());
            }
        }
    }

    /**
     * 检查超时的请求
     */
    public void checkRequestTimeOut() {
        // Handled from CONNECTED through REGISTERED_FAIL; NO_CONNECT, DISCONNECT and CLOSED ignore
        // it.
        mCurrentState.act(SessionAction.ACTION_CHECK_REQUEST_TIME_OUT, null, this);
    }

    public void close() {
        // Every state except CLOSED runs closeActionImpl; CLOSED ignores everything.
        mCurrentState.act(SessionAction.ACTION_CLOSE, null, this);
    }

    public void fastCheckPing() {
        // Only STATE_REGISTERED acts on a fast ping; every other state ignores it.
        mCurrentState.act(SessionAction.ACTION_FAST_PING, mServerProfile, this);
    }

    public SessionManager.Endpoint getConnectedServerAddress() {
        return mConnectedServerAddress;
    }

    public long getOpenSessionTimecost() {
        // Example: connect started at 1000 ms elapsed and the handshake finished at 1350 ms, so
        // this returns 350.
        return mOpenSessionDoneTime - mConnectStartTime;
    }

    public ServerProfile getServerProfile() {
        return mServerProfile;
    }

    public int getSessionNumber() {
        return mSessionNumber;
    }

    /**
     * 是否是废弃的session
     */
    public boolean isAbandonedSesion() {
        return mSessionFlag == SESSION_FLAG_ABANDONED;
    }

    public boolean isClosed() {
        return mCurrentState == SessionState.STATE_CLOSED;
    }

    /**
     * 是否是真正有用的Session
     */
    public boolean isMasterSesion() {
        return mSessionFlag == SESSION_FLAG_MASTER;
    }

    public boolean isRegistered() {
        return mCurrentState == SessionState.STATE_REGISTERED;
    }

    /**
     * 是否是试试看的Session
     */
    public boolean isTryingSesion() {
        return mSessionFlag == SESSION_FLAG_TRING;
    }

    public void keepAlive(String messageId) {
        // REGISTERED sends a keepalive carrying messageId; CONNECTED and HANDSHAKED start a
        // register instead; other states ignore it.
        mCurrentState.act(SessionAction.ACTION_KEEP_ALIVE, messageId, this);
    }

    private boolean postMessage(int uMsg, Object lP, int wP) {
        // Without a connection, nothing can be queued, so the message is dropped and false is
        // returned.
        if (mConn == null) {
            KwaiLinkLog.e(mLogTag, "postMsg uMsg=" + uMsg + ", mConn == null!");
            return false;
        }

        boolean bRet = false;
        try {
            // A NullPointerException thrown while posting is logged and treated as not posted.
            bRet = mConn.postMessage(uMsg, lP, wP, this);
        } catch (NullPointerException e) {
            KwaiLinkLog.e(mLogTag, "postMsg uMsg=" + uMsg + ", NullPointerException");
            return bRet;
        }

        //如果消息队列满,不再做重试操作
        if (!bRet) {
            // A false result from the connection is taken as a full queue, and the message is
            // dropped without a retry.
            KwaiLinkLog.e(mLogTag, "mMessage must be full! uMsg= " + uMsg);
        }

        return bRet;
    }

    public void ping() {
        // NO_CONNECT and DISCONNECT reconnect with the current profile, and a null profile fails
        // as invalid. CONNECTED and HANDSHAKED register, and REGISTERED sends a real ping.
        mCurrentState.act(SessionAction.ACTION_PING, mServerProfile, this);
    }

    public void reRegister() {
        // Trace from a reset counter: the first call raises it to 1 and re-registers, the second
        // raises it to 2 and re-registers, and the third sees 2 > 1 and disconnects.
        if (mReRegisterTryCount > 1) {
            mCurrentState.act(SessionAction.ACTION_DISCONNECT, mServerProfile, this);
        } else {
            mReRegisterTryCount++;
            mCurrentState.act(SessionAction.ACTION_RE_REGISTER, mServerProfile, this);
        }
    }

    public void register() {
        // Acted on only in HANDSHAKED and REGISTERED_FAIL.
        mCurrentState.act(SessionAction.ACTION_REGISTER, mServerProfile, this);
    }

    public void openSession(ServerProfile sp) {
        // Only NO_CONNECT and DISCONNECT start a connection; other states log and ignore the
        // profile.
        mCurrentState.act(SessionAction.ACTION_CONNECT, sp, this);
    }

    public void sendRequest(Request request) {
        // REGISTERED posts the request. DISCONNECT fails it at once with -1001. Every other state
        // only logs it, and its listener is never called.
        mCurrentState.act(SessionAction.ACTION_SEND_REQUEST, request, this);
    }

    public void setSessionFlag(int sessionFlag) {
        // The log tag is rebuilt so later log lines show the new flag.
        mSessionFlag = sessionFlag;
        mLogTag = String.format("%s[No:%d, Flag:%d]", TAG, mSessionNumber, mSessionFlag);
    }

    public void unregister() {
        // Only REGISTERED sends an unregister.
        mCurrentState.act(SessionAction.ACTION_UNREGISTER, null, this);
    }

    //---------------- SessionState def begin ----------------

    public static byte[] getPushTokenBytes(String pushToken) {
        byte[] bytes = null;
        try {
            // A null token throws a NullPointerException, which is caught like an encoding error,
            // so the method returns null.
            bytes = pushToken.getBytes("UTF-8");
        } catch (Exception e) {
            KwaiLinkLog.e(TAG, "get push token bytes fail " + e);
        }
        return bytes;
    }

    /**
     * Each state overrides act to map actions to implementations. autoAct runs from
     * setSessionState after every transition and does nothing except in CONNECTED, which starts
     * the handshake, and REGISTERED_FAIL, which disconnects.
     */
    enum SessionState {
        STATE_NO_CONNECT {
            @Override
            public void act(SessionAction action, Object arg, Session mSession) {
                switch (action) {
                    case ACTION_CONNECT:
                        mSession.connectActionImpl((ServerProfile) arg);
                        break;
                    // A ping while not connected starts a new connection to the profile passed in,
                    // usually the current one.
                    case ACTION_PING:
                        mSession.connectActionImpl((ServerProfile) arg);
                        break;
                    case ACTION_CLOSE:
                        mSession.closeActionImpl();
                        break;
                    // A handshake request while not connected also starts a connection.
                    case ACTION_HANDSHAKE:
                        mSession.connectActionImpl((ServerProfile) arg);
                        break;
                    default:
                        KwaiLinkLog.e(mSession.mLogTag, name() + " ignore " + action);
                        break;
                }
            }
        },

        STATE_CONNECTED {
            @Override
            public void act(SessionAction action, Object arg, Session mSession) {
                switch (action) {
                    // In CONNECTED, a ping or keepalive registers directly instead of handshaking.
                    case ACTION_PING:
                    case ACTION_KEEP_ALIVE:
                        mSession.registerActionImpl();
                        break;
                    case ACTION_DISCONNECT:
                        mSession.disconnectActionImpl();
                        break;
                    case ACTION_CLOSE:
                        mSession.closeActionImpl();
                        break;
                    case ACTION_CHECK_REQUEST_TIME_OUT:
                        mSession.checkRequestTimeOutActionImpl();
                        break;
                    // An explicit handshake repeats what autoAct already does on entering this
                    // state.
                    case ACTION_HANDSHAKE:
                        mSession.handshakeActionImpl();
                        break;
                    default:
                        KwaiLinkLog.e(mSession.mLogTag, name() + " ignore " + action);
                        break;
                }
            }

            public void autoAct(Session mSession) {
                // Runs on entry, so every successful connect sends a handshake without any further
                // call.
                mSession.handshakeActionImpl();
            }
        },

        STATE_HANDSHAKING {
            @Override
            public void act(SessionAction action, Object arg, Session mSession) {
                // While handshaking, only disconnect, close and timeout checks are accepted; the
                // handshake reply moves the state on.
                switch (action) {
                    case ACTION_DISCONNECT:
                        mSession.disconnectActionImpl();
                        break;
                    case ACTION_CLOSE:
                        mSession.closeActionImpl();
                        break;
                    case ACTION_CHECK_REQUEST_TIME_OUT:
                        mSession.checkRequestTimeOutActionImpl();
                        break;
                    default:
                        KwaiLinkLog.e(mSession.mLogTag, name() + " ignore " + action);
                        break;
                }
            }
        },

        STATE_HANDSHAKED {
            @Override
            public void act(SessionAction action, Object arg, Session session) {
                switch (action) {
                    // After the handshake, register, re-register, ping and keepalive all lead to
                    // registration.
                    case ACTION_RE_REGISTER:
                    case ACTION_REGISTER:
                    case ACTION_PING:
                    case ACTION_KEEP_ALIVE:
                        session.registerActionImpl();
                        break;
                    case ACTION_DISCONNECT:
                        session.disconnectActionImpl();
                        break;
                    case ACTION_CLOSE:
                        session.closeActionImpl();
                        break;
                    case ACTION_CHECK_REQUEST_TIME_OUT:
                        session.checkRequestTimeOutActionImpl();
                        break;
                    default:
                        KwaiLinkLog.e(session.mLogTag, name() + " ignore " + action);
                        break;
                }
            }
        },

        STATE_REGISTERING {
            @Override
            public void act(SessionAction action, Object arg, Session mSession) {
                // Registering accepts no new register; registerActionImpl has its own guard
                // against this state as well.
                switch (action) {
                    case ACTION_DISCONNECT:
                        mSession.disconnectActionImpl();
                        break;
                    case ACTION_CLOSE:
                        mSession.closeActionImpl();
                        break;
                    case ACTION_CHECK_REQUEST_TIME_OUT:
                        mSession.checkRequestTimeOutActionImpl();
                        break;
                    default:
                        KwaiLinkLog.e(mSession.mLogTag, name() + " ignore " + action);
                        break;
                }
            }
        },

        STATE_REGISTERED {
            @Override
            public void act(SessionAction action, Object arg, Session mSession) {
                // The fully working state: only here are app requests, pings, fast pings,
                // keepalives and unregisters sent.
                switch (action) {
                    case ACTION_PING:
                        mSession.pingActionImpl();
                        break;
                    case ACTION_FAST_PING:
                        mSession.fastCheckPingActionImpl();
                        break;
                    case ACTION_DISCONNECT:
                        mSession.disconnectActionImpl();
                        break;
                    case ACTION_CLOSE:
                        mSession.closeActionImpl();
                        break;
                    case ACTION_UNREGISTER:
                        mSession.unregisterActionImpl();
                        break;
                    case ACTION_SEND_REQUEST:
                        mSession.sendRequestActionImpl((Request) arg);
                        break;
                    // Re-register sends a fresh register request while the session stays
                    // registered until the reply arrives.
                    case ACTION_RE_REGISTER:
                        mSession.reRegisterActionImpl();
                        break;
                    case ACTION_CHECK_REQUEST_TIME_OUT:
                        mSession.checkRequestTimeOutActionImpl();
                        break;
                    case ACTION_KEEP_ALIVE:
                        mSession.keepAliveActionImpl((String) arg);
                        break;
                    default:
                        KwaiLinkLog.e(mSession.mLogTag, name() + " ignore " + action);
                        break;
                }
            }
        },

        STATE_REGISTERED_FAIL {
            @Override
            public void act(SessionAction action, Object arg, Session mSession) {
                switch (action) {
                    // A register here can only run before the disconnect posted by autoAct has
                    // taken effect.
                    case ACTION_REGISTER:
                        mSession.registerActionImpl();
                        break;
                    case ACTION_DISCONNECT:
                        mSession.disconnectActionImpl();
                        break;
                    case ACTION_CLOSE:
                        mSession.closeActionImpl();
                        break;
                    case ACTION_CHECK_REQUEST_TIME_OUT:
                        mSession.checkRequestTimeOutActionImpl();
                        break;
                    default:
                        KwaiLinkLog.e(mSession.mLogTag, name() + " ignore " + action);
                        break;
                }
            }

            public void autoAct(Session mSession) {
                // Runs as soon as registration fails, so a failed session always posts a
                // disconnect.
                mSession.disconnectActionImpl();
            }
        },

        STATE_DISCONNECT {
            @Override
            public void act(SessionAction action, Object arg, Session mSession) {
                // After a disconnect, the session can connect again, and any request sent now
                // fails at once instead of waiting in a queue.
                switch (action) {
                    case ACTION_CONNECT:
                        mSession.connectActionImpl((ServerProfile) arg);
                        break;
                    case ACTION_PING:
                        mSession.connectActionImpl((ServerProfile) arg);
                        break;
                    case ACTION_SEND_REQUEST:
                        // Fails the request with -1001 through its listener or the packet
                        // dispatcher.
                        mSession.notifyResponseFail((Request) arg);
                        break;
                    case ACTION_CLOSE:
                        mSession.closeActionImpl();
                        break;
                    default:
                        KwaiLinkLog.e(mSession.mLogTag, name() + " ignore " + action);
                        break;
                }
            }
        },

        STATE_CLOSED {
            @Override
            public void act(SessionAction action, Object arg, Session mSession) {

            }
        };

        /**
         * Default no-op; every constant overrides act, so this is never the behaviour of a real
         * state.
         */
        public void act(SessionAction action, Object arg, Session mSession) {
        }

        public void autoAct(Session mSession) {
        }
    }

    /**
     * Inputs to SessionState.act; whether each one has an effect depends on the current state.
     */
    enum SessionAction {
        ACTION_CONNECT,
        ACTION_HANDSHAKE,
        ACTION_REGISTER,
        ACTION_PING,
        ACTION_FAST_PING,
        ACTION_UNREGISTER,
        ACTION_KEEP_ALIVE,
        ACTION_CHECK_REQUEST_TIME_OUT,
        ACTION_SEND_REQUEST,
        ACTION_DISCONNECT,
        ACTION_RE_REGISTER,
        ACTION_CLOSE
    }

    private ServerProfile buildServerProfile(WireMessages.AccessPoint accessPoint, int serverType) {
        String serverIp = null;
        // A null access point yields null; the callers in updateAccessPointsConfigs use the result
        // without a null check.
        if (accessPoint == null) {
            return null;
        }
        // Protocol 1 is the TCP default, matching TcpConnection in connectActionImpl; only QUIC
        // address types switch it to 3.
        int protocol = 1;
        // 地址类型决定IP的来源及协议(3、4为QUIC)
        switch (accessPoint.addressType) {
            // An address type outside 0 to 4 leaves serverIp null with protocol 1 and the access
            // point's port.
            case 0:
                serverIp = IpUtils.intToIPv4(accessPoint.ipv4);
                break;
            case 1:
                serverIp = IpUtils.bytesToIPv6(accessPoint.ipv6);
                break;
            case 2:
                serverIp = accessPoint.domain;
                break;
            case 3:
                serverIp = IpUtils.intToIPv4(accessPoint.quicIpv4);
                protocol = 3;
                break;
            case 4:
                serverIp = IpUtils.bytesToIPv6(accessPoint.quicIpv6);
                protocol = 3;
                break;
            default:
                break;
        }
        KwaiLinkLog.v(mLogTag, "updateAPC type = " + serverType + " protocol = " + accessPoint.addressType + " Ip " + serverIp);
        // QUIC 随机选用 8001~8003 端口
        int port = protocol == 3 ? (int) (Math.random() * 3.0) + 8001 : accessPoint.port;
        return new ServerProfile(serverIp, port, protocol, serverType);
    }

    private void updateAccessPointsConfigs(List<WireMessages.RepeatedRecords> records) {
        // Each map is keyed by server IP, so duplicate IPs across records collapse, and the
        // profile put last wins.
        Map<String, ServerProfile> recentQuicServers = new HashMap<>();
        Map<String, ServerProfile> recentTcpServers = new HashMap<>();
        Map<String, ServerProfile> optimumQuicServers = new HashMap<>();
        Map<String, ServerProfile> optimumTcpServers = new HashMap<>();
        Map<String, ServerProfile> backupTcpServers = new HashMap<>();
        for (WireMessages.RepeatedRecords record : records) {
            if (record.recentAccessPoint != null) {
                // Recent access points get server type 3, optimum ones type 1, domain backups type
                // 4 and IP backups type 5.
                ServerProfile profile = buildServerProfile(record.recentAccessPoint, 3);
                if (profile.getProtocol() == 3) {
                    recentQuicServers.put(profile.getServerIP(), profile);
                } else {
                    recentTcpServers.put(profile.getServerIP(), profile);
                }
            }
            if (record.optimumAccessPoints != null && record.optimumAccessPoints.length > 0) {
                for (WireMessages.AccessPoint accessPoint : record.optimumAccessPoints) {
                    ServerProfile profile = buildServerProfile(accessPoint, 1);
                    if (profile.getProtocol() == 3) {
                        optimumQuicServers.put(profile.getServerIP(), profile);
                    } else {
                        optimumTcpServers.put(profile.getServerIP(), profile);
                    }
                }
            }
            if (record.backupAccessPoints != null && record.backupAccessPoints.length > 0) {
                for (WireMessages.AccessPoint accessPoint : record.backupAccessPoints) {
                    // Domain-type backups are passed on one at a time as they are met instead of
                    // being collected.
                    if (accessPoint.addressType == 2) {
                        KwaiLinkIpInfoManager.getInstance().setRemoteBackupHostServer(buildServerProfile(accessPoint, 4));
                    } else {
                        ServerProfile profile = buildServerProfile(accessPoint, 5);
                        // Only TCP backups are kept; a QUIC backup address is built and then
                        // dropped.
                        if (profile.getProtocol() == 1) {
                            backupTcpServers.put(profile.getServerIP(), profile);
                        }
                    }
                }
            }
            // Each record's port list is set as it is read, so with several records the last one's
            // ports are set last.
            if (record.ports != null && record.ports.length > 0) {
                List<Integer> portList = new ArrayList<>(record.ports.length);
                for (int port : record.ports) {
                    portList.add(port);
                }
                KwaiLinkIpInfoManager.getInstance().setRemotePortList(portList);
            }
        }
        KwaiLinkLog.i(TAG, "Update ip info, quic recent size = " + recentQuicServers.size()
                + ", tcp recent size = " + recentTcpServers.size()
                + ", quic optimum size = " + optimumQuicServers.size()
                + ", tcp optimum size = " + optimumTcpServers.size()
                + ", tcp backup size = " + backupTcpServers.size());
        // QUIC and TCP lists are replaced as a pair: if only recent QUIC points arrived, the
        // recent TCP list is set to an empty list.
        if (!recentQuicServers.isEmpty() || !recentTcpServers.isEmpty()) {
            KwaiLinkIpInfoManager.getInstance().setRecentlyQuicServers(new ArrayList<>(recentQuicServers.values()));
            KwaiLinkIpInfoManager.getInstance().setRecentlyTcpServers(new ArrayList<>(recentTcpServers.values()));
        }
        if (!optimumQuicServers.isEmpty() || !optimumTcpServers.isEmpty()) {
            KwaiLinkIpInfoManager.getInstance().setOptimumQuicServerList(new ArrayList<>(optimumQuicServers.values()));
            KwaiLinkIpInfoManager.getInstance().setOptimumTcpServerList(new ArrayList<>(optimumTcpServers.values()));
        }
        // The backup list is replaced only when at least one TCP backup exists.
        if (!backupTcpServers.isEmpty()) {
            KwaiLinkIpInfoManager.getInstance().setRemoteBackupServerList(new ArrayList<>(backupTcpServers.values()));
        }
    }

    private void checkRequestTimeOutActionImpl() {
        // Nothing is posted when no request is pending, so idle sessions do not add messages to
        // the queue.
        if (mRequestMap.isEmpty()) {
            return;
        }

        postMessage(MSG_CHECK_TIMEOUT, null, 0);
    }

    private void closeActionImpl() {
        // With no connection, close is only logged and the state is left unchanged.
        if (mConn != null) {
            KwaiLinkLog.v(mLogTag, "closeAImpl");
            // CLOSED is set without notification, before the connection stops, so any onDisconnect
            // or onError that comes later sees isClosed() and does not change the state.
            setSessionState(SessionState.STATE_CLOSED, false, NO_REASON);
            mConn.stop();
            mConn = null;
            mServerProfile = null;
        } else {
            KwaiLinkLog.v(mLogTag, "closeAImpl mConn is null");
        }
    }

    private void connectActionImpl(ServerProfile serverProfile) {
        KwaiLinkLog.v(mLogTag, "connectAImpl");
        // A null profile or protocol 0 is rejected before any connection is built, and reported as
        // an open failure.
        if (serverProfile == null || serverProfile.getProtocol() == 0) {
            setSessionState(Session.SessionState.STATE_NO_CONNECT, true, OPEN_FAIL_REASON_SERVER_PROFILE_INVALID);
            return;
        }
        KwaiLinkLog.v(mLogTag, "connectAImpl sp=" + serverProfile);
        boolean succ = false;
        // Any earlier connection is stopped before a new one replaces it.
        if (mConn != null) {
            mConn.stop();
            mConn = null;
        }

        // Only protocols 1 and 3 build a connection; any other value leaves mConn null, so start()
        // throws and is caught below.
        if (serverProfile.getProtocol() == 1) {
            mConn = new TcpConnection(this, mSessionNumber);
        } else if (serverProfile.getProtocol() == 3) {
            mConn = new QuicConnection(this, mSessionNumber);
        }

        // The profile is stored before start, because MSG_CONNECT reads the address from it.
        mServerProfile = serverProfile;

        try {
            succ = mConn.start();
        } catch (Exception e) {
            KwaiLinkLog.e(mLogTag, "connectAImpl start failed", e);
        }

        // On failure, the half-built connection is stopped and cleared, and the open failure is
        // reported with the native-error reason.
        if (!succ) {
            if (mConn != null) {
                mConn.stop();
                mConn = null;
            }
            setSessionState(Session.SessionState.STATE_NO_CONNECT, true, Session.OPEN_FAIL_REASON_NATIVE_ERROR);
            return;
        }
        // The actual connect call happens later, when onMsgProc handles MSG_CONNECT.
        postMessage(MSG_CONNECT, null, 0);
    }

    private void disconnectActionImpl() {
        postMessage(MSG_DISCONNECT, null, 0);
    }

    private void disconnect() {
        // Goes through the state machine, so NO_CONNECT, DISCONNECT and CLOSED ignore it.
        mCurrentState.act(SessionAction.ACTION_DISCONNECT, null, this);
    }

    private void failAllRequests() {
        // Each pending request is failed with -1001 through notifyResponseFail before the map is
        // cleared.
        for (Long key : mRequestMap.keySet()) {
            Request tRequest = mRequestMap.get(key);
            notifyResponseFail(tRequest);
        }
        mRequestMap.clear();

        // Unsent push acks have no listener, so they are only reported to the monitor as failed
        // with -1001.
        for (Long ackPushKey : mAckOfPushMap.keySet()) {
            Request tRequest = mAckOfPushMap.get(ackPushKey);
            MonitorAgent.onSendFailed(tRequest, -1001, mServerProfile != null ? mServerProfile.getServerIP() : "",
                    mServerProfile != null ? mServerProfile.getServerPort() : 0,
                    mServerProfile != null ? mServerProfile.getProtocol() : 0,
                    mServerProfile != null ? mServerProfile.getServerType() : 0);
        }

        mAckOfPushMap.clear();
    }

    private void fastCheckPingActionImpl() {
        // Differs from a normal ping only in subCode 2 and the shorter timeout set below.
        WireMessages.StatusInfo si = new WireMessages.StatusInfo();
        si.status = 2;
        si.subCode = 2;

        PacketData data = new PacketData();
        data.setCommand("Basic.Ping");
        data.setSeqNo(KwaiLinkGlobal.getSequence());
        byte[] buffer = new byte[si.getSerializedSize()];
        MessageNano.toByteArray(si, buffer, 0, buffer.length);
        data.setData(buffer);

        // fast check ping 只要6秒, 需要重设置下Timeout
        Request request = new Request(data, mPingRspListener, true, (byte) 0, false);
        // The 6000 ms timeout is how isFastCheckPing tells this request apart from a normal ping
        // in the timeout scan.
        request.setSentTimeOut(FAST_CHECK_PING_TIME_OUT);

        KwaiLinkLog.v(mLogTag, "start fastPing, seq=" + request.getSeqNo());

        sendRequestActionImpl(request);
    }

    private void handshakeActionImpl() {
        WireMessages.StatusInfo si = new WireMessages.StatusInfo();
        si.status = 1;
        si.subCode = 0;

        PacketData data = new PacketData();
        data.setCommand("Basic.Handshake");
        data.setSeqNo(KwaiLinkGlobal.getSequence());
        byte[] buffer = new byte[si.getSerializedSize()];
        MessageNano.toByteArray(si, buffer, 0, buffer.length);
        data.setData(buffer);
        // The reply goes to mHandShakeRspListener, which moves the session to HANDSHAKED or back
        // to NO_CONNECT.
        Request request = new Request(data, mHandShakeRspListener, true, (byte) 0, true);

        KwaiLinkLog.v(mLogTag, "start handshake, seq=" + request.getSeqNo());
        sendRequestActionImpl(request);
        // HANDSHAKING is set without notification after the send is posted; only disconnect, close
        // and timeout checks are then accepted.
        setSessionState(SessionState.STATE_HANDSHAKING, false, NO_REASON);
    }

    private boolean isFastCheckPing(Request request) {
        // Both conditions are needed, because a normal ping also returns true from isPingRequest.
        return request.isPingRequest() && request.getSentTimeOut() == FAST_CHECK_PING_TIME_OUT;
    }

    private void keepAliveActionImpl(String messageId) {

        WireMessages.ConnectionInfo connectionInfo = new WireMessages.ConnectionInfo();
        // Mode is fixed at 1; the level is recomputed on every keepalive, 1 in the foreground and
        // 2 in the background.
        connectionInfo.mode = 1;
        // 每次执行到这里，都会从前后台状态计算级别
        connectionInfo.level = RuntimeManager.isForeground() ? 1 : 2;

        List<PushTokenInfo> infoList = ConfigManager.getPushTokenInfoList();
        ArrayList<WireMessages.TokenInfo2> tokenList = new ArrayList<>();
        if (infoList != null && !infoList.isEmpty()) {
            for (PushTokenInfo info : infoList) {
                // Entries with empty tokens are skipped, so the token array is set only when at
                // least one token remains.
                if (TextUtils.isEmpty(info.token)) {
                    continue;
                }
                WireMessages.TokenInfo2 tokenInfo = new WireMessages.TokenInfo2();
                tokenInfo.tokenLevel = info.type;
                byte[] tokenPush = getPushTokenBytes(info.token);
                if (null != tokenPush) {
                    tokenInfo.token = tokenPush;
                }
                tokenInfo.forceRefresh = info.isPassthrough;
                tokenList.add(tokenInfo);
                KwaiLinkLog.v(mLogTag, "keepalive info.type=" + info.type + "，tokenPush.size=" + tokenPush.length);
            }
        }
        if (tokenList.size() > 0) {
            connectionInfo.tokens = tokenList.toArray(new WireMessages.TokenInfo2[tokenList.size()]);
        }
        // The heartbeat interval, in seconds, is sent with each keepalive.
        connectionInfo.delay = ConfigManager.getHeartBeatIntervalInSecond();

        PacketData data = new PacketData();
        data.setCommand("Basic.KeepAlive");
        data.setSeqNo(KwaiLinkGlobal.getSequence());
        byte[] buffer = new byte[connectionInfo.getSerializedSize()];
        MessageNano.toByteArray(connectionInfo, buffer, 0, buffer.length);
        data.setData(buffer);
        Request request = new Request(data, mKeepAliveRspListener, true, (byte) 2, false);
        // The caller's messageId travels with the request as its opaque value.
        request.setOpaque(messageId);

        KwaiLinkLog.v(mLogTag, "start keepAlive, seq=" + request.getSeqNo());
        // The server-time manager is told a keepalive went out just before it is posted; the
        // reply's timestamp is matched against this.
        KwaiLinkServerTimeManager.getInstance().onKeepAliveRequestSent();
        sendRequestActionImpl(request);
    }

    private void notifyResponseFail(Request request) {
        // A null request is ignored; failures are always reported with -1001.
        if (request != null) {
            MonitorAgent.onSendFailed(request, -1001, mServerProfile != null ? mServerProfile.getServerIP() : "",
                    mServerProfile != null ? mServerProfile.getServerPort() : 0,
                    mServerProfile != null ? mServerProfile.getProtocol() : 0,
                    mServerProfile != null ? mServerProfile.getServerType() : 0);

            // A listener gets -1001 with no packet. Without one, the request's own packet is given
            // error code -1001 and an empty body, and is sent through the global packet
            // dispatcher.
            if (request.getResponseListener() != null) {
                request.getResponseListener().onResponseFailed(-1001, null);
            } else {
                PacketData data = request.getData();
                data.setErrorCode(-1001);
                data.setData(new byte[0]);
                KwaiLinkPacketDispatcher.getInstance().dispatchPacket(data);
            }
        }
    }

    private void pingActionImpl() {
        WireMessages.StatusInfo si = new WireMessages.StatusInfo();
        // A normal ping uses subCode 1 and the default timeout; its reply goes to
        // mPingRspListener.
        si.status = 2;
        si.subCode = 1;

        PacketData data = new PacketData();
        data.setCommand("Basic.Ping");
        data.setSeqNo(KwaiLinkGlobal.getSequence());
        byte[] buffer = new byte[si.getSerializedSize()];
        MessageNano.toByteArray(si, buffer, 0, buffer.length);
        data.setData(buffer);
        Request request = new Request(data, mPingRspListener, true, (byte) 0, true);

        KwaiLinkLog.v(mLogTag, "start ping, seq=" + request.getSeqNo());
        sendRequestActionImpl(request);
    }

    private synchronized void registerActionImpl() {
        // synchronized, with this guard, so two register calls cannot both send while one is
        // already registering.
        if (mCurrentState == Session.SessionState.STATE_REGISTERING) {
            KwaiLinkLog.v(mLogTag, "is registering, cancel registerAImpl");
            return;
        }
        // request
        WireMessages.FullRequest req = new WireMessages.FullRequest();
        // app信息
        WireMessages.AppInfo appInfo = new WireMessages.AppInfo();
        appInfo.appName = StringUtils.getStringNotNull(KwaiLinkGlobal.getClientAppInfo().getAppName());
        // The package-name field carries the version name and appKey carries the release channel,
        // as read from the client app info.
        appInfo.packageName = StringUtils.getStringNotNull(KwaiLinkGlobal.getClientAppInfo().getAppVersionName());
        appInfo.appKey = StringUtils.getStringNotNull(KwaiLinkGlobal.getClientAppInfo().getAppReleaseChannel());
        // Extension info is copied only when non-empty, and its sdkVersion entry is also set as
        // its own field.
        if (KwaiLinkGlobal.getClientAppInfo().getExtensionInfoMap() != null && KwaiLinkGlobal.getClientAppInfo().getExtensionInfoMap().size() > 0) {
            if (KwaiLinkGlobal.getClientAppInfo().getExtensionInfoMap().containsKey("sdkVersion")) {
                appInfo.sdkVersion = StringUtils.getStringNotNull(KwaiLinkGlobal.getClientAppInfo().getExtensionInfoMap().get("sdkVersion"));
            }
            appInfo.properties = KwaiLinkGlobal.getClientAppInfo().getExtensionInfoMap();
        }
        req.appInfo = appInfo;

        // 设备信息
        WireMessages.DeviceInfo deviceInfo = new WireMessages.DeviceInfo();
        deviceInfo.osType = 1;
        deviceInfo.deviceModel = Build.MODEL;
        deviceInfo.osVersion = String.valueOf(Build.VERSION.SDK_INT);
        deviceInfo.deviceId = KwaiLinkGlobal.getClientAppInfo().getDeviceId();
        // When the app supplies no valid device id, the SHA-1 hex of the IMEI is used instead.
        if (Utils.isInvalidStr(deviceInfo.deviceId)) {
            deviceInfo.deviceId = StringUtils.getStringNotNull(SHA1Utils.getSHA1HexString(DeviceUtils.getIMEI(KwaiLinkGlobal.context)));
        }
        deviceInfo.softDid = StringUtils.getStringNotNull(KwaiLinkGlobal.getClientAppInfo().getSoftDid());
        deviceInfo.kwaiDid = StringUtils.getStringNotNull(KwaiLinkGlobal.getClientAppInfo().getKwaiDid());
        deviceInfo.brand = Build.MANUFACTURER;
        String originalName = KwaiLinkGlobal.getClientAppInfo().getDeviceName();
        if (!TextUtils.isEmpty(originalName)) {
            try {
                // getBytes() uses the platform default charset, which on Android is UTF-8, so this
                // normally gives back the same string; an encoding error leaves deviceName unset.
                String deviceName = new String(originalName.getBytes(), "UTF-8");
                deviceInfo.deviceName = deviceName;
            } catch (UnsupportedEncodingException e) {
            }
        }
        req.deviceInfo = deviceInfo;

        //网络信息
        WireMessages.NetworkInfo2 networkInfo = new WireMessages.NetworkInfo2();
        // The connection type is sent as a fixed 1 and is not read from the current network.
        networkInfo.connectionType = 1;
        req.networkInfo = networkInfo;

        // 推送信息
        List<PushTokenInfo> infoList = ConfigManager.getPushTokenInfoList();
        ArrayList<WireMessages.TokenInfo2> tokenList = new ArrayList<>();
        if (infoList != null && !infoList.isEmpty()) {
            for (PushTokenInfo info : infoList) {
                // Same token filtering as in keepalive: empty tokens are skipped, and tokens that
                // cannot be encoded go out without token bytes.
                if (TextUtils.isEmpty(info.token)) {
                    continue;
                }
                WireMessages.TokenInfo2 tokenInfo = new WireMessages.TokenInfo2();
                tokenInfo.tokenLevel = info.type;
                tokenInfo.forceRefresh = info.isPassthrough;
                byte[] tokenPush = getPushTokenBytes(info.token);
                if (null != tokenPush) {
                    tokenInfo.token = tokenPush;
                }
                tokenList.add(tokenInfo);
                KwaiLinkLog.v(mLogTag, "register info.type=" + info.type + "，tokenPush.size=" + tokenPush.length);
            }
        }
        if (tokenList.size() > 0) {
            req.tokens = tokenList.toArray(new WireMessages.TokenInfo2[tokenList.size()]);
        }

        // 连接信息
        req.mode = 1;
        // 每次执行到这里，都会从前后台状态计算级别
        req.level = RuntimeManager.isForeground() ? 1 : 2;
        // The instance id sent here is the one the previous register response stored through
        // updateInstanceId.
        req.instanceId = ConfigManager.getInstanceId();
        req.delay = ConfigManager.getHeartBeatIntervalInSecond();

        // 通用信息
        WireMessages.CommonInfo ztCommonInfo = new WireMessages.CommonInfo();
        ztCommonInfo.appVer = StringUtils.getStringNotNull(KwaiLinkGlobal.getZtCommonInfo().getAppVer());
        ztCommonInfo.c = StringUtils.getStringNotNull(KwaiLinkGlobal.getZtCommonInfo().getC());
        ztCommonInfo.clientIp = KwaiLinkGlobal.getZtCommonInfo().getClientIp();
        ztCommonInfo.countryCode = StringUtils.getStringNotNull(KwaiLinkGlobal.getZtCommonInfo().getCountryCode());
        ztCommonInfo.did = StringUtils.getStringNotNull(KwaiLinkGlobal.getZtCommonInfo().getDid());
        ztCommonInfo.kpf = StringUtils.getStringNotNull(KwaiLinkGlobal.getZtCommonInfo().getKpf());
        // When the common info has no kpn, the product name from the app context is used instead.
        ztCommonInfo.kpn = TextUtils.isEmpty(KwaiLinkGlobal.getZtCommonInfo().getKpn()) ?
                StringUtils.getStringNotNull(AppContextHolder.get().getCommonParams().getProductName()) : KwaiLinkGlobal.getZtCommonInfo().getKpn();
        ztCommonInfo.language = StringUtils.getStringNotNull(KwaiLinkGlobal.getZtCommonInfo().getLanguage());
        ztCommonInfo.lat = StringUtils.getStringNotNull(KwaiLinkGlobal.getZtCommonInfo().getLat());
        ztCommonInfo.lon = StringUtils.getStringNotNull(KwaiLinkGlobal.getZtCommonInfo().getLon());
        ztCommonInfo.mod = StringUtils.getStringNotNull(KwaiLinkGlobal.getZtCommonInfo().getMod());
        ztCommonInfo.net = StringUtils.getStringNotNull(KwaiLinkGlobal.getZtCommonInfo().getNet());
        ztCommonInfo.sys = StringUtils.getStringNotNull(KwaiLinkGlobal.getZtCommonInfo().getSys());
        ztCommonInfo.uid = KwaiLinkGlobal.getZtCommonInfo().getUid();
        ztCommonInfo.ver = StringUtils.getStringNotNull(KwaiLinkGlobal.getZtCommonInfo().getVer());
        req.ztCommonInfo = ztCommonInfo;

        PacketData data = new PacketData();
        data.setCommand("Basic.Register");
        data.setSeqNo(KwaiLinkGlobal.getSequence());
        byte[] buffer = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, buffer, 0, buffer.length);
        data.setData(buffer);
        // The reply goes to mRegistRspListener, which moves the session to REGISTERED or
        // REGISTERED_FAIL.
        Request request = new Request(data, mRegistRspListener, true, (byte) 1, false);

        KwaiLinkLog.v(mLogTag, "start register, seq=" + request.getSeqNo() + ", instId=" + ConfigManager.getInstanceId());
        sendRequestActionImpl(request);
        // REGISTERING is set without notification after the send is posted, so a second register
        // in this window returns early.
        setSessionState(Session.SessionState.STATE_REGISTERING, false, NO_REASON);
    }

    private synchronized void reRegisterActionImpl() {
        // In REGISTERED the state is not REGISTERING, so this sends a full new register request.
        registerActionImpl();
    }

    private void unregisterActionImpl() {
        WireMessages.EmptyMessageTwo req = new WireMessages.EmptyMessageTwo();
        PacketData data = new PacketData();
        data.setCommand("Basic.Unregister");
        data.setSeqNo(KwaiLinkGlobal.getSequence());
        byte[] buffer = new byte[req.getSerializedSize()];
        MessageNano.toByteArray(req, buffer, 0, buffer.length);
        data.setData(buffer);
        // Sent with no listener, and MSG_SEND_REQUEST does not store unregister requests, so no
        // reply or timeout is ever tracked for it.
        Request request = new Request(data, null, true, (byte) 2, false);

        KwaiLinkLog.v(mLogTag, "start unregister, seq=" + request.getSeqNo());
        sendRequestActionImpl(request);
    }

    private void sendPushPacketAck(String cmd, long seq) {
        PacketData sentData = new PacketData();
        sentData.setCommand(cmd);
        sentData.setSeqNo(seq);
        sentData.setData(null);
        // The ack reuses the push's command and sequence number with a null body; the extra true
        // argument is what separates it from the other Request constructions here.
        Request sentReq = new Request(sentData, null, true, (byte) 2, false, true);

        KwaiLinkLog.v(mLogTag, "send push ack, seq=" + sentReq.getSeqNo());
        // Stored under the push's sequence number before posting, so onSendEnd can find it once
        // the connection reports that sequence.
        mAckOfPushMap.put(seq, sentReq);
        sendRequestActionImpl(sentReq);
    }

    private void sendRequestActionImpl(Request request) {
        // A null request is logged and dropped without calling any listener.
        if (request == null) {
            KwaiLinkLog.e(mLogTag, "sendReqAImpl request is null");
            return;
        }

        KwaiLinkLog.v(mLogTag, "sendReqAImpl, seq=" + request.getSeqNo() + ", " + mServerProfile);
        if (mConn != null) {
            // The connection is woken before the send is queued; if there is no connection,
            // postMessage then refuses the message.
            mConn.wakeUp();
        }
        postMessage(MSG_SEND_REQUEST, request, 0);
    }

    private void setSessionState(SessionState newState, boolean bNotify, int nReason) {
        // The new state is stored before callbacks run, so callbacks that query isRegistered or
        // isClosed see the new state.
        SessionState preState = mCurrentState;
        mCurrentState = newState;

        // Without bNotify, or with no callback, only the state and its autoAct change;
        // mOpenSessionDoneTime is set only in the notifying HANDSHAKED case.
        if (bNotify && mSessionCallback != null) {
            switch (mCurrentState) {
                case STATE_NO_CONNECT:
                    mSessionCallback.onSessionOpenResult(this, false, nReason);
                    break;

                case STATE_HANDSHAKED:
                    mOpenSessionDoneTime = SystemClock.elapsedRealtime();
                    mSessionCallback.onSessionOpenResult(this, true, nReason);
                    break;

                case STATE_REGISTERED_FAIL:
                    mSessionCallback.onSessionRegisterResult(this, false, nReason);
                    break;

                case STATE_REGISTERED:
                    mSessionCallback.onSessionRegisterResult(this, true, nReason);
                    break;

                case STATE_DISCONNECT:
                    // Example: a trying session in HANDSHAKING whose socket drops gets
                    // onSessionOpenResult(false, 5). An abandoned session, or a trying one already
                    // past the handshake, gets no callback at all.
                    if (isMasterSesion()) {
                        mSessionCallback.onSessionDisconnect(this);
                    } else if (isTryingSesion() && (preState == SessionState.STATE_CONNECTED || preState == SessionState.STATE_HANDSHAKING)) {
                        mSessionCallback.onSessionOpenResult(this, false, nReason);
                    }
                    break;
            }
        }
        // autoAct always runs, even when notification is off, so entering CONNECTED or
        // REGISTERED_FAIL always triggers its follow-up.
        mCurrentState.autoAct(this);
    }

    private void statisticsConnectResult(int errCode) {
        // The duration is measured from mConnectStartTime, which MSG_CONNECT sets just before
        // connecting.
        long endTime = SystemClock.elapsedRealtime();
        MonitorAgent.onMonitor(KwaiLinkGlobal.clientIp, mServerProfile != null ? mServerProfile.getServerIP() : "", mServerProfile != null ? mServerProfile.getServerPort() : 0,
                mServerProfile != null ? mServerProfile.getProtocol() : 0, mServerProfile != null ? mServerProfile.getProtocol() : 0,
                "KwaiLink.Socket", errCode, (int) (endTime - mConnectStartTime), endTime,
                NetworkDash.getApnType(), NetworkDash.getApnName());
    }

    //---------------- SessionState def end ----------------

    //---------------- IConnectionCallback begin ----------------
    @Override
    public boolean onConnect(boolean succ, int errCode) {
        // The state change comes first, so on success the handshake is already posted through
        // autoAct before the connect result is sent to the monitor.
        KwaiLinkLog.i(mLogTag, "onConnect succ=" + succ + ", errCode=" + errCode);
        if (succ) {
            setSessionState(Session.SessionState.STATE_CONNECTED, true, NO_REASON);
        } else {
            setSessionState(Session.SessionState.STATE_NO_CONNECT, true, Session.OPEN_FAIL_REASON_CONN_FAILED);
        }
        statisticsConnectResult(errCode);
        return true;
    }

    @Override
    public boolean onDisconnect() {
        // Partial stream bytes are dropped and every pending request fails before the state
        // changes. A closed session keeps CLOSED.
        KwaiLinkLog.i(mLogTag, "OnDisconnect");
        mRecBuffer.reset();

        failAllRequests();
        if (!isClosed()) {
            setSessionState(Session.SessionState.STATE_DISCONNECT, true, Session.OPEN_FAIL_REASON_DISCONNECT);
        }
        return true;
    }

    @Override
    public boolean onError(int errCode) {
        // The socket error is recorded even for a closed session; otherwise pending requests fail,
        // but the state does not change until a disconnect arrives.
        SessionManager.getInstance().setLastConnectStatus(Pair.create("Socket#onError", errCode));

        if (isClosed()) {
            KwaiLinkLog.i(mLogTag, "onError, but has been closed");
            return true;
        }
        KwaiLinkLog.e(mLogTag, "onError socketStatus=" + errCode + ", curState=" + mCurrentState);

        failAllRequests();
        return true;
    }

    /**
     * 不需要实现,此回调固定返回 false
     */
    @Override
    public boolean onStart() {
        return false;
    }

    @Override
    public boolean onRecv(byte[] byteBuffer) {
        // The buffer splits the stream into packets and hands each one to mRecBufSink.
        KwaiLinkLog.v(mLogTag, "onRecv data:" + byteBuffer.length);
        // 将外部数据送入接收缓冲区，该缓冲区完成一个stream切包的作用
        if (mRecBuffer != null) {
            try {
                mRecBuffer.append(byteBuffer);
            } catch (InvalidPacketExecption ex) {
                // An invalid packet is reported to the callback with the exception's code, and
                // false is returned to the connection.
                KwaiLinkLog.v(mLogTag, "onRecv data but invalid packet, errCode=" + ex.errCode);

                if (mSessionCallback != null) {
                    mSessionCallback.onSessionReceivedInvalidPacket(this, ex.errCode);
                }
                return false;
            }
        }
        return true;
    }
//---------------- IConnectionCallback end ----------------

    @Override
    public void onMsgProc(int uMsg, Object lP, int wP) {
        // The session's posted messages are handled here: connect, send, timeout scan and
        // disconnect.
        switch (uMsg) {
            case MSG_CONNECT:
                KwaiLinkLog.v(mLogTag, "onMsgProc, uMsg=" + uMsg + ", lP=" + lP + ", wP=" + wP);
                // The profile may have been cleared by close after the connect was posted, which
                // is reported as an invalid profile.
                if (mServerProfile == null) {
                    KwaiLinkLog.e(mLogTag, "onMsgProc mServerProfile is null");
                    setSessionState(Session.SessionState.STATE_NO_CONNECT, true, Session.OPEN_FAIL_REASON_SERVER_PROFILE_INVALID);
                    return;
                }
                String serverIp;
                // A backup host is a domain, so it is resolved first, and the profile's address is
                // replaced with the IP so later use sees the address actually dialled.
                if (KwaiLinkIpInfoManager.getInstance().isBackupHost(mServerProfile.getServerIP())) {
                    serverIp = DomainManager.getInstance().getDomainIP(mServerProfile.getServerIP());
                    if (serverIp == null) {
                        setSessionState(Session.SessionState.STATE_NO_CONNECT, true, Session.OPEN_FAIL_REASON_SERVER_PROFILE_INVALID);
                        return;
                    }
                    mServerProfile.setServerIP(serverIp);
                } else {
                    serverIp = mServerProfile.getServerIP();
                }
                // The endpoint records the resolved IP together with the profile's port, protocol
                // and type.
                SessionManager.Endpoint endpoint = SessionManager.createEndpoint(serverIp, mServerProfile.getServerPort(), mServerProfile.getProtocol(), mServerProfile.getServerType());
                SessionManager.getInstance().setLastConnectAddress(endpoint);

                KwaiLinkLog.i(mLogTag, "connect to " + mServerProfile);
                // Start time is taken just before connect; both the connect statistics and the
                // open time cost measure from here.
                mConnectStartTime = SystemClock.elapsedRealtime();
                if (mConn != null) {
                    mConn.connect(serverIp, mServerProfile.getServerPort(), mServerProfile.getProxyIP(), mServerProfile.getPorxyPort(),
                            ConfigManager.getConnetionTimeout(), 0);
                    // The connected address is recorded only after connect() has been issued on a
                    // live connection. It stays null if mConn was cleared in between. It is the
                    // endpoint taken above: a failed connect's close, on the manager's thread, may
                    // already have cleared mServerProfile.
                    mConnectedServerAddress = endpoint;
                }
                break;
            case MSG_SEND_REQUEST:
                KwaiLinkLog.v(mLogTag, "onMsgProc, uMsg=" + uMsg + ", lP=" + lP + ", wP=" + wP);
                Request request = (Request) lP;
                if (request == null) {
                    return;
                }

                // 在真正发送的时候记录时间，用于RTT的计量
                request.setSentTimeInElapsedRealtime();
                String cmd = request.getData().getCommand();

                byte[] dataToSend = request.toBytes();
                // The request is stored before the bytes are sent, so a fast reply can still find
                // it; unregister and push commands are never stored.
                if (!"Basic.Unregister".equals(cmd) && !KwaiLinkCmd.isPushCmd(cmd)) {
                    mRequestMap.put(request.getSeqNo(), request);
                }

                if (dataToSend != null) {
                    KwaiLinkLog.v(mLogTag, "send req");
                    // A local copy is used so mConn being set to null elsewhere cannot change it
                    // between the null check and the send.
                    IConnection conn = mConn;
                    // Traffic is counted only when sendData returns true; on false, the request
                    // stays in the map until a timeout scan or disconnect removes it.
                    if (conn != null && conn.sendData(dataToSend, (int) request.getSeqNo(), request.getSentTimeOut())) {
                        TrafficMonitor.getInstance().traffic(cmd, dataToSend.length);
                    }
                } else {
                    // Null bytes are reported with -1003; a stored request also remains in the map
                    // until a timeout scan or disconnect removes it.
                    KwaiLinkLog.w(mLogTag, "send req, but data = null, cmd=" + cmd + ", seq=" + request.getSeqNo());
                    MonitorAgent.onSendFailed(request, -1003, mServerProfile != null ? mServerProfile.getServerIP() : "",
                            mServerProfile != null ? mServerProfile.getServerPort() : 0,
                            mServerProfile != null ? mServerProfile.getProtocol() : 0,
                            mServerProfile != null ? mServerProfile.getServerType() : 0);
                    if (request.getResponseListener() != null) {
                        request.getResponseListener().onResponseFailed(-1003, null);
                    }
                }
                break;
            case MSG_CHECK_TIMEOUT:
                // The scan first collects expired requests and notes whether a fast ping exists or
                // has expired; the expired ones are then failed with -1000.
                ConcurrentLinkedQueue<Request> removed = new ConcurrentLinkedQueue<>();
                boolean hasTimeout = false;
                boolean fastPingTimeout = false;
                boolean hasFastPingReq = false;
                // Example: a normal request expires while no fast ping is pending, so a fast ping
                // is sent. If that fast ping also expires in a later scan, the session
                // disconnects.
                for (Long key : mRequestMap.keySet()) {
                    Request tRequest = mRequestMap.get(key.longValue());
                    if (tRequest != null) {
                        if (isFastCheckPing(tRequest)) {
                            if (tRequest.isSentTimeout()) {
                                fastPingTimeout = true;
                            }
                            hasFastPingReq = true;
                        }

                        if (tRequest.isSentTimeout()) {
                            mRequestMap.remove(key.longValue());
                            removed.add(tRequest);
                        }
                    }
                }

                for (Request tRequest : removed) {
                    KwaiLinkLog.e(mLogTag, "req read timeout, seq= " + tRequest.getSeqNo());
                    MonitorAgent.onSendFailed(tRequest, -1000, mServerProfile != null ? mServerProfile.getServerIP() : "",
                            mServerProfile != null ? mServerProfile.getServerPort() : 0,
                            mServerProfile != null ? mServerProfile.getProtocol() : 0,
                            mServerProfile != null ? mServerProfile.getServerType() : 0);
                    if (tRequest.getResponseListener() != null) {
                        tRequest.getResponseListener().onResponseFailed(-1000, null);
                    }

                    MonitorAgent.onMonitor(KwaiLinkGlobal.clientIp, mServerProfile != null ? mServerProfile.getServerIP() : "", mServerProfile != null ? mServerProfile.getServerPort() : 0,
                            mServerProfile != null ? mServerProfile.getProtocol() : 0, mServerProfile != null ? mServerProfile.getServerType() : 0, tRequest.getCommand(),
                            -1000, tRequest.getTimeSpanAfterSent(), tRequest.getSeqNo(),
                            NetworkDash.getApnType(), NetworkDash.getApnName());
                    hasTimeout = true;
                }

                removed.clear();

                // An expired fast ping disconnects. A fast ping still waiting blocks a new one,
                // and any other timeout starts one, which only REGISTERED acts on.
                if (fastPingTimeout) {
                    KwaiLinkLog.e(mLogTag, "M_CHECK_TIMEOUT, fast ping timeout, disconnect");
                    disconnect();
                } else if (!hasFastPingReq && hasTimeout) {
                    fastCheckPing();
                }
                break;

            case MSG_DISCONNECT:
                KwaiLinkLog.v(mLogTag, "onMsgProc, uMsg=" + uMsg + ", lP=" + lP + ", wP=" + wP);
                // Exceptions and errors from the disconnect are swallowed; the state change
                // arrives later through onDisconnect.
                try {
                    if (mConn != null) {
                        KwaiLinkLog.e(mLogTag, "M_DISCONNECT start " + uMsg);
                        mConn.disconnect();
                    }
                } catch (Exception | Error ignored) {

                }
                break;

            default:
                KwaiLinkLog.e(mLogTag, "onMsgProc, unknown uMsg= " + uMsg);
                break;
        }
    }

    @Override
    public boolean onSendBegin(int seq) {
        // The RTT start is recorded under this sequence number; the false return is fixed.
        KwaiLinkLog.v(mLogTag, "send begin: seq=" + seq);
        PacketRTT.getInstance().addSent(seq);
        return false;
    }

    @Override
    public boolean onSendEnd(int seq) {
        KwaiLinkLog.v(mLogTag, "send end: seq=" + seq);

        // The int sequence is widened to long for the lookup, so only push acks stored under that
        // value match.
        Request req = mAckOfPushMap.get((long) seq);
        if (req != null) {
            // 只针对push ack的场景
            req.setSentTimeInElapsedRealtimeForAck();
            PacketData data = req.getData();
            int dataToSend = req.toBytes().length;
            MonitorAgent.onPacketData(data, req, dataToSend, true, mServerProfile != null ? mServerProfile.getServerIP() : "",
                    mServerProfile != null ? mServerProfile.getServerPort() : 0,
                    mServerProfile != null ? mServerProfile.getProtocol() : 0,
                    mServerProfile != null ? mServerProfile.getServerType() : 0);
            mAckOfPushMap.remove((long) seq);
        }
        return false;
    }

    @Override
    public boolean onTimeOut(int seq, int reason) {
        // Only the last-connect status is recorded as -1000; the pending request is failed later
        // by the MSG_CHECK_TIMEOUT scan.
        SessionManager.getInstance().setLastConnectStatus(Pair.create("Socket#onTimeOut", -1000));
        KwaiLinkLog.v(mLogTag, "send timeout: seq=" + seq + ", nReason=" + reason);
        return false;
    }
}
