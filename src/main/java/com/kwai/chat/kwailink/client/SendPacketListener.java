package com.kwai.chat.kwailink.client;

import com.kwai.chat.kwailink.data.PacketData;

/**
 * Result of one sent packet: the server's reply, or the failure with its code.
 */
public interface SendPacketListener {

    void onResponse(PacketData packetData);

    void onFailed(int errorCode, String errorMsg);
}
