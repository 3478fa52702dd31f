package com.kwai.chat.sdk.client;

/**
 * A failed IM SDK call with the error code and message of the server or the SDK.
 */
public class MessageSDKException extends Exception {

    private final int errCode;
    private final String errMsg;

    public MessageSDKException(int errCode, String errMsg) {
        super(errCode + ": " + errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
