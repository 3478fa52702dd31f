package com.kwai.chat.kwailink.client;

import com.kwai.chat.kwailink.data.PacketData;

import java.util.List;

/**
 * Gets packets the server pushes (not replies to own requests).
 */
public interface PacketReceiveListener {

    void onReceive(List<PacketData> dataList);
}
