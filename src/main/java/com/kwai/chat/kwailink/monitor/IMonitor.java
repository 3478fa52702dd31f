/*
 * Contract for reporting link activity to analytics. init and logoff bracket a user session, and
 * the other methods are called for monitor events, packets, send failures and successful
 * connections; EvmeroMonitor implements it.
 */
package com.kwai.chat.kwailink.monitor;

import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.kwailink.session.Request;

public interface IMonitor {
    void init(int appId, String salt, String apikey, long uid, String did, String pt);

    void logoff();

    void onMonitor(String clientIp, String serverIp, int serverPort, int protocolType, int serverType, String command, int code, int cost, long seqId, int apnType, String apnName);

    void onMonitorImmediately(String clientIp, String serverIp, int serverPort, int protocolType, int serverType, String command, int code, int cost, long seqId, int apnType, String apnName);

    /**
     * isSend marks outgoing packets; EvmeroMonitor records it as sender or receiver.
     */
    void onPacketData(PacketData packetData, Request request, int length, boolean isSend, String serverIp, int serverPort, int protocolType, int serverType);

    void onSendFailed(Request request, int errorCode, String serverIp, int serverPort, int protocolType, int serverType);

    void reportTCPLinkSuccessEvent(String serverIp, int serverPort, int protocolType, int serverType);

    void deleteAllData();
}
