package com.kwai.chat.kwailink.monitor;

import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.kwailink.session.Request;

/**
 * Front of the link monitor: hands link events (connects, packets, failures) to the monitor that
 * reports them.
 */
public final class MonitorAgent {

    private static volatile IMonitor sMonitor = new EvmeroMonitor();

    private MonitorAgent() {
    }

    public static void init(int appId, String salt, String apikey, long uid, String did, String pt) {
        sMonitor.init(appId, salt, apikey, uid, did, pt);
    }

    public static void logoff() {
        sMonitor.logoff();
    }

    public static void deleteAllData() {
        sMonitor.deleteAllData();
    }

    public static void onMonitor(String clientIp, String serverIp, int serverPort, int protocolType, int serverType,
                                 String command, int code, int cost, long seqId, int apnType, String apnName) {
        sMonitor.onMonitor(clientIp, serverIp, serverPort, protocolType, serverType, command, code, cost, seqId,
                apnType, apnName);
    }

    public static void onPacketData(PacketData packetData, Request request, int length, boolean isSend,
                                    String serverIp, int serverPort, int protocolType, int serverType) {
        sMonitor.onPacketData(packetData, request, length, isSend, serverIp, serverPort, protocolType, serverType);
    }

    public static void onSendFailed(Request request, int errorCode, String serverIp, int serverPort, int protocolType,
                                    int serverType) {
        sMonitor.onSendFailed(request, errorCode, serverIp, serverPort, protocolType, serverType);
    }

    public static void reportTCPLinkSuccessEvent(String serverIp, int serverPort, int protocolType, int serverType) {
        sMonitor.reportTCPLinkSuccessEvent(serverIp, serverPort, protocolType, serverType);
    }
}
