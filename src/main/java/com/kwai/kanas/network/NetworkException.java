package com.kwai.kanas.network;

import java.io.IOException;

import okhttp3.Request;

/**
 * A failed request: the cause, the request as sent, the HTTP status (0 when no response came)
 * and the response's Expires header.
 */
public class NetworkException extends IOException {
    public final Request request;
    public final int code;
    public final String expires;

    public NetworkException(Throwable cause, Request request, int code, String expires) {
        super(cause);
        this.request = request;
        this.code = code;
        this.expires = expires;
    }
}
