package com.kwai.chat.kwailink.session;

import com.kwai.chat.kwailink.data.PacketData;

/**
 * Result of a request on the link service side: the reply packet, or the failure reason with the
 * packet that failed, if any.
 */
public interface ResponseListener {

    void onResponseReceived(PacketData responseData);

    void onResponseFailed(int errCode, PacketData responseData);
}
