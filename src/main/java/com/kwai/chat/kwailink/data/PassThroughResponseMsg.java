package com.kwai.chat.kwailink.data;

/**
 * Result of one pass-through message: the instance and its error code (0 when delivered).
 */
public class PassThroughResponseMsg {

    private PassThroughInstance instance;
    private int errorCode;

    public PassThroughInstance getInstance() {
        return instance;
    }

    public void setInstance(PassThroughInstance instance) {
        this.instance = instance;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
