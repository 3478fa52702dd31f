/*
 * Implements IMonitor by turning link events into analytics records sent through the app logger:
 * connection, socket and session outcomes, per-packet traffic, send latency and send failures.
 * Each record starts from getBasicLogInfoMap and is serialized with Gson. Nothing is logged while
 * RuntimeManager reports the app in the background, and any Throwable from the logging call is
 * swallowed. mRunHorseCount is shared by the success and failure paths, so the first connection
 * outcome after construction or logoff is reported as a launch and later ones as reconnects.
 */
package com.kwai.chat.kwailink.monitor;

import android.os.SystemClock;

import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.base.RuntimeManager;
import com.kwai.chat.kwailink.config.ConfigManager;
import com.kwai.chat.kwailink.constants.KwaiLinkCode;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.kwailink.session.Request;
import com.kwai.chat.kwailink.session.SessionConst;
import com.kwai.chat.kwailink.session.SessionManager;
import com.kwai.chat.kwailink.utils.NetworkUtils;

import app.AppContextHolder;
import app.track.event.CustomStatEvent;
import app.track.event.CustomStatEventImpl;
import app.track.event.CommonParams;
import android.text.TextUtils;
import com.kwai.chat.components.utils.StringUtils;
import app.util3.JsonHolder;

import java.util.HashMap;
import java.util.Map;

public class EvmeroMonitor implements IMonitor {
    public static final int LINK_SUCCESS_CODE = 0;
    public static final String TAG = "EvmeroMonitor";

    public static final String SDK_NAME = "link";
    /**
     * Counts connection outcomes since construction or the last logoff; 0 selects the launch event
     * and anything higher the reconnect event.
     */
    public int mRunHorseCount;
    /**
     * Sent as linkVersion in every record.
     */
    public String mLinkVersion = "2.5.6.3";

    public long mUserId;
    /**
     * Fallback app id, used when KwaiLinkGlobal.appId is 0.
     */
    public String mAppId;
    public String mImSdkVersion;

    /**
     * JSON field keys of the records; onMonitor, onPacketData and onSendFailed also write several
     * of the same keys as string literals, so a renamed constant must be matched there.
     */
    private interface LogParamKey {
        String APP_ID = "appId";
        String KPN = "kpn";
        String IM_SDK_VERSION = "imsdkVersion";
        String LINK_VERSION = "linkVersion";
        String CONNECTION = "connection";
        String SERVER_LINK_IP = "serverLinkIp";
        String SERVER_LINK_PORT = "serverLinkPort";
        String PROTOCOL = "protocol";
        String SERVER_TYPE = "serverType";
        String REASON = "reason";
        String TIME_COST = "timeCost";
        String PACKET_LENGTH = "packetLength";
        String FROM = "from";
        String COMMAND = "command";
        String ERROR_CODE = "errorCode";
        String PING_RESULT = "pingResult";
    }

    /**
     * Event names used as the logger key. IMSDK_TCPLINK_MONITOR_DATA is sent through logEvent, and
     * the others go through reportCustomEvent.
     */
    private interface LogEventKey {
        String IMSDK_NETWORK_FLOWCOST = "IMSDK_NETWORK_FLOWCOST";
        String IMSDK_TCPLINK_MESSAGESEND_SUCCESS = "IMSDK_TCPLINK_MESSAGESEND_SUCCESS";
        String IMSDK_TCPLINK_MESSAGESEND_FAILED = "IMSDK_TCPLINK_MESSAGESEND_FAILED";
        String IMSDK_TCPLINK_LAUNCH_SUCCESS = "IMSDK_TCPLINK_LAUNCH_SUCCESS";
        String IMSDK_TCPLINK_RECONNECT_SUCCESS = "IMSDK_TCPLINK_RECONNECT_SUCCESS";
        String IMSDK_TCPLINK_SOCKET_CONNECT_SUCCESS = "IMSDK_TCPLINK_SOCKET_CONNECT_SUCCESS";
        String IMSDK_TCPLINK_LAUNCH_FAILED = "IMSDK_TCPLINK_LAUNCH_FAILED";
        String IMSDK_TCPLINK_RECONNECT_FAILED = "IMSDK_TCPLINK_RECONNECT_FAILED";
        String IMSDK_TCPLINK_SOCKET_CONNECT_FAILED = "IMSDK_TCPLINK_SOCKET_CONNECT_FAILED";
        String IMSDK_TCPLINK_MONITOR_DATA = "IMSDK_TCPLINK_MONITOR_DATA";
    }

    @Override
    public void init(int appId, String salt, String apikey, long uid, String did, String pt) {
        // Caches the app id, user id and SDK version for later records.
        this.mAppId = String.valueOf(appId);
        this.mUserId = uid;
        this.mImSdkVersion = getImSdkVersion();
    }

