package com.kuaishou.dfp;

/**
 * Gets the device's egid, or the error code and message when it could not be had.
 */
public interface ResponseDfpCallback {
    void onSuccess(String egid);

    void onFailed(int errorCode, String message);
}
