package com.facebook.imagepipeline.backends.okhttp3;

import okhttp3.Response;

/**
 * Exception for OkHttp responses with error codes
 */
public class OkHttpException extends Exception {
    public final int code;
    public final String message;

    public OkHttpException(final Response response) {
        code = response.code();
        message = response.message();
    }

    /**
     * HTTP code returned from OkHttp
     */
    public int code() {
        return code;
    }

    /**
     * Error message returned from OkHttp
     */
    public String message() {
        return message;
    }
}
