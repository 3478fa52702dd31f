/*
 * Turns a failed UploadResponse2 into a checked exception, copying its error code and message when
 * it is built so getErrorCode and getMessage report the response's values.
 */
package com.kwai.logger.http;

import i.u.m.response.UploadResponse2;

public class KwaiException extends Exception {
    /**
     * Marked transient, so Java serialization of the exception leaves the response out, while the
     * copied code and message are kept.
     */
    public final transient UploadResponse2<?> mResponse;

    public final int mErrorCode;
    public final String mErrorMessage;

    public KwaiException(UploadResponse2<?> response) {
        mResponse = response;
        mErrorCode = response.errorCode();
        mErrorMessage = response.getErrorMessage();
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getMessage() {
        return mErrorMessage;
    }

}
