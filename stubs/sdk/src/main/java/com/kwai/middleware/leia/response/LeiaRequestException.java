// Stand-in for com.kwai.middleware.leia.response.LeiaRequestException of the maker's Leia network
// SDK (not served on any registry): a failed request, with the request that failed.
package com.kwai.middleware.leia.response;

import java.io.IOException;

import okhttp3.Request;

public class LeiaRequestException extends IOException {
    private final Request request;

    public LeiaRequestException(Request request, String message, Throwable cause) {
        super(message, cause);
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }
}