    @Override
    public void deleteAllData() {
    }

    @Override
    public void logoff() {
        // Resetting the counter makes the next connection outcome a launch event again.
        this.mUserId = 0;
        this.mRunHorseCount = 0;
    }

    @Override
    public void onMonitor(String clientIp, String serverIp, int serverPort, int protocol, int serverType, String command, int errorCode, int cost, long seqId, int apiType, String apnName) {
        // Runs first, so session and socket commands also produce their own event in addition to
        // the generic monitor record below.
        reportLoginStatus(command, errorCode, cost, serverIp, serverPort, protocol, serverType);
        Map<String, Object> dataInfo = getBasicLogInfoMap();
        dataInfo.put("clientIp", clientIp);
        // This raw int is overwritten by addServerAddress below, which writes serverType under the
        // same key as a SessionConst string.
        dataInfo.put("serverType", serverType);
        dataInfo.put("serverIp", serverIp);
        dataInfo.put("serverPort", String.valueOf(serverPort));
        dataInfo.put("command", command);
        dataInfo.put("errorCode", String.valueOf(errorCode));
        dataInfo.put("cost", String.valueOf(cost));
        dataInfo.put("seqId", String.valueOf(seqId));
        dataInfo.put("apnType", String.valueOf(apiType));
        dataInfo.put("apnName", apnName);
        dataInfo.put("uid", String.valueOf(this.mUserId));
        // The server fields come from the master session endpoint when SessionManager has one,
        // otherwise from the arguments.
        addServerAddress(dataInfo, true, serverIp, serverPort, protocol, serverType);

        try {
            if (!RuntimeManager.isBackground()) {
                // Unlike reportCustomEvent, no sample ratio is attached on this path.
                AppContextHolder.get().getLogger().logEvent(SDK_NAME, LogEventKey.IMSDK_TCPLINK_MONITOR_DATA, JsonHolder.gson.toJson(dataInfo));
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onMonitorImmediately(String clientIp, String serverIp, int serverPort, int protocol, int serverType, String command, int errorCode, int cost, long seqId, int apiType, String apnName) {
        // There is no separate immediate path; this behaves exactly like onMonitor.
        onMonitor(clientIp, serverIp, serverPort, protocol, serverType, command, errorCode, cost, seqId, apiType, apnName);
    }

    @Override
    public void onPacketData(PacketData packetData, Request request, int packetLength, boolean isSender, String serverIp, int serverPort, int protocol, int serverType) {
        // A start time of 0 means there is no request, and then only the traffic record is sent.
        long startTime = 0;
        if (request != null) {
            startTime = request.getSentTime();
        }

        if (packetData != null) {
            Map<String, Object> commonInfo = getBasicLogInfoMap();
            // Separate copies of the basic map keep the traffic and latency records independent.
            Map<String, Object> flowCost = new HashMap<>(commonInfo);
            flowCost.put("command", packetData.getCommand());
            flowCost.put("from", isSender ? "sender" : "receiver");
            flowCost.put("packetLength", String.valueOf(packetLength));
            flowCost.put("serverLinkIp", serverIp);
            flowCost.put("serverLinkPort", serverPort);
            flowCost.put("protocol", SessionConst.getProtocol(protocol));
            flowCost.put("serverType", SessionConst.getServerType(serverType));
            if (request != null && request.getOpaque() != null) {
                flowCost.put("reason", request.getOpaque());
            }

            // Traffic records use the network flow-cost sample rate. The latency records below use
            // the command sample ratio through the three-argument reportCustomEvent.
            reportCustomEvent(LogEventKey.IMSDK_NETWORK_FLOWCOST, packetData.getSubBiz(), KwaiLinkGlobal.getNetworkFlowCostSampleRate(), flowCost);

            if (startTime > 0) {
                Map<String, Object> sendCost = new HashMap<>(commonInfo);
                sendCost.put("command", packetData.getCommand());
                // Now on elapsedRealtime minus the request's sent time, so the two must share that
                // clock; for example 5000 and 5230 give a timeCost of 230.
                sendCost.put("timeCost", SystemClock.elapsedRealtime() - startTime);
                sendCost.put("serverLinkIp", serverIp);
                sendCost.put("serverLinkPort", serverPort);
                sendCost.put("protocol", SessionConst.getProtocol(protocol));
                sendCost.put("serverType", SessionConst.getServerType(serverType));
                if (request != null && request.getOpaque() != null) {
                    sendCost.put("reason", request.getOpaque());
                }

                // The packet's own error code decides success or failure, and only failures carry
                // errorCode.
                if (KwaiLinkCode.isSuccessCode(packetData.getErrorCode())) {
                    reportCustomEvent(LogEventKey.IMSDK_TCPLINK_MESSAGESEND_SUCCESS, packetData.getSubBiz(), JsonHolder.gson.toJson(sendCost));
                } else {
                    sendCost.put("errorCode", packetData.getErrorCode());
                    reportCustomEvent(LogEventKey.IMSDK_TCPLINK_MESSAGESEND_FAILED, packetData.getSubBiz(), JsonHolder.gson.toJson(sendCost));
                }

            }
        }
    }

    @Override
    public void onSendFailed(Request request, int errorCode, String serverIp, int serverPort, int protocol, int serverType) {
        // A null request produces no record.
        if (request != null) {
            Map<String, Object> commonInfo = getBasicLogInfoMap();
            Map<String, Object> sendCost = new HashMap<>(commonInfo);
            sendCost.put("command", request.getCommand());
            sendCost.put("errorCode", errorCode);
            sendCost.put("serverLinkIp", serverIp);
            sendCost.put("serverLinkPort", serverPort);
            sendCost.put("protocol", SessionConst.getProtocol(protocol));
            sendCost.put("serverType", SessionConst.getServerType(serverType));
            if (request.getOpaque() != null) {
                sendCost.put("reason", request.getOpaque());
            }
            // subBiz comes from the request's data, or is empty when the request has none.
            reportCustomEvent(LogEventKey.IMSDK_TCPLINK_MESSAGESEND_FAILED, (request.getData() != null ? request.getData().getSubBiz() : ""), JsonHolder.gson.toJson(sendCost));

        }
    }

    @Override
    public void reportTCPLinkSuccessEvent(String serverIp, int serverPort, int protocol, int serverType) {
        long timeCost = 0;
        long linkOpenTime = SessionManager.getInstance().getSessionOpenStartTime();
        long nowTime = SystemClock.elapsedRealtime();
        // No record is sent when the open time is unset or not earlier than now, and in that case
        // the counter is not advanced either.
        if (linkOpenTime > 0 && nowTime > linkOpenTime) {
            Map<String, Object> commonInfo = getBasicLogInfoMap();
            timeCost = nowTime - linkOpenTime;
            commonInfo.put(LogParamKey.TIME_COST, String.valueOf(timeCost));
            commonInfo.put(LogParamKey.SERVER_LINK_IP, serverIp);
            commonInfo.put(LogParamKey.SERVER_LINK_PORT, String.valueOf(serverPort));
            commonInfo.put(LogParamKey.PROTOCOL, SessionConst.getProtocol(protocol));
            commonInfo.put(LogParamKey.SERVER_TYPE, SessionConst.getServerType(serverType));
            // Post-increment: counts 0, 1 and 2 give launch, reconnect and reconnect. Session
            // failures in reportLoginStatus advance the same counter.
            reportCustomEvent(mRunHorseCount++ > 0 ? LogEventKey.IMSDK_TCPLINK_RECONNECT_SUCCESS : LogEventKey.IMSDK_TCPLINK_LAUNCH_SUCCESS, "", KwaiLinkGlobal.getCommandSampleRatio(), commonInfo);
        }
    }

    /**
     * isMaster selects the master session address, otherwise the last connected one; the arguments
     * are used only when SessionManager returns no endpoint. The port is written as a number in
     * the fallback branch and as a string from an endpoint.
     */
    private void addServerAddress(Map<String, Object> event, boolean isMaster, String serverIp, int serverPort, int protocol, int serverType) {
        SessionManager.Endpoint endpoint;
        if (isMaster) {
            endpoint = SessionManager.getInstance().getMasterSessionServerAddress();
        } else {
            endpoint = SessionManager.getInstance().getLastConnectAddress();
        }

        event.put(LogParamKey.CONNECTION, isMaster ? "master" : "last");
        if (endpoint == null) {
            event.put(LogParamKey.SERVER_LINK_IP, serverIp);
            event.put(LogParamKey.SERVER_LINK_PORT, serverPort);
            event.put(LogParamKey.PROTOCOL, SessionConst.getProtocol(protocol));
            event.put(LogParamKey.SERVER_TYPE, SessionConst.getServerType(serverType));
        } else {
            event.put(LogParamKey.SERVER_LINK_IP, endpoint.getIp());
            event.put(LogParamKey.SERVER_LINK_PORT, String.valueOf(endpoint.getPort()));
            event.put(LogParamKey.PROTOCOL, SessionConst.getProtocol(endpoint.getProtocol()));
            event.put(LogParamKey.SERVER_TYPE, SessionConst.getServerType(endpoint.getServerType()));
        }
    }

    /**
     * Takes an already serialized JSON value and samples with the command sample ratio. A null or
     * empty event name drops the record, which reportLoginStatus relies on.
     */
    private void reportCustomEvent(String event, String subBiz, String value) {
        try {
            if (!TextUtils.isEmpty(event)) {
                CustomStatEvent analyticsEvent = new CustomStatEventImpl.Builder()
                        .commonParams(CommonParams.builder().sdkName(SDK_NAME).subBiz(subBiz == null ? "" : subBiz).sampleRatio(KwaiLinkGlobal.getCommandSampleRatio()).build())
                        .key(event)
                        .value(StringUtils.getStringNotNull(value))
                        .build();
                if (!RuntimeManager.isBackground()) {
                    AppContextHolder.get().getLogger().log(analyticsEvent);
                }
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Serializes the map itself and uses the caller's sample ratio.
     */
    private void reportCustomEvent(String event, String subBiz, float sampleRatio, Map<String, Object> paramMap) {
        try {
            if (!TextUtils.isEmpty(event)) {
                CustomStatEvent analyticsEvent = new CustomStatEventImpl.Builder()
                        .commonParams(CommonParams.builder().sdkName(SDK_NAME).subBiz(subBiz == null ? "" : subBiz).sampleRatio(sampleRatio).build())
                        .key(event)
                        .value(JsonHolder.gson.toJson(paramMap))
                        .build();
                if (!RuntimeManager.isBackground()) {
                    AppContextHolder.get().getLogger().log(analyticsEvent);
                }
            }
        } catch (Throwable ignore) {
        }
    }

    private String getImSdkVersion() {
        String version = "";
        if (KwaiLinkGlobal.getClientAppInfo().getExtensionInfoMap() != null) {
            // Returns an empty string when the client has no extension map.
            version = KwaiLinkGlobal.getClientAppInfo().getExtensionInfoMap().get(LogParamKey.IM_SDK_VERSION);
        }
        return version;
    }

    private Map<String, Object> getBasicLogInfoMap() {
        Map<String, Object> infoMap = new HashMap<>();
        int appId = KwaiLinkGlobal.appId;
        // The global app id wins unless it is 0; for example, global 0 and an init value of 123
        // give "123".
        infoMap.put(LogParamKey.APP_ID, (appId == 0) ? StringUtils.getStringNotNull(mAppId) : String.valueOf(appId));
        infoMap.put(LogParamKey.KPN, StringUtils.getStringNotNull(KwaiLinkGlobal.getZtCommonInfo().getKpn()));
        // A cached version that is null or empty is looked up again on every record.
        infoMap.put(LogParamKey.IM_SDK_VERSION, TextUtils.isEmpty(mImSdkVersion) ? getImSdkVersion() : mImSdkVersion);
        infoMap.put(LogParamKey.LINK_VERSION, mLinkVersion);
        return infoMap;
    }

    private void reportLoginStatus(String command, int errorCode, int cost, String linkIp, int port, int protocol, int serverType) {
        Map<String, Object> infoMap = getBasicLogInfoMap();
        String event = null;
        switch (command) {
            case "KwaiLink.Session":
                //登录失败，重连失败
                if (errorCode == 2) {
                    int result = NetworkUtils.ping(ConfigManager.getPingDomain()) >= 0 ? 1 : 2;
                    infoMap.put(LogParamKey.PING_RESULT, String.valueOf(result));
                    addServerAddress(infoMap, false, linkIp, port, protocol, serverType);
                    if (mRunHorseCount++ > 0) {
                        event = LogEventKey.IMSDK_TCPLINK_RECONNECT_FAILED;
                    } else {
                        event = LogEventKey.IMSDK_TCPLINK_LAUNCH_FAILED;
                    }
                }
                break;
            case "KwaiLink.Socket":
                infoMap.put(LogParamKey.SERVER_LINK_IP, linkIp);
                infoMap.put(LogParamKey.SERVER_LINK_PORT, String.valueOf(port));
                infoMap.put(LogParamKey.PROTOCOL, SessionConst.getProtocol(protocol));
                infoMap.put(LogParamKey.SERVER_TYPE, SessionConst.getServerType(serverType));
                // Success carries the connect cost, and failure carries the error code instead.
                if (errorCode == LINK_SUCCESS_CODE) {
                    infoMap.put(LogParamKey.TIME_COST, String.valueOf(cost));
                    event = LogEventKey.IMSDK_TCPLINK_SOCKET_CONNECT_SUCCESS;
                } else {
                    infoMap.put(LogParamKey.ERROR_CODE, String.valueOf(errorCode));
                    event = LogEventKey.IMSDK_TCPLINK_SOCKET_CONNECT_FAILED;
                }
                break;
            default:
        }

        // When event is still null, reportCustomEvent logs nothing, so unmatched commands and
        // other session codes send no event here.
        reportCustomEvent(event, "", KwaiLinkGlobal.getCommandSampleRatio(), infoMap);
    }

}
