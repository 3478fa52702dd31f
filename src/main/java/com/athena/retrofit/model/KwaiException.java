package com.athena.retrofit.model;

import app.net.response.ApiResponse;

/**
 * An API answer whose result code is not 0: carries the server's code and message.
 */
public class KwaiException extends Exception {
    public final transient ApiResponse<?> mResponse;
    public final int mCode;
    public final String mMessage;

    public KwaiException(ApiResponse<?> response) {
        super(response.message());
        mResponse = response;
        mCode = response.code();
        mMessage = response.message();
    }

    public int getErrorCode() {
        return mCode;
    }

    public ApiResponse<?> getResponse() {
        return mResponse;
    }
}
