package com.kwai.chat.kwailink.connect;

import com.kwai.chat.kwailink.debug.KwaiLinkLog;

/**
 * QUIC connection to the link server. This build has no QUIC transport, so every connect fails and
 * the session manager moves on to a TCP server.
 */
public class QuicConnection extends TcpConnection {

    public static final int ERR_QUIC_UNSUPPORTED = -100;

    public QuicConnection(IConnectionCallback callback, int sessionNumber) {
        super(callback, sessionNumber);
    }

    @Override
    public boolean connect(String serverIp, int serverPort, String proxyIp, int proxyPort, int timeoutMs, int mss) {
        KwaiLinkLog.w(mTag, "quic is not available, connect to " + serverIp + ":" + serverPort + " refused");
        mCallback.onConnect(false, ERR_QUIC_UNSUPPORTED);
        return false;
    }
}
