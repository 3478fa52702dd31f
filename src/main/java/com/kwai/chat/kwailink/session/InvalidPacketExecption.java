package com.kwai.chat.kwailink.session;

/**
 * Bytes in the receive buffer that are not a packet of the link protocol: 1 no packet tag, 2 packet
 * too short, 3 packet too long.
 */
public class InvalidPacketExecption extends Exception {

    public final int errCode;

    public InvalidPacketExecption(String message, int errCode) {
        super(message);
        this.errCode = errCode;
    }
}
